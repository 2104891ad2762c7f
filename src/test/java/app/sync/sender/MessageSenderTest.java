/*
 * Exercises the MessageSender singleton on port 1603 over real loopback sockets. Each test first
 * stops any instance left running, then drives the server with plain sockets or helper threads.
 * The first test checks that a client closing before sending its name leaves the server serving a
 * named phone, which receives broadcasts as fixed records. The second checks that failed connects
 * and a taken port throw nothing uncaught. The third checks that a waiting count thread ends once
 * the server stops.
 */
package app.sync.sender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.hotspot.TransferEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class MessageSenderTest {

    /**
     * Reads one broadcast record in the order int event ordinal, long value, int count; a short
     * read or any mismatch fails the test.
     */
    private static void expect(DataInputStream in, TransferEvent event, long bytes, int count) throws Exception {
        assertEquals(event.ordinal(), in.readInt());
        assertEquals(bytes, in.readLong());
        assertEquals(count, in.readInt());
    }

    @Test
    public void aPhoneThatHangsUpLeavesTheServerToTheOthers() throws Throwable {
        // Stops an instance left by another test, so this test does not start against a running
        // server.
        if (MessageSender.instance != null) {
            MessageSender.instance.stop();
        }
        MessageSender server = MessageSender.getInstance();
        // hangs up before sending its name
        new Socket("127.0.0.1", 1603).close();
        Socket phone = new Socket("127.0.0.1", 1603);
        // Bounds each read in expect to five seconds, so a missing broadcast fails with a timeout
        // instead of hanging.
        phone.setSoTimeout(5000);
        new DataOutputStream(phone.getOutputStream()).writeUTF("Pixel 7");
        DataInputStream in = new DataInputStream(phone.getInputStream());
        // Polls up to 500 times at 10 ms, about 5 s, until the server has read the name written
        // above.
        for (int i = 0; i < 500 && server.getClientName() == null; i++) {
            Thread.sleep(10);
        }
        assertSame(server, MessageSender.getInstance());

        // the first write to the dead connection fails and closes it, the next broadcast goes on
        server.updateContacts(120, 3);
        expect(in, TransferEvent.NumberOfContacts, 120, 3);
        server.updateApplications(9000, 2);
        expect(in, TransferEvent.NumberOfApplications, 9000, 2);
        // Only the named phone's connection remains after the two broadcasts.
        assertEquals(1, server.connections.size());
        server.stop();
        // Joining ensures the old server thread has ended before a new instance is requested.
        server.thread.join();

        // the collector finalizes the stopped server while the next one runs
        MessageSender next = MessageSender.getInstance();
        // finalize is called directly; the assertion below checks that it leaves the singleton
        // pointing at next.
        server.finalize();
        assertSame(next, MessageSender.getInstance());
        next.stop();
    }

    @Test
    public void aSyncPortThatIsTakenOrNotServedLeavesBothPhonesUp() throws Throwable {
        if (MessageSender.instance != null) {
            MessageSender.instance.stop();
        }
        // Collects anything thrown uncaught on any thread. The previous handler is restored in
        // finally, so later tests keep it.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // the new phone finds no server
            new SyncClient(null, InetAddress.getByName("127.0.0.1")).thread.join();
            // the old phone finds the port taken
            try (ServerSocket taken = new ServerSocket(1603)) {
                MessageSender server = MessageSender.getInstance();
                // The thread is joined before stop, so the port conflict must end the server
                // thread on its own, or the test hangs.
                server.thread.join();
                server.stop();
            }
            // An empty list shows that neither the client thread nor the server thread threw
            // uncaught.
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void aCountWaitingForAPhoneEndsWhenTheServerStops() throws Throwable {
        if (MessageSender.instance != null) {
            MessageSender.instance.stop();
        }
        MessageSender server = MessageSender.getInstance();
        // Started while no phone is connected, so the count has no receiver yet.
        Thread count = new Thread(new BroadcastContactsCount(server, 120, 3));
        count.start();
        // the old phone leaves before a new phone connects
        server.stop();
        server.thread.join();
        // Waits at most 5 s; isAlive then tells whether the count returned after stop.
        count.join(5000);
        assertFalse(count.isAlive());
    }
}
