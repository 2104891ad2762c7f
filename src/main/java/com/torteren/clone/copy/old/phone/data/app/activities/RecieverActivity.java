/*
 * Runs the receiving side of a transfer, showing per category what the sender selected and what
 * has arrived. onCreate binds the views, hides all nine progress animations and starts
 * ReceiverConnectTask on a background thread. Each set*Info method stores one category's byte
 * size, and for five categories a file count. It then recomputes totalBytes and the time estimate,
 * and shows or hides that category's card. startReceiving shows the animations and creates a
 * FileReceiver on port 3078. Progress then comes back through updateProgress and the per-item
 * callbacks, which swap animations for finished icons.
 */
package com.torteren.clone.copy.old.phone.data.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.sync.sender.SyncClient;
import app.discovery.ReceiverConnectTask;
import app.discovery.ReceiverStatusUpdater;
import app.discovery.ReceiverSelectionUpdater;
import app.discovery.ProgressUpdater;
import file.transfer.FileReceiver;
import app.hotspot.DeviceInfo;
import app.hotspot.CategoryLabels;
import app.hotspot.FileUtils;
import app.hotspot.WifiConnector;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.clone.copy.old.phone.data.app.R;

import java.util.concurrent.TimeUnit;

public class RecieverActivity extends AppCompatActivity {


    /**
     * Bound in onCreate. The setters fill the category texts with the formatted size, a line break
     * and "N selected items".
     */
    public TextView totalSizeText, remainingTimeText, callCountText, calendarCountText, documentsCountText, appsCountText, photosCountText, totalText, percentText,
            videosCountText, musicCountText, messagesCountText, contactsCountText;
    /**
     * Read from the "ip" intent extra and null if that extra is absent. startReceiving connects to
     * DeviceInfo.serverAddress, not to this value.
     */
    public String senderIp;
    public ProgressBar totalProgress;
    public RelativeLayout receivingLayout;

    public RecieverActivity() {
        new Handler();
    }

    /**
     * Takes the cumulative byte count, not a delta. The percentage is a float ratio times 100,
     * truncated to int: 1,048,576 of 4,194,304 bytes gives 25.0, so 25. While totalBytes is 0, the
     * ratio is NaN for done 0, cast to 0. For any other done it is infinity, cast to
     * Integer.MAX_VALUE.
     */
    public void updateProgress(long done) {
        transferredBytes = done;
        float progress = ((float) done / totalBytes) * 100;
        percentDone = (int) progress;
        runOnUiThread(new ProgressUpdater(this, percentDone));
        updateRemainingTime();
        // The finished screen opens only on an exact byte match, and only once: the same total comes
        // again after a last file that is empty. If the counts overshoot or never meet, it is never
        // started.
        if (!finishedOpened && transferredBytes == totalBytes) {
            finishedOpened = true;
            startActivity(new Intent(this, ReceivingFinished.class));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reciever);
        setTitle("File Receiver");
        senderIp = getIntent().getStringExtra("ip");
        totalProgress = findViewById(R.id.total_progress);
        receivingLayout = findViewById(R.id.rl_recieving_data);
        totalSizeText = findViewById(R.id.total_Selected_size);
        remainingTimeText = findViewById(R.id.estimate_remaining_time);
        photosCountText = findViewById(R.id.list_nb_pic);
        musicCountText = findViewById(R.id.list_nb_music);
        videosCountText = findViewById(R.id.list_nb_videos);
        contactsCountText = findViewById(R.id.list_nb_contact_rcvr);
        messagesCountText = findViewById(R.id.list_nb_msgs);
        callCountText = findViewById(R.id.list_nb_call);
        calendarCountText = findViewById(R.id.list_nb_cal);
        documentsCountText = findViewById(R.id.list_nb_doc);
        appsCountText = findViewById(R.id.list_nb_apps);
        totalText = findViewById(R.id.total);
        percentText = findViewById(R.id.percent);
        callAnim = findViewById(R.id.send_anim_call);
        calendarAnim = findViewById(R.id.send_anim_calendar);
        messagesAnim = findViewById(R.id.send_anim_msg);
        contactsAnim = findViewById(R.id.send_anim_contact);
        videosAnim = findViewById(R.id.send_anim_video);
        photosAnim = findViewById(R.id.send_anim_photos);
        musicAnim = findViewById(R.id.send_anim_music);
        documentsAnim = findViewById(R.id.send_anim_docx);
        appsAnim = findViewById(R.id.send_anim_apps);
        contactsCard = findViewById(R.id.cv_contacts);
        messagesCard = findViewById(R.id.cv_messages);
        calendarCard = findViewById(R.id.cv_calendar);
        callLogsCard = findViewById(R.id.cv_callLogs);
        musicCard = findViewById(R.id.cv_musics);
        videosCard = findViewById(R.id.cv_videos);
        photosCard = findViewById(R.id.cv_photos);
        documentsCard = findViewById(R.id.cv_documents);
        appsCard = findViewById(R.id.cv_application);
        callIcon = findViewById(R.id.send_anim_call_img);
        calendarIcon = findViewById(R.id.send_anim_calendar_img);
        messagesIcon = findViewById(R.id.send_anim_msg_img);
        contactsIcon = findViewById(R.id.send_anim_contact_img);
        videosIcon = findViewById(R.id.send_anim_video_img);
        photosIcon = findViewById(R.id.send_anim_photos_img);
        musicIcon = findViewById(R.id.send_anim_music_img);
        documentsIcon = findViewById(R.id.send_anim_docx_img);
        appsIcon = findViewById(R.id.send_anim_apps_img);


        callAnim.setVisibility(View.GONE);
        calendarAnim.setVisibility(View.GONE);
        messagesAnim.setVisibility(View.GONE);
        contactsAnim.setVisibility(View.GONE);
        videosAnim.setVisibility(View.GONE);
        photosAnim.setVisibility(View.GONE);
        musicAnim.setVisibility(View.GONE);
        documentsAnim.setVisibility(View.GONE);
        appsAnim.setVisibility(View.GONE);


        // The bar's max of 100 matches the whole-percent scale of percentDone.
        totalProgress.setMax(100);

        // The connection work runs on its own thread, so onCreate returns without waiting for it.
        new Thread(new ReceiverConnectTask(this)).start();
    }

