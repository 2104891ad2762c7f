/*
 * Runs the sending phone's transfer screen: one card per data category with a running animation,
 * plus a progress bar, the current file name and a percentage. onCreate sums the bytes of the
 * selected items into totalSize, creates a FileSender, binds the views and then starts
 * SenderSyncRunnable on a background thread. bindViews copies category sizes and counts from
 * SelectionActivity's static data sets. sendCategory advances a per-category done counter and
 * swaps a card's animation for a still image. updateProgress turns a running byte total into a
 * percentage and opens SendingFinished once the selected bytes are reached. onDestroy stops the
 * message sender and closes the file sender's socket.
 */
package com.torteren.clone.copy.old.phone.data.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import c.d.b.a.a.d_2;
import c.d.b.a.a.h_2;
import com.torteren.clone.copy.old.phone.data.app.R;
import app.sync.sender.MessageSender;
import app.hotspot.HotspotCreator;
import app.discovery.SenderAppsCountTask;
import app.discovery.ReceiverCounterTask;
import app.discovery.SenderCounterTask;
import app.discovery.SenderCountTask;
import app.discovery.SenderUpdateTextRunnable;
import app.discovery.SenderProgressRunnable;
import app.discovery.SenderSyncRunnable;
import app.discovery.SenderVideosCountTask;
import app.model.FileEntry;
import file.transfer.FileSender;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.util.List;

public class SenderActivity extends AppCompatActivity {
  /**
   * Denominator for updateProgress; the constructor sets it, then onCreate replaces it before any
   * transfer starts.
   */
  public  long totalSize;
  public  long contactsSize;
  public  long messagesSize;
  public  long callLogsSize;
  public  long calendarSize;
  public  long videosSize;
  public  long musicSize;
  public  long photosSize;
  public  long appsSize;
  public  long documentsSize;
  public  long expectedTotalSize;
  /**
   * Per-category totals: hideEmptyCards hides a card whose count is 0, and sendCategory compares
   * the matching done counter against it.
   */
  public  int contactsCount;
  public  int messagesCount;
  public  int callLogsCount;
  public  int calendarCount;
  public  int videosCount;
  public  int musicCount;
  public  int photosCount;
  public  int appsCount;
  public  int documentsCount;
  /**
   * Each is raised by one when sendCategory counts an item of that category.
   */
  public  int contactsDone;
  public  int messagesDone;
  public  int callLogsDone;
  public  int calendarDone;
  public  int videosDone;
  public  int musicDone;
  public  int photosDone;
  public  int appsDone;
  /**
   * Whole-number percentage from the last updateProgress call, truncated, so 24.9 is stored as 24.
   */
  public long percent = 0;
  /**
   * Latches to true, so one activity instance starts SendingFinished at most once.
   */
  public boolean finishedOpened = false;
  public FileSender fileSender;

  public int documentsDone;
  public MessageSender messageSender;

  public h_2 interstitialAd;

  public CardView contactsCard;
  public CardView messagesCard;
  public CardView calendarCard;
  public CardView callLogsCard;
  public CardView musicCard;
  public CardView videosCard;
  public CardView photosCard;
  public CardView documentsCard;
  public CardView appsCard;
  public LottieAnimationView contactsAnim;
  public LottieAnimationView  messagesAnim;
  public LottieAnimationView callAnim;
  public LottieAnimationView calendarAnim;
  public LottieAnimationView  videosAnim;
  public LottieAnimationView  musicAnim;
  public LottieAnimationView   photosAnim ;
   public LottieAnimationView appsAnim ;
   public LottieAnimationView documentsAnim;

   public TextView contactsCountText;
    public TextView totalSendingText  ;
     public TextView percentSendingText;
     public TextView messagesCountText   ;
    public TextView callLogsCountText  ;
    public TextView calendarCountText   ;
     public TextView videosCountText    ;
    public TextView musicCountText  ;
     public TextView photosCountText  ;
    public TextView documentsCountText  ;
    public TextView appsCountText   ;
   public ImageView contactsImage ;
    public ImageView messagesImage    ;
    public ImageView callImage;
    public ImageView calendarImage ;
     public ImageView videosImage    ;
     public ImageView musicImage  ;
    public ImageView photosImage;
     public ImageView documentsImage;
     public ImageView appsImage   ;
    public ProgressBar allFileProgress;
    public TextView currentFileName;
  public TextView totalSelectedSize;

