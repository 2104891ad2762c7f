/*
 * Dismisses the given AlertDialog on click. The SelectionActivity argument is accepted but not
 * kept, so the dialog is the only reference this listener holds.
 */
package app.discovery;

import android.app.AlertDialog;
import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(SelectionActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
