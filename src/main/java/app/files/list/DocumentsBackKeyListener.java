package app.files.list;

import android.view.KeyEvent;
import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

/**
 * On back key release, the photo folder list returns to the main fragment.
 */
public class DocumentsBackKeyListener  implements View.OnKeyListener {

    public final FileListFragment owner;

    public DocumentsBackKeyListener(FileListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {

        if(keyEvent.getAction()== KeyEvent.ACTION_UP  && (i == KeyEvent.KEYCODE_BACK)) {

            ( (SelectionActivity)this.owner.getActivity() ).showFragment( new MainFragment());
        }

        // Only back is consumed, so other keys keep their default handling.
        return i == KeyEvent.KEYCODE_BACK;
    }
}
