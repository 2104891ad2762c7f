/*
 * When the back key is released in the file list, shows a new DocxFragment, the document group
 * screen, rather than the main fragment.
 */
package app.files.list;

import android.view.KeyEvent;
import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

public class FilesBackKeyListener implements View.OnKeyListener {

    public final FilesFragment fragment;

    public FilesBackKeyListener(FilesFragment filesFragment) {
        this.fragment = filesFragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {

        // Navigation happens on release only, so one back press opens one DocxFragment.
        if(keyEvent.getAction()== KeyEvent.ACTION_UP  && (i == KeyEvent.KEYCODE_BACK)) {

            ((SelectionActivity)fragment.getActivity()).showFragment( new DocxFragment());
        }

        // Only back is consumed.
        return i == KeyEvent.KEYCODE_BACK;
    }

}