  /**
   * Copies sizes and counts from SelectionActivity's static data sets; dataSetSix feeds documents
   * and dataSetSeven feeds apps. Contacts and calendar take getEntryCount, while videos, music,
   * photos, apps and documents take getSelectedCount. It leaves messagesSize, callLogsSize and
   * their counts untouched.
   */
  private void balanceSizes(){

       contactsSize= SelectionActivity.dataSetOne.getTotalSize();
       calendarSize= SelectionActivity.dataSetTwo.getTotalSize();
       videosSize =SelectionActivity.dataSetThree.getTotalSize();
       musicSize= SelectionActivity.dataSetFour.getTotalSize();
       photosSize=SelectionActivity.dataSetFive.getTotalSize();
       appsSize= SelectionActivity.dataSetSeven.getTotalSize();
       documentsSize = SelectionActivity.dataSetSix.getTotalSize();

       calendarCount = SelectionActivity.dataSetTwo.getEntryCount();
       videosCount = SelectionActivity.dataSetThree.getSelectedCount();
       musicCount = SelectionActivity.dataSetFour.getSelectedCount();
       photosCount = SelectionActivity.dataSetFive.getSelectedCount();
       appsCount = SelectionActivity.dataSetSeven.getSelectedCount();
       documentsCount =  SelectionActivity.dataSetSix.getSelectedCount();
       contactsCount = SelectionActivity.dataSetOne.getEntryCount();
  }

  /**
   * Looks up every card, animation, image and count label, starts the interstitial load, then
   * fills sizes and counts and posts SenderUpdateTextRunnable. balanceSizes must run before
   * computeExpectedTotal, which sums the fields it sets, and both run before the runnable so the
   * counts are in place. Because onCreate calls this on the UI thread, runOnUiThread runs the
   * runnable at once rather than queueing it.
   */
  public void bindViews(){

      photosCountText =  findViewById(R.id.list_nb_pic);
      musicCountText   =findViewById(R.id.list_nb_music);
       videosCountText = findViewById(R.id.list_nb_videos);
       contactsCountText =findViewById(R.id.list_nb_contact_rcvr);
       messagesCountText  =findViewById(R.id.list_nb_msgs);
      callLogsCountText=findViewById(R.id.list_nb_call);
      calendarCountText= findViewById(R.id.list_nb_cal);
      documentsCountText     = findViewById(R.id.list_nb_doc);
      appsCountText =      findViewById(R.id.list_nb_apps);
       callAnim  = findViewById(R.id.send_anim_call);
      calendarAnim= findViewById(R.id.send_anim_calendar);
      messagesAnim  = findViewById(R.id.send_anim_msg);
      contactsAnim=  findViewById(R.id.send_anim_contact);
       videosAnim= findViewById(R.id.send_anim_video);
       photosAnim   =   findViewById(R.id.send_anim_photos);
       musicAnim  = findViewById(R.id.send_anim_music);
      documentsAnim   =    findViewById(R.id.send_anim_docx);
      appsAnim  =   findViewById(R.id.send_anim_apps);
       callImage =  findViewById(R.id.send_anim_call_img);
      calendarImage =  findViewById(R.id.send_anim_calendar_img);
      messagesImage  =  findViewById(R.id.send_anim_msg_img);
      contactsImage   = findViewById(R.id.send_anim_contact_img);
      videosImage =  findViewById(R.id.send_anim_video_img);
      photosImage    =findViewById(R.id.send_anim_photos_img);
      musicImage =    findViewById(R.id.send_anim_music_img);
      documentsImage    =findViewById(R.id.send_anim_docx_img);
       appsImage=         findViewById(R.id.send_anim_apps_img);

     contactsCard =       findViewById(R.id.cv_contacts);
     messagesCard     = findViewById(R.id.cv_messages);
     calendarCard    =findViewById(R.id.cv_calendar);
     callLogsCard =findViewById(R.id.cv_callLogs);
     musicCard =   findViewById(R.id.cv_musics);
     videosCard= findViewById(R.id.cv_videos);
     photosCard        = findViewById(R.id.cv_photos);
     documentsCard =         findViewById(R.id.cv_documents);
     appsCard =findViewById(R.id.cv_application );


      // The ad unit id is set before loadInterstitial issues its request; sendCategory later
      // checks isLoaded on this same object.
      interstitialAd = new h_2(SenderActivity. this);
      interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
      loadInterstitial();

      balanceSizes();
      computeExpectedTotal();



      runOnUiThread(new SenderUpdateTextRunnable(this));



  }

