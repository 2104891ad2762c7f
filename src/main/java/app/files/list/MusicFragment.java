/*
 * Lists the entries of one folder, picked by the "path" argument from
 * SelectionActivity.dataSetFour, as rows with a title, a size and a checkbox. onCreateView takes
 * the folder's files list and starts LoadTracksTask. That task hides the list first and, back on
 * the UI thread, attaches a TrackAdapter and swaps the loading panel for the list. Each row's
 * checkbox writes into the shared FileEntry through TrackCheckListener, so selections land
 * directly in the data set. onResume gives the root view focus so MusicKeyListener receives the
 * back key.
 */
package app.files.list;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FileItem;
import app.model.FileEntry;
import app.hotspot.FileUtils;

import androidx.fragment.app.Fragment;

import com.torteren.clone.copy.old.phone.data.app.R;
import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicFragment extends Fragment {
    public String path;
    public FileItem folder;
    public List<FileEntry> tracks = new ArrayList<>();
    public RecyclerView trackList;
    public RelativeLayout loadingPanel;
    public MusicFragment.LoadTracksTask loadTask;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is null when no bundle was set, which makes this line throw, so the
        // fragment must be created with a "path" argument.
        path = getArguments().getString("path");
        folder = SelectionActivity.dataSetFour.getFolder(path);

        View rootView = layoutInflater.inflate(R.layout.fragment_music, container, false);
        loadingPanel = rootView.findViewById(R.id.music_loadingPanel);
        trackList = rootView.findViewById(R.id.music_recyclerview);
        FrameLayout layout = rootView.findViewById(R.id.container);
        trackList.setLayoutManager(new LinearLayoutManager(getContext()));
        // This is the folder's own list rather than a copy, so checkbox changes alter the data set
        // itself.
        tracks = folder.files;

        loadTask = new LoadTracksTask();
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view needs focus for its OnKeyListener to receive key events such as back.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new MusicKeyListener(this));
    }

    private class LoadTracksTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            trackList.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Any exception is printed and swallowed, and the steps after it are skipped, so the
            // loading panel can stay visible.
            try {
                trackList.setAdapter(new MusicFragment.TrackAdapter(getActivity(), tracks));
                trackList.setVisibility(View.VISIBLE);
                loadingPanel.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class TrackAdapter extends RecyclerView.Adapter {
        public List<FileEntry> items;

        public TrackAdapter(Activity activity, List<FileEntry> items2) {
            items = items2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_music_item, parent, false);
            RecyclerView.ViewHolder holder = new TrackViewHolder(v);
            // A non-recyclable holder is not reused for another position, so the listener set in
            // onBindViewHolder stays matched to its row's entry.
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TrackViewHolder h = (TrackViewHolder) holder;
            String text = items.get(position).name;
            // File.length returns 0 for a missing file, and FileUtils.formatSize turns the byte
            // count into display text.
            String size = FileUtils.formatSize(new File(items.get(position).path).length());
            h.titleView.setText(text);
            h.sizeView.setText(size);
            h.checkBox.setChecked(items.get(position).selected);
            h.checkBox.setOnCheckedChangeListener(new TrackCheckListener(this, position));
        }

        @Override
        public int getItemCount() {
            // Counts the fragment's tracks field, which is the same list handed to this adapter in
            // onPostExecute.
            return tracks.size();
        }
    }

    public class TrackViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView titleView;
        public TextView sizeView;

        public TrackViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.track_title);
            sizeView = v.findViewById(R.id.track_size);
            checkBox = v.findViewById(R.id.music_checkbox);
        }
    }

    public MusicFragment() {
        new MediaPlayer().release();
    }
}
