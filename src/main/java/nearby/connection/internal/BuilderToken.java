package nearby.connection.internal;

/**
 * Marker argument of the RequestBuilder constructor.
 */
public final class BuilderToken {
}
