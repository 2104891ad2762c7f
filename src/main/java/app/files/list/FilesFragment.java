/*
 * Lists the files of one document group, picked by the "name" argument, from
 * SelectionActivity.dataSetSix.groups. onCreateView finds the first group whose name equals the
 * argument, takes that group's files list and wraps it in a FileAdapter. Each row shows the name,
 * a type icon, the modification date and the formatted size. Its checkbox writes back into the
 * shared entry through FileCheckListener. Resume gives the root view focus and a listener that
 * goes back to DocxFragment.
 */
package app.files.list;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hotspot.FileUtils;

import androidx.fragment.app.Fragment;

import app.model.FileItem;
import app.model.FileEntry;

import com.torteren.clone.copy.old.phone.data.app.R;
import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FilesFragment extends Fragment {

    public List<FileEntry> files;
    public String groupName;
    public FileAdapter adapter;
    public RecyclerView recyclerView;

    public class FileAdapter extends RecyclerView.Adapter {

        /**
         * Same list object as the fragment's files field and the group's files, so selections land
         * in dataSetSix.
         */
        public List<FileEntry> files;

        public FileAdapter(List<FileEntry> files) {
            this.files = files;
        }

        public class FileViewHolder extends RecyclerView.ViewHolder {

            public TextView nameText;
            public TextView dateText;
            public ImageView icon;
            public CheckBox checkBox;
            public TextView selectedNumber;
            public TextView folderSize;

            public FileViewHolder(View itemView) {
                super(itemView);
                this.nameText = (TextView)itemView.findViewById(R.id.lr_tvFileName);
                this.dateText = (TextView)itemView.findViewById(R.id.lr_tvdate);
                this.icon = (ImageView)itemView.findViewById(R.id.lr_ivFileIcon);
                this.checkBox = (CheckBox)itemView.findViewById(R.id.lr_cbCheck);
                this.selectedNumber = (TextView)itemView.findViewById(R.id.selected_number);
                this.folderSize = (TextView)itemView.findViewById(R.id.folder_size);

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.file_explorer_list_item, viewGroup, false);
            FileViewHolder viewHolder = new FileViewHolder(view);
            // Keeps RecyclerView from returning this holder to its pool for reuse at another
            // position, so a bound checkbox listener does not move to another row.
            viewHolder.setIsRecyclable(false);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

            FileViewHolder vh = (FileViewHolder)viewHolder;
            vh.nameText.setText(this.files.get(i).name);
            ImageView image = vh.icon;
            String input = this.files.get(i).path;
            File file = new File(input);
            int dotIndex = file.getAbsolutePath().lastIndexOf(".");
            String path = file.getAbsolutePath();
            // Picks the icon from the text after the last dot of the absolute path,
            // case-insensitively. "/sdcard/pic.JPG" gives ".JPG", which matches ".jpg", so it gets
            // the image icon. "/sdcard/notes.txt", a directory, or a path with no dot (dotIndex
            // -1) get the doc icon. A dot only in a folder name, as in "/sdcard/a.b/file", yields
            // ".b/file" and also the doc icon.
            int resource = (!(file.isDirectory()) && dotIndex >= 0 && ( (path.substring(dotIndex)).equalsIgnoreCase(".png") || (path.substring(dotIndex)).equalsIgnoreCase(".jpg") )) ? R.drawable.ic_launcher_background : R.drawable.doc;
            image.setImageResource(resource);

            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            // File.lastModified returns 0 for a missing file, which then shows as the start of the
            // epoch in this format.
            vh.dateText.setText(sdf.format(new Date(new File(files.get(i).path).lastModified())));
            vh.selectedNumber.setVisibility(View.GONE);
            // Size is read from disk at bind time; File.length gives 0 for a missing file, and for
            // a directory its value is not defined.
            vh.folderSize.setText(FileUtils.formatSize( new File( this.files.get(i).path ).length()));
            vh.itemView.setOnClickListener( new FileClickListener(this));
            // Restores the stored state before the new FileCheckListener is attached, so restoring
            // does not pass through that listener.
            vh.checkBox.setChecked(this.files.get(i).selected);
            vh.checkBox.setOnCheckedChangeListener( new FileCheckListener(this,i));
        }

        @Override
        public int getItemCount() {
            return this.files.size();
        }

    }

    public FilesFragment() {
        // The result is discarded; this line only reads a value.
        Environment.getExternalStorageDirectory().toString();
    }


    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new FilesBackKeyListener( this ));

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

         // Requires arguments with a "name" entry; without a Bundle, getArguments returns null and
         // this line throws.
         groupName = getArguments().getString("name");

        View view = inflater.inflate(com.torteren.clone.copy.old.phone.data.app.R.layout.fragment_files, container, false);

        this.recyclerView = (RecyclerView)view.findViewById(com.torteren.clone.copy.old.phone.data.app.R.id.file_recycler);
        this.recyclerView.setLayoutManager(new LinearLayoutManager( getContext() ));

        // If no group of dataSetSix has this name, group stays null and reading its files below
        // throws a NullPointerException.
        FileItem group = null;
        // The first match wins when several groups share a name; equals is case-sensitive.
        for (FileItem candidate : SelectionActivity.dataSetSix.groups) {
            if (candidate.name.equals(groupName)) {
                group = candidate;
                break;
            }
        }

        files = group.files;

        this.adapter = new FileAdapter(this.files);
        this.recyclerView.setAdapter(this.adapter);

        return view;
    }


}
