/*
 * Shows the shared app list from SelectionActivity in a four-column grid where each app can be
 * checked. Creating the view starts AppLoadTask on the thread pool. The task hides the grid,
 * fetches the list reference in the background, then attaches an AppAdapter and swaps the loading
 * panel for the grid. The adapter binds each row's checkbox through an AppCheckListener, so
 * choices are written straight into the shared entries. Resuming gives the root view focus and an
 * AppsBackKeyListener, so back returns to the main fragment.
 */
package app.files.list;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.model.FileEntry;

import com.torteren.clone.copy.old.phone.data.app.R;
import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

import java.util.List;

public class AppsFragment  extends Fragment {
    public RecyclerView recyclerView;
    public RelativeLayout loadingPanel;
    public AppLoadTask loadTask;


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events; without this the back
        // listener set below would never be called.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new AppsBackKeyListener( this ));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.torteren.clone.copy.old.phone.data.app.R.layout.fragment_apps, container, false);

        this.recyclerView = (RecyclerView)view.findViewById(com.torteren.clone.copy.old.phone.data.app.R.id.apps_recyclerview);

        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        loadingPanel = (RelativeLayout) view.findViewById(com.torteren.clone.copy.old.phone.data.app.R.id.loadingPanel);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);


        loadTask  = new AppLoadTask();
        int sdkVersion = Build.VERSION.SDK_INT;
        // Runs on the thread pool rather than the default serial executor, so it does not wait
        // behind other queued AsyncTasks.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        return view;
    }

    private class AppLoadTask extends AsyncTask<Void,Void,Void>{

        /**
         * Holds the same list object as SelectionActivity.dataSetSeven rather than a copy, so
         * checkbox changes reach the shared data.
         */
        public List<FileEntry> apps;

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

            try {
                apps = SelectionActivity.dataSetSeven.items;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            try {

                // An empty list leaves the grid with no adapter, yet the grid is still made
                // visible and the loading panel hidden, giving an empty screen.
                if (apps.size() > 0)
                    recyclerView.setAdapter(new AppAdapter( getActivity(), apps));
                recyclerView.setVisibility(View.VISIBLE);
                loadingPanel.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView nameText;
        public CheckBox checkBox;

        public AppViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView)itemView.findViewById(com.torteren.clone.copy.old.phone.data.app.R.id.imageview_app_icon);
            this.nameText = (TextView)itemView.findViewById(com.torteren.clone.copy.old.phone.data.app.R.id.textview_app_name);
            this.checkBox = (CheckBox)itemView.findViewById(com.torteren.clone.copy.old.phone.data.app.R.id.apps_checkbox);
        }
    }

    class AppAdapter extends RecyclerView.Adapter {

        public List<FileEntry> apps;
        public Activity activity;

        public AppAdapter(Activity activity, List<FileEntry> apps) {
            this.activity = activity;
            this.apps = apps;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(com.torteren.clone.copy.old.phone.data.app.R.layout.recycler_apps_layout, viewGroup, false);
            return new AppViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            AppViewHolder vh = (AppViewHolder)viewHolder;

            // The listener is cleared before setChecked because a recycled holder still carries
            // the listener for its old position; otherwise restoring this row's state would
            // overwrite the previous row's selection.
            vh.checkBox.setOnCheckedChangeListener(null);
            vh.checkBox.setChecked(this.apps.get(i).selected);
            vh.checkBox.setOnCheckedChangeListener(new AppCheckListener(this,i));
            vh.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide shows the placeholder until the entry's icon arrives, then center-crops the
            // icon into the image view.
            final RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(this.apps.get(i).icon).placeholder( R.drawable.ic_launcher_foreground);
            requestBuilder.centerCrop().into(vh.icon);
            vh.nameText.setText(this.apps.get(i).name);
        }

        @Override
        public int getItemCount() {
            return this.apps.size();
        }
    }
}
