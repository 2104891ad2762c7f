package nearby.connection.internal;

/**
 * One call on the Nearby client that ends its result holder.
 */
public interface ClientCall {
    /**
     * resultHolder is typed Object, so any result type fits.
     */
    void run(NearbyClient client, ResultHolder<Object> resultHolder);
}
