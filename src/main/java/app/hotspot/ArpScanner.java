/*
 * Reads the kernel ARP table once a client address shows up, turns each row that carries a
 * hardware address into a Client, and probes all of them in parallel. Each ClientProbe reports to
 * one shared ClientListener and counts down a latch sized to the client list. A LatchWaiter thread
 * waits on that latch and then calls notifyDone, so run() returns as soon as the probes are
 * submitted. When the hotspot is not enabled, no table is read and notifyDone fires at once.
 */
package app.hotspot;

import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class ArpScanner implements Runnable {
    /**
     * ClientListener reaches the creator's listeners and clients through this field.
     */
    public final HotspotCreator hotspot;

    public ArpScanner(HotspotCreator creator) {
        hotspot = creator;
    }

    public void run() {

        // spin until an address is available
        while (hotspot.findClientIp(hotspot.context).equals("")) {
        }

        // One listener instance serves every probe of this scan.
        ClientListener callback = new ClientListener(this);
        List<Client> clientsIp = null;
        if (hotspot.isHotspotEnabled()) {
            clientsIp = new ArrayList<>();
            // Each dot matches any character, so a field counts as a hardware address when it has
            // colons at those five spots. find() also accepts a longer field that contains such a
            // run.
            Pattern macRegexPattern = Pattern.compile("..:..:..:..:..:..");
            BufferedReader bufferedReader = null;
            try {
                // The arp.table system property can point the reader at another file; without it
                // the kernel table is read.
                bufferedReader = new BufferedReader(new FileReader(System.getProperty("arp.table", "/proc/net/arp")));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Columns are separated by runs of spaces: index 0 is the IP and index 3 the
                    // hardware address. The header line is skipped because its fourth token, type,
                    // does not match the pattern.
                    String[] splitted = line.split(" +");
                    if (splitted.length >= 4) {
                        if (macRegexPattern.matcher(splitted[3]).find()) {
                            String ip = splitted[0];
                            Client client = new Client(ip);
                            clientsIp.add(client);
                        }
                    }
                }
            } catch (IOException e) {
                Log.e("HotspotCreator", "exception in getting clients", e);
            } finally {
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (IOException e) {
                    Log.e("HotspotCreator", "", e);
                }
            }
        }
        // null means the table was never read. An empty list instead gives a latch of zero, which
        // LatchWaiter passes straight through before calling notifyDone.
        if (clientsIp == null) {
            callback.notifyDone();
        } else {
            CountDownLatch latch = new CountDownLatch(clientsIp.size());
            // A cached pool starts a new thread whenever none is idle, so all probes can run at
            // the same time.
            ExecutorService executorService = Executors.newCachedThreadPool();
            for (Client client : clientsIp) {
                // 180000 ms gives each probe up to three minutes to get a reply.
                executorService.submit(new ClientProbe(hotspot, client, 180000, callback, latch));
            }
            // The wait happens on its own thread so that run() does not block on the probes.
            new LatchWaiter(hotspot, latch, callback).start();
        }
    }
}
