/*
 * Returns the document screen to the main fragment when the back key is released.
 */
package app.files.list;

import android.view.KeyEvent;
import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

public class DocxBackKeyListener  implements View.OnKeyListener {

    public final DocxFragment fragment;

    public DocxBackKeyListener(DocxFragment docxFragment) {
        this.fragment = docxFragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {

        if(keyEvent.getAction()== KeyEvent.ACTION_UP  && (i == KeyEvent.KEYCODE_BACK)) {

            ((SelectionActivity)fragment.getActivity()).showFragment( new MainFragment());
        }

        // Back press and release are both consumed, so the activity's own back handling does not
        // run here; other keys pass through.
        return i == KeyEvent.KEYCODE_BACK;
    }


}
