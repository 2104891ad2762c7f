/*
 * Holder for one string; ConnectionsClient wraps an endpoint id in it when it builds
 * StopConnectionTask.
 */
package nearby.connection.internal;

public final class ServiceId {

    public final String serviceId;

    public ServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

}
