/*
 * Lists the document groups of SelectionActivity.dataSetSix one per row through a
 * SelectionAdapter. Each resume reports that data set's total size and selected count through the
 * MessageSender. It then gives the root view focus and a back-key listener that returns to the
 * main fragment.
 */
package app.files.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.selection.SelectionAdapter;
import app.sync.sender.MessageSender;

import androidx.fragment.app.Fragment;

import app.model.FileItem;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

import java.util.List;

public class DocxFragment extends Fragment {

    /**
     * Obtained through MessageSender.getInstance in onCreateView and reused by every later resume.
     */
    public MessageSender sender;
    public View view;
    public RecyclerView recyclerView;

    @Override
    public void onResume() {
        super.onResume();
        // Sends the current document selection every time the fragment resumes, including when the
        // user returns from a file list. sender is set in the view-creation method, which runs
        // before resume.
        this.sender.sendDocuments(SelectionActivity.dataSetSix.getTotalSize(),SelectionActivity.dataSetSix.getSelectedCount());
        getView().setFocusableInTouchMode(true);
        // Focus is needed for the root view to receive key events at all.
        getView().requestFocus();
        getView().setOnKeyListener( new DocxBackKeyListener( this ));

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(com.torteren.clone.copy.old.phone.data.app.R.layout.fragment_docx, container, false);

        sender = MessageSender.getInstance();

        recyclerView = (RecyclerView)this.view.findViewById(com.torteren.clone.copy.old.phone.data.app.R.id.main_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Passes the groups list itself, so the adapter works on the same objects that dataSetSix
        // reports from on resume.
        List<FileItem> docs = SelectionActivity.dataSetSix.groups;
        final SelectionAdapter adapter = new SelectionAdapter(getContext(),docs);

        recyclerView.setAdapter(adapter);

        return this.view;
    }

}