  /**
   * Uses GONE rather than INVISIBLE, so a category with no items takes no space in the layout. It
   * only hides cards and never shows one again.
   */
  public void hideEmptyCards(){

      if(messagesCount == 0)
          this.messagesCard.setVisibility(View.GONE);

      if(callLogsCount == 0)
          this.callLogsCard.setVisibility(View.GONE);

      if(contactsCount == 0)
          this.contactsCard.setVisibility(View.GONE);

      if(calendarCount == 0)
          this.calendarCard.setVisibility(View.GONE);

      if(videosCount == 0)
          this.videosCard.setVisibility(View.GONE);

      if(photosCount == 0)
          this.photosCard.setVisibility(View.GONE);

      if(appsCount == 0)
          this.appsCard.setVisibility(View.GONE);

      if(documentsCount == 0)
          this.documentsCard.setVisibility(View.GONE);

      if(musicCount==0)
          this.musicCard.setVisibility(View.GONE);  }

  /**
   * Adds File.length() for entries flagged selected and skips the rest; a path that does not exist
   * adds 0, since File.length() returns 0 for it. Example: entries of 100, 250 and 400 bytes with
   * the first and last selected give 500. An empty list gives 0.
   */
  public long computeSelectedSize(List<FileEntry> l){
      long total=0;
      for (FileEntry item: l) {
          if(item.selected)
              total+= (new File(item.path).length());
      }
      return total;
  }



  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sender);

      // These views are bound before the sync thread starts, since progress and file-name updates
      // write to them.
      this.allFileProgress = findViewById(R.id.all_file_prog);
      this.currentFileName = findViewById(R.id.cur_file_n);
      this.totalSelectedSize  = findViewById(R.id.total_selected_itemSize);
      this.totalSendingText =  findViewById(R.id.total_sending);
      this.percentSendingText =findViewById(R.id.percent_sending);


      // The bytes of exactly the items that are sent: the denominator of the progress percentage
      // and the total that decides completion. expectedTotalSize, built from category sizes, can
      // differ from it.
      totalSize = computeSelectedSize(SelectionActivity.selectedItems);
      // Created before the sync thread starts; onDestroy later clears its running flag and closes
      // its server socket.
      fileSender = new FileSender(this,"",3078);


    // Shared instance; both onDestroy and onBackPressed stop it.
    messageSender = MessageSender.getInstance();

    bindViews();

    // Started last, so totalSize, fileSender, messageSender and all views are set before the
    // background work begins.
    new Thread(new SenderSyncRunnable(this)).start();
  }

  @Override
  public void onDestroy() {
     super.onDestroy();
    if(messageSender !=null)
    {
        messageSender.stop();
    }
    // Frees port 3078 for the next sending screen.
    fileSender.running.set(false);
    // A failed close is only printed, so destruction still completes.
    try {
        fileSender.serverSocket.close();
    } catch (Exception ex) {
        ex.printStackTrace();
    }
  }

  @Override
  public void onResume() {

    super.onResume();
  }

  /**
   * Issues one load request; sendCategory shows the ad only when isLoaded reports it ready.
   */
  public  void loadInterstitial() {
      interstitialAd.a_4.a(new d_2().a().a);
  }



    /**
     * Converts a running byte total into a percentage of totalSize and posts the bar and text
     * update to the UI thread through SenderProgressRunnable, so callers may be on a background
     * thread. Example: 500,000 of 2,000,000 bytes gives fl 25.0 and percent 25; 1,990,000 gives
     * 99.5, stored as 99. When totalSize is 0, the float division gives NaN or infinity, and the
     * first report opens SendingFinished because every total is at least 0.
     */
    public void updateProgress(final long totalTransferred){

      final float fl = ((float)totalTransferred/(float)totalSize)*100;
        this.percent=(int)fl;
        this.runOnUiThread(new SenderProgressRunnable(this,fl,totalTransferred));
        // The last chunk and the end of every file report the total, so it comes more than once;
        // SendingFinished opens once, when the total first reaches the bytes of the sent items.
        if(!finishedOpened && totalTransferred >= this.totalSize)
        {
            finishedOpened = true;
            Intent finished = new Intent(this, SendingFinished.class);
            startActivity(finished);
        }
    }
    /**
     * Writes the view directly rather than posting, so it must be called on the UI thread.
     */
    public void setCurrentFileName(final  String name){
        currentFileName.setText(name);
    }

    /**
     * This runs before onCreate, so SelectionActivity.dataSetFour must already exist when the
     * activity is instantiated.
     */
    public SenderActivity() {
        new Handler();
        // overwritten in onCreate with the size of the selected files
        totalSize = SelectionActivity.dataSetFour.getTotalSize();
    }

    /**
     * Sums the nine category sizes, which only balanceSizes assigns in this class, so it must run
     * first. Example: 1,000 contact bytes plus 50,000 photo bytes, with zeros elsewhere, give
     * 51,000.
     */
    public void computeExpectedTotal(){
      this.expectedTotalSize =contactsSize
              + messagesSize+callLogsSize + calendarSize+
              videosSize+musicSize+photosSize+appsSize+
              documentsSize;
    }


  /**
   * Records one item of the named category and updates its card; the label must match a case
   * exactly, including "Calender Data", and any other string changes nothing. Messages, Call Logs,
   * Contacts and Calender Data swap animation for image whenever they count. Videos, Audio,
   * Pictures, Documents and Applications swap only when the done counter equals the count. Call
   * Logs, Contacts, Videos, Pictures and Applications show the loaded interstitial instead of
   * counting, and replace the ad listener on every call.
   */
  public void sendCategory(String category){
    // Views change directly in every case, so calls must come on the UI thread.
    switch (category){

      case "Messages":{
          messagesDone++;
          this.messagesAnim.setVisibility(View.GONE);
          this.messagesImage.setVisibility(View.VISIBLE);
      }break;
      case "Call Logs":{


          if(interstitialAd.isLoaded()){
              interstitialAd.show();
          }else{
              callLogsDone++;
              this.callAnim.setVisibility(View.GONE);
              this.callImage.setVisibility(View.VISIBLE);
          }

          //add a listener to interstitial ads
          interstitialAd.setAdListener(new ReceiverCounterTask(this));

      }break;
      case "Contacts":{


          if(interstitialAd.isLoaded()){
              interstitialAd.show();
          }else{
              contactsDone++;
              this.contactsAnim.setVisibility(View.GONE);
              this.contactsImage.setVisibility(View.VISIBLE);
          }

          //add a listener to interstitial ads
          interstitialAd.setAdListener(new SenderCounterTask(this));

      }break;


      case "Calender Data":{
          calendarDone++;
          this.calendarAnim.setVisibility(View.GONE);
          this.calendarImage.setVisibility(View.VISIBLE);
      }break;
      case "Videos":{


          if(interstitialAd.isLoaded()){
              interstitialAd.show();
          }else{
              videosDone++;
              // Equality, not a range check: the icon swaps exactly when the counter reaches
              // videosCount, for example on the third of three videos.
              if(videosDone == this.videosCount){
                  this.videosAnim.setVisibility(View.GONE);
                  this.videosImage.setVisibility(View.VISIBLE);
              }
          }

          //add a listener to interstitial ads
          interstitialAd.setAdListener(new SenderVideosCountTask(this));
      }break;

      // Audio never shows the interstitial; it always counts and swaps after the last track.
      case "Audio":{
          musicDone++;
          if(musicDone == this.musicCount){
              this.musicAnim.setVisibility(View.GONE);
              this.musicImage.setVisibility(View.VISIBLE);
          }
      }break;
      case "Pictures":{
          if(interstitialAd.isLoaded()){
              interstitialAd.show();
          }else{
              photosDone++;
              if(photosDone == this.photosCount){
                  this.photosAnim.setVisibility(View.GONE);
                  this.photosImage.setVisibility(View.VISIBLE);
              }
          }

          //add a listener to interstitial ads
          interstitialAd.setAdListener(new SenderCountTask(this));
      }
      break;

      // Documents behave like Audio, counting each time and swapping only at documentsCount.
      case "Documents":{
          documentsDone++;
          if(documentsDone==this.documentsCount){
              this.documentsAnim.setVisibility(View.GONE);
              this.documentsImage.setVisibility(View.VISIBLE);
          }
      }break;

      case "Applications":{

          if(interstitialAd.isLoaded()){
              interstitialAd.show();
          }else{
              appsDone++;
              if(appsDone==this.appsCount){
                  this.appsAnim.setVisibility(View.GONE);
                  this.appsImage.setVisibility(View.VISIBLE);
              }
          }

          //add a listener to interstitial ads
          interstitialAd.setAdListener(new SenderAppsCountTask(this));
      }break;

    }
  }


/**
 * Restarts the hotspot if there is one and drops every activity in the task instead of going back one
 * screen.
 */
@Override
    public void onBackPressed() {
        // Only the new phone and the demo server screen create the hotspot, never the sending phone
        if (HotspotCreator.instance != null)
            HotspotCreator.instance.startHotspot(this);
        if(messageSender != null){
            messageSender.stop();
        }
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity.
        finishAffinity();
    }

}
