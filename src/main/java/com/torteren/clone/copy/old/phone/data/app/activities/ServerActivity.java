/*
 * Runs a server screen that lists the device's audio tracks with a checkbox each, opens a
 * SocketServer and a FileServer on fixed ports, and starts the shared hotspot. Check states live
 * in checkedItems, keyed by list position. initCheckStates fills them with false before the
 * adapter binds, and each checkbox listener updates them. The send button is handed to
 * ServerSendClickListener with this activity. onDestroy stops the hotspot before the activity
 * goes.
 */
package com.torteren.clone.copy.old.phone.data.app.activities;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hotspot.HotspotCreator;
import app.discovery.ServerSendClickListener;
import app.network.socket.SocketServer;
import app.model.FileEntry;
import app.transfer.FileServer;
import app.hotspot.CategoryLabels;

import com.torteren.clone.copy.old.phone.data.app.R;

import java.util.ArrayList;
import java.util.List;

public class ServerActivity extends AppCompatActivity {
  public Button sendButton;
  public    SocketServer server;
  public RecyclerView audioList;
  public  TextView serverMessageText;
  public   EditText messageInput;
    /**
     * Puts false for positions 0 to items-1, for example keys 0, 1 and 2 for three tracks, so the
     * unboxing get(i) in onBindViewHolder finds a value for every row. With 0 items it adds
     * nothing.
     */
    public  void initCheckStates(int items){
        for (int i = 0; i<items;i++)
        {
            checkedItems.put(i,false);
        }
    }

  public HotspotCreator connectionManager;
  /**
   * Maps list position to checked state, so it must hold an entry for every index of tracks.
   */
  public ArrayMap<Integer,Boolean> checkedItems=new ArrayMap<>();
  public ArrayList<String> selectedPaths=new ArrayList<>();

  /**
   * Sets the text directly, so it must run on the UI thread.
   */
  public void showMessage(String msg){
      this.serverMessageText.setText(msg);
  }

  public List<FileEntry> tracks;
  public AudioListAdapter adapter;

  public class AudioItemHolder extends RecyclerView.ViewHolder {

    public CheckBox checkBox;
    public TextView titleView;

    public AudioItemHolder(View itemView) {
      super(itemView);
      this.titleView = itemView.findViewById(R.id.track_title);
      this.checkBox = itemView.findViewById(R.id.music_checkbox);
    }
  }

  /**
   * Queries MediaStore's external audio table, newest modification first, and builds one FileEntry
   * per row with its file path, title and the audio category label. The cursor is closed after the
   * last row; with no rows the list is empty.
   */
  public List<FileEntry> loadAudioTracks(Context context){
      List<FileEntry> trks=new ArrayList<>();
      Uri sourceUri =MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
      Cursor data = context.getContentResolver().query(sourceUri, null, null, null, "date_modified DESC");
      int pathColumn= data.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
      while(data.moveToNext()){
          String trackPath =data.getString(pathColumn);
          String trackTitle=data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
          Long size =data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));

          FileEntry t =new FileEntry();
          t.path=trackPath;
          t.name=trackTitle;
          t.category= CategoryLabels.audioLabel;
          trks.add(t);
      }
      data.close();
      return trks;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_server);
     // Tracks are loaded and their check states filled before the adapter is created, since
     // binding reads both.
     this.tracks=loadAudioTracks(this);

     this.initCheckStates(this.tracks.size());

    this.audioList =findViewById(R.id.rv_audio) ;
    this.sendButton=findViewById(R.id.send_data);
    this.serverMessageText=findViewById(R.id.tv_server_msg);
    this.messageInput=findViewById(R.id.et_server_msg);

 this.server =  new SocketServer(this,5252);
    FileServer fileServer= new FileServer(this,"",3333);

    audioList.setLayoutManager(new LinearLayoutManager(this));

    this.adapter= new AudioListAdapter(this,tracks);

    audioList.setAdapter(this.adapter);

     Context applicationContext = this.getApplicationContext();
     // Creates the shared HotspotCreator once with the application context, so it does not hold
     // this activity.
     if (HotspotCreator.instance == null) {
         HotspotCreator.instance = new HotspotCreator(applicationContext);
     }
     connectionManager = HotspotCreator.instance;
     // startHotspot receives this activity, while the shared creator itself keeps only the
     // application context.
     connectionManager.startHotspot(this);

     sendButton.setOnClickListener(new ServerSendClickListener(this));
  }

  public class  AudioListAdapter extends RecyclerView.Adapter<AudioItemHolder>{
    public List<FileEntry> tracks;
    public ServerActivity activity;

    /**
     * The cast requires a ServerActivity; any other activity throws ClassCastException here.
     */
    public AudioListAdapter(Activity activity, List<FileEntry> tracks) {
      this.activity = (ServerActivity) activity;
      this.tracks = tracks;
    }

    @Override
    public void onBindViewHolder(AudioItemHolder audioViewHolder, final int i) {
      String title= tracks.get(i).name;
      audioViewHolder.titleView.setText(title);
     audioViewHolder.checkBox.setOnCheckedChangeListener(null);
      audioViewHolder.checkBox.setChecked( ServerActivity.this.checkedItems.get(i));
      audioViewHolder.checkBox.setOnCheckedChangeListener(new  CompoundButton.OnCheckedChangeListener(){

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
           ServerActivity.this.checkedItems.put(i,isChecked);

        }
      });
    }

    @Override
    public AudioItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_list_item, viewGroup, false);
      AudioItemHolder holder = new AudioItemHolder(view);
      // A non-recyclable holder is not put back in the pool for reuse by another row.
      holder.setIsRecyclable(false);
      return holder;
    }

    @Override
    public int getItemCount() {
      return tracks.size();
    }
  }

  @Override
  public void onDestroy() {
    // Stops the hotspot that onCreate started, before the base class tears down.
    if(connectionManager!=null)
    connectionManager.stopHotspot();
    super.onDestroy();
  }
}
