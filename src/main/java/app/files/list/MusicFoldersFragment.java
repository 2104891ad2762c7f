/*
 * Shows the music folder data set, dataSetFour.folders, as a RecyclerView list in which each row's
 * checkbox selects or clears a whole folder. onCreateView builds the FileAdapter over that list at
 * once and fetches the shared MessageSender. Each bind starts a MusicFolderInfoTask for the row's
 * counts and size, and attaches a MusicFolderCheckListener and an OpenMusicFolderListener. The
 * audio totals go out through sendAudios from onResume and from every checkbox change.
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

public class MusicFoldersFragment extends Fragment {

    public FileAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Same list object as dataSetFour.folders, and the adapter holds this same reference, so rows
     * and the data set share the FileItem objects.
     */
    public List<FileItem> files;
    public MessageSender selectionManager;

    @Override
    public void onResume() {
        // Sent before super.onResume; it needs only selectionManager, which onCreateView has set
        // by then.
        this.selectionManager.sendAudios(SelectionActivity.dataSetFour.getTotalSize(), SelectionActivity.dataSetFour.getSelectedCount());
        super.onResume();
        // The root view must be focusable and hold focus, or the back key never reaches the
        // listener set below, which is replaced on each resume.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new MusicFoldersBackKeyListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_files, container, false);
        recyclerView = view.findViewById(R.id.file_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        files = SelectionActivity.dataSetFour.folders;

        adapter = new FileAdapter(files);
        recyclerView.setAdapter(adapter);
        // Set after the adapter, but checkbox taps come only after onCreateView returns, so
        // listeners find it set.
        selectionManager = MessageSender.getInstance();
        return view;
    }

    /**
     * Inner class, so row listeners can reach the fragment; every bind creates fresh listeners and
     * a new MusicFolderInfoTask.
     */
    public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

        // Enclosing fragment, reached by the item listeners.
        public final MusicFoldersFragment fragment = MusicFoldersFragment.this;

        public List<FileItem> items;

        public FileAdapter(List<FileItem> items) {
            this.items = items;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public void onBindViewHolder(FileViewHolder holder, int position) {
            // Read at bind time and fixed into the listener, which shows it as n/n or 0/n.
            int totalCount = items.get(position).getTotalCount();
            CompoundButton.OnCheckedChangeListener listener = new MusicFolderCheckListener(this, position, holder, totalCount);
            new MusicFolderInfoTask(this, position, holder, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            holder.nameText.setText(items.get(position).name);
            holder.iconView.setImageResource(R.drawable.folder);
            // File.lastModified returns 0 for a missing path, which formats as the epoch in the
            // device's time zone.
            holder.dateText.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new File(items.get(position).path).lastModified()));
            holder.itemView.setOnClickListener(new OpenMusicFolderListener(this, position));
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
