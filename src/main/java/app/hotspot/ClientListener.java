/*
 * Receives the outcome of each ClientProbe and of the whole scan, and passes reachable clients on
 * to the hotspot creator's clients.
 */
package app.hotspot;

public class ClientListener {
    public final ArpScanner scanner;

    public ClientListener(ArpScanner scanner) {
        this.scanner = scanner;
    }

    public void notifyReachable(Client client) {
        String ip = client.ip;
        HotspotCreator hotspotcreator = scanner.hotspot;
        // Nothing is forwarded while the creator has no listeners; otherwise only the last entry
        // of clients gets onClientConnected, once per reachable ip.
        if (hotspotcreator.listeners.size() > 0) {
            for (int i = 0; i < hotspotcreator.clients.size(); i++) {
                if(i == hotspotcreator.clients.size() - 1){
                    hotspotcreator.clients.get(i).onClientConnected(ip);
                }
            }
        }
    }

    public void notifyUnreachable(Client client) {
    }

    public void notifyDone() {
    }

}
