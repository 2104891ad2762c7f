/*
 * Shows the entries of one folder, picked by the "path" argument from
 * SelectionActivity.dataSetFive, as a three-column grid of thumbnails with a name, a size and a
 * checkbox. LoadPhotosTask hides the grid and takes the folder's files list. Back on the UI
 * thread, it attaches a PhotoAdapter and a GridLayoutManager and swaps the loading panel for the
 * grid. PhotoAdapter binds each cell with Glide and three listeners: a tap toggles the checkbox,
 * the checkbox writes the FileEntry's selected flag, and a long press opens the image in a viewer.
 * onResume focuses the root view so PhotoKeyListener gets the back key.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FileItem;
import app.model.FileEntry;
import app.hotspot.FileUtils;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import com.torteren.clone.copy.old.phone.data.app.R;
import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoFragment extends Fragment {
    public String path;
    public FileItem folder;
    public RecyclerView photoList;
    public List<FileEntry> photos = new ArrayList<>();
    public RelativeLayout loadingPanel;
    public LoadPhotosTask loadTask;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {


        // getArguments() is null when no bundle was set, which makes this line throw, so the
        // fragment needs a "path" argument.
        path = getArguments().getString("path");
        folder = SelectionActivity.dataSetFive.getFolder(path);

        View rootView = layoutInflater.inflate(R.layout.fragment_photos, viewGroup, false);
        photoList = rootView.findViewById(R.id.photos_recycler);
        LinearLayout layout = rootView.findViewById(R.id.photo_linear_layout);
        loadingPanel = rootView.findViewById(R.id.photo_loadingPanel);
        photos = folder.files;
        loadTask = new LoadPhotosTask();
        // Runs on the shared thread pool rather than the default serial AsyncTask executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new PhotoKeyListener(this));
    }

    private class LoadPhotosTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            try {
                photoList.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Reads folder.files on the worker thread; the result is the data set's own list,
                // so checkbox writes reach the data set.
                photos = folder.files;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            try {
                photoList.setAdapter(new PhotoFragment.PhotoAdapter(getActivity(), photos));
                // Three thumbnails per row.
                photoList.setLayoutManager(new GridLayoutManager(getContext(), 3));
                photoList.setVisibility(View.VISIBLE);
                loadingPanel.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    public class PhotoAdapter extends RecyclerView.Adapter {
        public Activity activity;
        public List<FileEntry> items;
        // enclosing fragment, used by the item listeners to start activities
        public final PhotoFragment fragment = PhotoFragment.this;

        public PhotoAdapter(Activity activity, List<FileEntry> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_photo_grid, parent, false);
            return new PhotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PhotoViewHolder h = (PhotoViewHolder) holder;
            // Clearing the old listener first stops setChecked from firing a listener still bound
            // to the position this recycled holder showed before, which would overwrite that
            // entry's flag.
            h.checkBox.setOnCheckedChangeListener(null);
            h.checkBox.setChecked(items.get(position).selected);
            h.infoView.setText(items.get(position).name);
            // File.length returns 0 for a missing file, so such an entry shows the formatted size
            // of zero bytes.
            h.sizeView.setText(FileUtils.formatSize(new File(items.get(position).path).length()));
            try {
                // Glide loads the file path into the thumbnail asynchronously, shows the
                // placeholder drawable until the image arrives, and center-crops to fill the cell;
                // any exception is printed and binding continues.
                Glide.with(activity).load(items.get(position).path)
                        .placeholder(R.drawable.ic_launcher_foreground).centerCrop().into(h.thumbView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each listener captures the position at bind time; every bind replaces all three, so
            // a recycled cell acts on the entry it currently shows.
            h.thumbView.setOnLongClickListener(new PhotoLongClickListener(this, position));
            h.checkBox.setOnCheckedChangeListener(new PhotoCheckListener(this, position));
            h.thumbView.setOnClickListener(new PhotoClickListener(this, h));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public CheckBox checkBox;
        public TextView infoView, sizeView;

        public PhotoViewHolder(View v) {
            super(v);
            thumbView = v.findViewById(R.id.photo_thumb);
            checkBox = v.findViewById(R.id.photo_checkbox);
            infoView = v.findViewById(R.id.photo_info);
            sizeView = v.findViewById(R.id.photo_size_tv);
        }
    }
}
