/*
 * Tests for the chat-and-file demo. MainActivity asks for storage permission and opens
 * ServerActivity and ClientActivity. Both sides exchange messages over loopback, and the track
 * checked on the server arrives under MyCloneMedia. The client must survive with no server, or
 * with a server that hangs up early. FileReceiver must keep going past an empty file and past a
 * file it cannot open. The track list must close its cursor. The file stream written by these
 * tests starts after the receiver sends one byte: an int count, then a path and a label per file,
 * then one long length per file, then the bodies in order. waitFor polls while idling the main
 * looper, so posted UI updates land.
 */
package com.torteren.clone.copy.old.phone.data.app.activities;

import android.Manifest;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;

import com.torteren.clone.copy.old.phone.data.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.hotspot.TransferLabels;
import app.network.socket.ClientWriteTask;
import app.network.socket.SocketClient;
import app.transfer.FileReceiver;
import device.DeviceProvider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat and file demo: MainActivity opens both sides, which then talk over loopback. */
@RunWith(RobolectricTestRunner.class)
public class DemoTest {

    @Test
    public void mainOpensServerAndClientAndAsksForPermissions() {
        // setupActivity creates and resumes MainActivity, which asks for its permissions while
        // doing so.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        main.serverButton.performClick();
        assertEquals(ServerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.clientButton.performClick();
        assertEquals(ClientActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messagesGoBothWaysAndTheCheckedTrackArrives() throws Exception {
        // The property is set before either activity is built, so both sides of the demo meet on
        // loopback.
        System.setProperty("clone.demo.server", "127.0.0.1");
        // 300,000 bytes from a fixed seed, so the content is repeatable and the received copy can
        // be compared byte for byte.
        byte[] song = new byte[300_000];
        new Random(7).nextBytes(song);
        File track = new File(Environment.getExternalStorageDirectory(), "Music/song.mp3");
        track.getParentFile().mkdirs();
        Files.write(track.toPath(), song);
        Robolectric.setupContentProvider(DeviceProvider.class, "media");
        // Two rows share the same folder, but only song.mp3 exists on disk. Its date_modified of 1
        // is older than other.mp3's 2, so under newest-first order it is the second row.
        for (String name : new String[]{"other.mp3", "song.mp3"}) {
            ContentValues row = new ContentValues();
            row.put("_data", new File(track.getParentFile(), name).getPath());
            row.put("title", name);
            row.put("_size", song.length);
            row.put("date_modified", name.equals("song.mp3") ? 1 : 2);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        }

        ServerActivity server = Robolectric.setupActivity(ServerActivity.class);
        // Newest first: song.mp3 is the second row; only it is checked.
        ((CheckBox) server.audioList.getChildAt(1).findViewById(R.id.music_checkbox)).performClick();
        ClientActivity client = Robolectric.setupActivity(ClientActivity.class);
        // Records every thread that changes the server's message text, to show that incoming text
        // is applied on the main thread only.
        Set<Thread> uiWriters = ConcurrentHashMap.newKeySet();
        server.serverMessageText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                uiWriters.add(Thread.currentThread());
            }
        });

        // The client is ready to send once its output stream exists.
        waitFor(() -> client.socketClient.dataOut != null);
        client.messageInput.setText("hello server");
        client.sendButton.performClick();
        // The server also needs its connection set before it can reply in the next step.
        waitFor(() -> server.serverMessageText.getText().toString().equals("hello server") && server.server.connection != null);
        // A set holding just the main looper's thread shows that the socket reader posted the text
        // update and did not change the view itself.
        assertEquals(Collections.singleton(Looper.getMainLooper().getThread()), uiWriters);

        server.messageInput.setText("hello client");
        server.sendButton.performClick();
        waitFor(() -> client.messageView.getText().toString().equals("hello client"));

        // The track is written under its own name in MyCloneMedia. The test waits until its length
        // reaches the full 300,000 bytes, then compares the content. Only one file may be there,
        // because the unchecked track is not sent.
        File received = new File(Environment.getExternalStorageDirectory(), "MyCloneMedia/song.mp3");
        waitFor(() -> received.length() == song.length);
        assertArrayEquals(song, Files.readAllBytes(received.toPath()));
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "MyCloneMedia").list().length);
    }

    @Test
    public void theClientStaysUpWithNoServerOrOneThatHangsUpBeforeTheLengths() throws Exception {
        // Exceptions that escape any thread are collected here instead of ending the test run. The
        // old handler is restored in finally, so later tests are unaffected.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // The activity is built but never set up, and only serves as the host passed to the
            // socket classes.
            ClientActivity client = Robolectric.buildActivity(ClientActivity.class).get();
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            int noServer;
            // The port of a socket that was just closed, so nothing is listening there and every
            // connect to it is refused.
            try (ServerSocket probe = new ServerSocket(0)) {
                noServer = probe.getLocalPort();
            }
            SocketClient chat = new SocketClient(client, loopback, noServer);
            FileReceiver files = new FileReceiver(client, loopback, noServer);
            // Both worker threads must end on their own after the refused connect.
            chat.thread.join();
            files.thread.join();
            // a message sent while there is no connection
            new ClientWriteTask(chat, "hello server").run();

            // This server accepts the receiver, reads the one byte it sends first, writes the
            // count and one path and label, and then closes before any length is sent. The
            // receiver hits end of stream while reading its header.
            try (ServerSocket server = new ServerSocket(0)) {
                files = new FileReceiver(client, loopback, server.getLocalPort());
                Socket peer = server.accept();
                peer.getInputStream().read();
                DataOutputStream out = new DataOutputStream(peer.getOutputStream());
                out.writeInt(1);
                out.writeUTF("Music/song.mp3");
                out.writeUTF(TransferLabels.audioLabel);
                peer.close();
                files.thread.join();
            }
            // An empty list means no thread died with an uncaught exception.
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void filesAfterAnEmptyOneOrOneThatCannotBeOpenedArrive() throws Exception {
        File media = new File(Environment.getExternalStorageDirectory(), "MyCloneMedia");
        // a folder stands where the second file would be written
        new File(media, "taken.mp3").mkdirs();
        String[] names = {"empty.mp3", "taken.mp3", "song.mp3"};
        byte[][] bodies = {new byte[0], new byte[20000], new byte[2000]};
        try (ServerSocket server = new ServerSocket(0)) {
            FileReceiver files = new FileReceiver(Robolectric.buildActivity(ClientActivity.class).get(),
                    InetAddress.getByName("127.0.0.1"), server.getLocalPort());
            Socket peer = server.accept();
            peer.getInputStream().read();
            DataOutputStream out = new DataOutputStream(peer.getOutputStream());
            // The header and all the lengths go out before any body, matching the order the
            // receiver reads.
            out.writeInt(names.length);
            for (String name : names) {
                out.writeUTF("Music/" + name);
                out.writeUTF(TransferLabels.audioLabel);
            }
            for (byte[] body : bodies) {
                out.writeLong(body.length);
            }
            for (byte[] body : bodies) {
                // Each body is filled from a Random seeded with its length. The empty body has
                // nothing to fill, and the song's bytes come out the same each run.
                new Random(body.length).nextBytes(body);
                out.write(body);
            }
            // Shutting down output signals end of stream while the receiver is still reading, and
            // the join waits for the receiver to finish.
            peer.shutdownOutput();
            files.thread.join();
            peer.close();
        }
        // The empty file must still be created, and the song after the failed file must arrive
        // intact.
        assertTrue(new File(media, "empty.mp3").isFile());
        assertArrayEquals(bodies[2], Files.readAllBytes(new File(media, "song.mp3").toPath()));
    }

    /**
     * Tries up to 500 times, sleeping 20 ms and idling the main looper each time, so it waits
     * about 10 s. The final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theTrackListClosesItsCursor() {
        // TracksProvider stands in for the media authority, so the cursor that loadAudioTracks
        // receives can be checked afterwards.
        Robolectric.setupContentProvider(TracksProvider.class, "media");
        Robolectric.buildActivity(ServerActivity.class).get().loadAudioTracks(RuntimeEnvironment.getApplication());
        assertTrue(TracksProvider.cursor.isClosed());
    }

    /** The media stand-in, keeping the cursor it answered last. */
    public static class TracksProvider extends DeviceProvider {
        /**
         * Static, so the test can read the cursor after the activity's code has run.
         */
        static Cursor cursor;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The assignment's value is the cursor itself, so the caller receives the same object
            // that is kept here.
            return cursor = super.query(uri, projection, selection, args, order);
        }
    }
}
