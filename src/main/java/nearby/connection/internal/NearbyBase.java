package nearby.connection.internal;

/**
 * Empty shared base for nearby types.
 */
public abstract class NearbyBase {
}
