/*
 * Shows the videos of one folder, chosen by the "path" argument through
 * SelectionActivity.dataSetThree.getFolder, in a three-column grid. onCreateView takes that
 * folder's files list and starts VideoLoadTask. The task hides the grid, does no background work,
 * then attaches a VideoAdapter and swaps the loading panel for the grid on the main thread. Each
 * cell binds a thumbnail, name and size; tapping the thumbnail toggles the checkbox, which records
 * the selection through VideoCheckListener, and a long press opens the video through
 * VideoLongClickListener. Resume gives the root view focus and attaches a ListKeyListener.
 */
package app.files.list;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hotspot.FileUtils;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import com.torteren.clone.copy.old.phone.data.app.R;
import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

import app.model.FileItem;
import app.model.FileEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideosFragment extends Fragment {
    public RelativeLayout loadingPanel;
    public RecyclerView recyclerView;
    /**
     * Starts empty but is replaced in onCreateView by the folder's own list, so selections are
     * written into dataSetThree's entries.
     */
    public List<FileEntry> videos = new ArrayList<>();
    public FileItem repository;
    public String path;
    public VideoLoadTask loadTask;

    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new ListKeyListener( this ));
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public CheckBox checkBox;
        public TextView infoText;
        public TextView sizeText;

        public VideoViewHolder(final View itemView) {

            super(itemView);

            this.thumb = (ImageView)itemView.findViewById(R.id.video_thumb);
            this.checkBox = (CheckBox)itemView.findViewById(R.id.video_checkbox);
            this.infoText = (TextView)itemView.findViewById(R.id.video_info);
            this.sizeText = (TextView)itemView.findViewById(R.id.size_text);
        }
    }

    class VideoAdapter extends RecyclerView.Adapter {

        public List<FileEntry> videos;
        public Activity activity;
        // Used by the long-click listener to start the viewer activity
        final VideosFragment fragment = VideosFragment.this;

        public VideoAdapter(Activity activity, List<FileEntry> videos) {
            this.activity = activity;
            this.videos = videos;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            RecyclerView.ViewHolder viewHolder = null;
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_video_grid, viewGroup, false);
            viewHolder = new VideoViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            VideoViewHolder vi = (VideoViewHolder)viewHolder;

            try {
                // Any exception from starting the Glide load is swallowed, so the rest of the cell
                // still binds; the placeholder shows until the load finishes.
                Glide.with(activity).load(this.videos.get(i).path)
                        .placeholder(R.drawable.ic_launcher_foreground)
                        .centerCrop()
                        .into(vi.thumb);
            } catch (Exception ignored) {}

            // Cleared first because a recycled holder still has the listener for its previous
            // position, and setChecked below would otherwise write this row's state into that
            // entry.
            vi.checkBox.setOnCheckedChangeListener(null);
            vi.thumb.setOnClickListener(new VideoThumbClickListener(this, vi));

            // The size comes from the file on disk at bind time; a missing file reads as length 0.
            vi.sizeText.setText( FileUtils.formatSize( new File( this.videos.get(i).path ).length() ));
            vi.checkBox.setChecked(this.videos.get(i).selected);
            vi.infoText.setText(this.videos.get(i).name);
            vi.thumb.setOnLongClickListener(new VideoLongClickListener(this,i));

            // Attached last, after the stored state is restored, so restoring a row is not written
            // back through the listener.
            vi.checkBox.setOnCheckedChangeListener(new VideoCheckListener(this,i));
        }

        @Override
        public int getItemCount() {
            return this.videos.size();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A group with no match in dataSetThree leaves repository null, and reading its files then
        // throws.
        path = getArguments().getString("path");
        repository = SelectionActivity.dataSetThree.getFolder(path);
        View view = inflater.inflate(com.torteren.clone.copy.old.phone.data.app.R.layout.fragment_videos, container, false);
        loadingPanel = (RelativeLayout) view.findViewById(R.id.video_loadingPanel);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.videos_recycler);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        this.videos = this.repository.files;

        loadTask = new VideoLoadTask();
        // Uses the thread pool executor, so this task does not queue behind other AsyncTasks on
        // the serial executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return view;
    }

    private class VideoLoadTask extends AsyncTask<Void,Void,Void> {

        @Override
        public void onPreExecute() {
            try {
                recyclerView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Nothing is loaded here because the list was taken in onCreateView; the task only
            // defers adapter setup to onPostExecute.
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            try {
                recyclerView.setAdapter(new VideoAdapter(getActivity(), videos));
                loadingPanel.setVisibility(View.GONE);
                // If attaching throws, the exception is printed and the loading panel and hidden
                // grid stay as they are.
                recyclerView.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
}
