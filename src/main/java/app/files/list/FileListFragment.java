/*
 * Shows the photo folder data set as a RecyclerView list in which each row's checkbox selects or
 * clears a whole folder. onCreateView wires the view and starts DocumentsLoadTask. Each bind in
 * FileAdapter starts a FileInfoTask to fill the row's counts and size, and attaches a
 * PhotoFolderCheckListener and an OpenFolderListener. Row listeners reach the fragment through the
 * adapter to send the image totals via the shared MessageSender, as onResume also does each time
 * the fragment returns.
 */
package app.files.list;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FileItem;
import app.sync.sender.MessageSender;

import com.torteren.clone.copy.old.phone.data.app.R;
import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Folder list backed by dataSetFive.folders; onResume reports its totals.
 */
public class FileListFragment extends Fragment {

    public FileAdapter adapter;
    public RecyclerView recyclerView;
    public List<FileItem> files;
    /**
     * Set in onCreateView, which the lifecycle runs before onResume; row listeners also read it
     * through the adapter.
     */
    public MessageSender selectionManager;

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so totals that changed while another fragment was shown are
        // reported again on return.
        this.selectionManager.sendImages(SelectionActivity.dataSetFive.getTotalSize(), SelectionActivity.dataSetFive.getSelectedCount());
        // The root view must be focusable in touch mode and hold focus, or key events, back
        // included, never reach the listener set below.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        // Each resume attaches a new listener, which replaces the previous one.
        this.getView().setOnKeyListener(new DocumentsBackKeyListener(this));
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_files, container, false);
        selectionManager = MessageSender.getInstance();
        recyclerView = view.findViewById(R.id.file_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Same list object as dataSetFive.folders, not a copy.
        files = SelectionActivity.dataSetFive.folders;

        // The adapter is not created here; DocumentsLoadTask is given the fragment and is relied
        // on to fill the list.
        new DocumentsLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return view;
    }

    /**
     * Inner class, so row listeners can reach the fragment; every bind creates fresh listeners and
     * a new FileInfoTask.
     */
    public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

        // Enclosing fragment, reached by the item listeners.
        public final FileListFragment fragment = FileListFragment.this;

        public List<FileItem> items;

        public FileAdapter(List<FileItem> items) {
            this.items = items;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public void onBindViewHolder(FileViewHolder holder, int position) {
            // Read at bind time and fixed into the listener, which shows it as n/n or 0/n.
            int totalCount = items.get(position).getTotalCount();
            CompoundButton.OnCheckedChangeListener listener = new PhotoFolderCheckListener(this, position, holder, totalCount);
            new FileInfoTask(this, position, holder, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            holder.nameText.setText(items.get(position).name);
            holder.iconView.setImageResource(R.drawable.folder);
            // File.lastModified returns 0 for a missing path, which formats as the epoch in the
            // device's time zone.
            holder.dateText.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new File(items.get(position).path).lastModified()));

            holder.itemView.setOnClickListener(new OpenFolderListener(this, position));
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself; the parent still
            // supplies the layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_explorer_list_item, parent, false);
            return new FileViewHolder(view);
        }

        public class FileViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText, dateText;
            public ImageView iconView;
            public CheckBox checkBox;
            public TextView selectedCountText, sizeText;

            public FileViewHolder(View view) {
                super(view);
                nameText = view.findViewById(R.id.lr_tvFileName);
                dateText = view.findViewById(R.id.lr_tvdate);
                iconView = view.findViewById(R.id.lr_ivFileIcon);
                checkBox = view.findViewById(R.id.lr_cbCheck);
                selectedCountText = view.findViewById(R.id.selected_number);
                sizeText = view.findViewById(R.id.folder_size);
            }
        }
    }

}
