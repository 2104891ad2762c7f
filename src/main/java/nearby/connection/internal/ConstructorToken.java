package nearby.connection.internal;

/**
 * Marker argument of the ResultCallback constructor.
 */
public final class ConstructorToken {
}
