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

import b.k.a.j;

import app.model.FileItem;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

import java.util.List;

/**
 * Lists the document groups of dataSetSix; back returns to the main fragment.
 */
public class DocxFragment extends  j {

    public MessageSender loader;
    public View view;
    public RecyclerView recyclerView;

    @Override
    public void A() {
        this.F = true;
        // Sends the current document selection every time the fragment resumes, including when the
        // user returns from a file list. loader is set in the view-creation method, which runs
        // before resume.
        this.loader.sendMessages(SelectionActivity.dataSetSix.getSelectedItems(),SelectionActivity.dataSetSix.getSelectedCount());
        this.H.setFocusableInTouchMode(true);
        this.H.requestFocus();
        this.H.setOnKeyListener( new DocxBackKeyListener( this ));

    }



    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        if(this.g_3!=null) {
            // The argument values are read but not kept.
            this.g_3.getString("param1");
            this.g_3.getString("param2");
        }
    }

    @Override
    public void y() {
        this.F = true;
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(com.torteren.clone.copy.old.phone.data.app.R.layout.fragment_docx, container, false);

        loader = MessageSender.getInstance();

        recyclerView = (RecyclerView)this.view.findViewById(com.torteren.clone.copy.old.phone.data.app.R.id.main_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.j()));

        List<FileItem> docs = SelectionActivity.dataSetSix.groups;
        final SelectionAdapter adapter = new SelectionAdapter(j(),docs);

        recyclerView.setAdapter(adapter);

        return this.view;
    }

}
