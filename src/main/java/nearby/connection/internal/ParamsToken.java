package nearby.connection.internal;

/**
 * Marker argument of the DisconnectParams constructor.
 */
public final class ParamsToken {
}