    /**
     * Contacts, messages and call logs keep no expected count, so the first matching call already
     * swaps the animation for the icon; their counters only grow. Calendar swaps without counting,
     * and an unknown label changes nothing. A null label throws, because equals is called on it.
     */
    public void onMediaReceived(String label) {
        if (label.equals(CategoryLabels.contactsLabel)) {
            contactsDone++;
            contactsAnim.setVisibility(View.GONE);
            contactsIcon.setVisibility(View.VISIBLE);
        } else if (label.equals(CategoryLabels.messagesLabel)) {
            messagesDone++;
            messagesAnim.setVisibility(View.GONE);
            messagesIcon.setVisibility(View.VISIBLE);
        } else if (label.equals(CategoryLabels.callLogsLabel)) {
            callDone++;
            callAnim.setVisibility(View.GONE);
            callIcon.setVisibility(View.VISIBLE);
        } else if (label.equals(CategoryLabels.calendarLabel)) {
            calendarAnim.setVisibility(View.GONE);
            calendarIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call marks one file of a category as done. The icon replaces the animation only when
     * the done counter equals the count from the matching setter, e.g. on the third picture when
     * photosCount is 3. A category announced with count 0 never reaches equality, and calls past
     * the count leave the icon shown.
     */
    public void onCategoryDone(String label) {
        if (label.equals(CategoryLabels.picturesLabel)) {
            photosDone++;
            if (photosDone == photosCount) {
                photosAnim.setVisibility(View.GONE);
                photosIcon.setVisibility(View.VISIBLE);
            }
        } else if (label.equals(CategoryLabels.audioLabel)) {
            musicDone++;
            if (musicDone == musicCount) {
                musicAnim.setVisibility(View.GONE);
                musicIcon.setVisibility(View.VISIBLE);
            }
        } else if (label.equals(CategoryLabels.videosLabel)) {
            videosDone++;
            if (videosDone == videosCount) {
                videosAnim.setVisibility(View.GONE);
                videosIcon.setVisibility(View.VISIBLE);
            }
        } else if (label.equals(CategoryLabels.documentsLabel)) {
            documentsDone++;
            if (documentsDone == documentsCount) {
                documentsAnim.setVisibility(View.GONE);
                documentsIcon.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Follows the same rule as onCategoryDone, checked against appsCount from setAppsInfo.
     */
    public void onAppsDone() {
        appsDone++;
        if (appsDone == appsCount) {
            appsAnim.setVisibility(View.GONE);
            appsIcon.setVisibility(View.VISIBLE);
        }
    }

    public int percentDone = 0;


    public void onStatusTick(long ratio) {

    }

    /**
     * Each setter overwrites its own field before calling this, so calling a setter again replaces
     * that category's bytes rather than adding to them.
     */
    public void updateTotalBytes() {
        totalBytes =
                contactsBytes + messagesBytes + callLogsBytes + calendarBytes + videosBytes + musicBytes + photosBytes + appsBytes + documentsBytes;
    }

    /**
     * Stores no count, and posts ReceiverStatusUpdater to the UI thread instead of writing
     * totalSizeText here. Contacts completion in onMediaReceived does not use the count.
     */
    public void setContactsInfo(long bytes, int count) {
        contactsBytes = bytes;
        String byteCount = FileUtils.formatSize(bytes);
        contactsCountText.setText("m set");
        contactsCountText.setText(byteCount + "\n" + count + " selected items");
        updateTotalBytes();
        updateRemainingTime();
        runOnUiThread(new ReceiverStatusUpdater(this));
        if (count == 0) {
            contactsCard.setVisibility(View.GONE);
        } else {
            contactsCard.setVisibility(View.VISIBLE);
        }
    }

    public void setVideosInfo(long bytes, int count) {
        videosBytes = bytes;
        videosCount = count;
        String byteCount = FileUtils.formatSize(bytes);
        videosCountText.setText(byteCount + "\n" + count + " selected items");
        updateTotalBytes();
        updateRemainingTime();
        totalSizeText.setText(FileUtils.formatSize(totalBytes));
        if (count == 0) {
            videosCard.setVisibility(View.GONE);
        } else {
            videosCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The size and count are handed to ReceiverSelectionUpdater on the UI thread instead of being
     * written here. musicCount is kept for onCategoryDone.
     */
    public void setMusicInfo(long bytes, int count) {
        musicBytes = bytes;
        musicCount = count;
        String byteCount = FileUtils.formatSize(bytes);
        updateTotalBytes();
        updateRemainingTime();
        runOnUiThread(new ReceiverSelectionUpdater(this, byteCount, count));
        if (count == 0) {
            musicCard.setVisibility(View.GONE);
        } else {
            musicCard.setVisibility(View.VISIBLE);
        }
    }

    public void setAppsInfo(long bytes, int count) {
        appsBytes = bytes;
        appsCount = count;
        String byteCount = FileUtils.formatSize(bytes);
        appsCountText.setText(byteCount + "\n" + count + " selected items");
        updateTotalBytes();
        updateRemainingTime();
        totalSizeText.setText(FileUtils.formatSize(totalBytes));
        if (count == 0) {
            appsCard.setVisibility(View.GONE);
        } else {
            appsCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calendar, call logs and messages keep only bytes. Their count only labels the card and
     * decides its visibility.
     */
    public void setCalendarInfo(long bytes, int count) {
        calendarBytes = bytes;
        String byteCount = FileUtils.formatSize(bytes);
        calendarCountText.setText(byteCount + "\n" + count + " selected items");
        updateTotalBytes();
        updateRemainingTime();
        totalSizeText.setText(FileUtils.formatSize(totalBytes));
        if (count == 0) {
            calendarCard.setVisibility(View.GONE);
        } else {
            calendarCard.setVisibility(View.VISIBLE);
        }
    }

    public void setCallLogInfo(long bytes, int count) {
        callLogsBytes = bytes;
        String byteCount = FileUtils.formatSize(bytes);
        callCountText.setText(byteCount + "\n" + count + " selected items");
        updateTotalBytes();
        updateRemainingTime();
        totalSizeText.setText(FileUtils.formatSize(totalBytes));
        if (count == 0) {
            callLogsCard.setVisibility(View.GONE);
        } else {
            callLogsCard.setVisibility(View.VISIBLE);
        }
    }

    public void setDocumentsInfo(long bytes, int count) {
        documentsBytes = bytes;
        documentsCount = count;
        String byteCount = FileUtils.formatSize(bytes);
        documentsCountText.setText(byteCount + "\n" + count + " selected items");
        updateTotalBytes();
        updateRemainingTime();
        totalSizeText.setText(FileUtils.formatSize(totalBytes));
        if (count == 0) {
            documentsCard.setVisibility(View.GONE);
        } else {
            documentsCard.setVisibility(View.VISIBLE);
        }
    }

    public void setPhotosInfo(long bytes, int count) {
        photosBytes = bytes;
        photosCount = count;
        String byteCount = FileUtils.formatSize(bytes);
        photosCountText.setText(byteCount + "\n" + count + " selected items");
        updateTotalBytes();
        updateRemainingTime();
        totalSizeText.setText(FileUtils.formatSize(totalBytes));
        if (count == 0) {
            photosCard.setVisibility(View.GONE);
        } else {
            photosCard.setVisibility(View.VISIBLE);
        }
    }

    public void setMessagesInfo(long bytes, int count) {
        messagesBytes = bytes;
        String byteCount = FileUtils.formatSize(bytes);
        messagesCountText.setText(byteCount + "\n" + count + " selected items");
        updateTotalBytes();
        updateRemainingTime();
        totalSizeText.setText(FileUtils.formatSize(totalBytes));
        if (count == 0) {
            messagesCard.setVisibility(View.GONE);
        } else {
            messagesCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Per-category sizes as last announced by the setters. totalBytes is their sum, kept by
     * updateTotalBytes, and is the denominator for both progress and the time estimate.
     */
    public long contactsBytes = 0, messagesBytes = 0, callLogsBytes = 0, calendarBytes = 0, videosBytes = 0, musicBytes = 0, photosBytes = 0, appsBytes = 0, documentsBytes = 0, totalBytes = 0;
    /**
     * Expected counts exist only for the five file categories checked in onCategoryDone and
     * onAppsDone. The Done counters count completion calls.
     */
    public int videosCount = 0, musicCount = 0, photosCount = 0, appsCount = 0, documentsCount = 0, contactsDone = 0, messagesDone = 0, callDone = 0
            , videosDone = 0, musicDone = 0, photosDone = 0, appsDone = 0, documentsDone = 0;


    /**
     * The last cumulative value passed to updateProgress.
     */
    public long transferredBytes = 0;
    /**
     * A latch so the finished screen is started at most once.
     */
    public boolean finishedOpened = false;
    /**
     * Not assigned in this class. Both cleanup paths skip closing it while it is null.
     */
    public SyncClient transferSession;

    /**
     * updateTotalBytes runs first, so the total includes every setter called before the transfer.
     * All nine animations are shown, including those of categories whose card was hidden.
     */
    public void startReceiving() {
        updateTotalBytes();
        receivingLayout.setVisibility(View.VISIBLE);
        callAnim.setVisibility(View.VISIBLE);
        calendarAnim.setVisibility(View.VISIBLE);
        messagesAnim.setVisibility(View.VISIBLE);
        contactsAnim.setVisibility(View.VISIBLE);
        videosAnim.setVisibility(View.VISIBLE);
        photosAnim.setVisibility(View.VISIBLE);
        musicAnim.setVisibility(View.VISIBLE);
        documentsAnim.setVisibility(View.VISIBLE);
        appsAnim.setVisibility(View.VISIBLE);

    // getHostAddress throws if DeviceInfo.serverAddress is still null. The receiver gets this
    // activity, the address and port 3078, and is not kept in a field.
    new FileReceiver(this, DeviceInfo.serverAddress.getHostAddress(), 3078);


    }

    /**
     * Estimates time from the bytes left at a fixed 4,194,304 bytes (4 MiB) per second, truncated
     * to whole seconds and shown as hours, minutes and seconds. With 1,000,000,000 bytes left that
     * is 238 seconds, shown as 00:03:58. Anything under 4 MiB left shows 00:00:00, and more than
     * 99 hours just widens the first field.
     */
    public void updateRemainingTime() {
        long remainingBytes = 0;
        if (transferredBytes == 0) {
            remainingBytes = totalBytes;
        } else {
            remainingBytes = totalBytes - transferredBytes;
        }
        long bytesPerSecond = 4194304;//assumed transfer rate in bytes per second
        long seconds = remainingBytes / bytesPerSecond;
        long millis = seconds * 1000;
        String time = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
        remainingTimeText.setText("Estimated Time Required/remaining is " + time);
    }

    /**
     * finishAffinity is used instead of the default back behaviour. It closes this activity and
     * those below it that share its affinity.
     */
    @Override
    public void onBackPressed() {

        try {
            // transferSession is still null before a transfer starts; disconnecting runs either way.
            if (transferSession != null)
                transferSession.close();
            // Disconnect shares the try with close, so if close throws, Wi-Fi stays connected.
            WifiConnector.getInstance(getApplicationContext()).disconnect();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        finishAffinity();
    }

    /**
     * Repeats the back-press cleanup. After a back press it runs again, so close and disconnect
     * may each be called twice.
     */
    @Override
    public void onDestroy() {
        try {
            if (transferSession != null)
                transferSession.close();
            WifiConnector.getInstance(getApplicationContext()).disconnect();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        super.onDestroy();
    }

    public ImageView callIcon, calendarIcon, messagesIcon, contactsIcon, videosIcon, photosIcon, musicIcon, documentsIcon, appsIcon;

    public CardView contactsCard, messagesCard, calendarCard, callLogsCard, musicCard, videosCard, photosCard, documentsCard, appsCard;
    /**
     * Per category, the animation is shown while items are pending and the icon replaces it once
     * the category counts as done.
     */
    public LottieAnimationView callAnim, calendarAnim, messagesAnim, contactsAnim, videosAnim, photosAnim, musicAnim, documentsAnim, appsAnim;
}
