/*
 * Holds one client's IP address; two clients are equal when their ip strings are equal and both
 * are exactly of class Client.
 */
package app.hotspot;

public class Client {
    public String ip;

    public Client(String ip) {
        this.ip = ip;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        if(o == null || o.getClass() != Client.class) return false;
        Client c = (Client) o;
        return this.ip.equals(c.ip);
    }
}
