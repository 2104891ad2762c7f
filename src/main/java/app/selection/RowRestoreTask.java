/*
 * Applies the results a CategoryLoader gathered to its row on the main thread. It restores the
 * checkbox, count and size, shows both texts, records the state in resultFlags and sets the
 * select-all box to match the whole list. It does nothing if the holder now shows another
 * position.
 */
package app.selection;

import android.view.View;

import app.files.list.MainFragment;
import app.hotspot.FileUtils;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

public class RowRestoreTask implements Runnable {
    public final CategoryLoader owner;

    public RowRestoreTask(CategoryLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A holder rebound to another row since the loader started shows that row's values.
        if (owner.holder.getAdapterPosition() != owner.position) return;
        // detach the listener so restoring the state does not trigger it
        owner.holder.checkbox.setOnCheckedChangeListener(null);
        // With the listener detached, this setChecked reaches no listener; the values come from
        // index 0 of the loader's arrays.
        owner.holder.checkbox.setChecked(owner.selected[0]);
        owner.holder.count.setText(String.valueOf(owner.counts[0]));
        owner.holder.size.setText(FileUtils.formatSize(owner.sizes[0]));
        owner.holder.count.setVisibility(View.VISIBLE);
        owner.holder.size.setVisibility(View.VISIBLE);
        // Unlike the toggle listener, both outcomes set the select-all box: checked when every
        // flag is true, unchecked otherwise.
        SelectionActivity.resultFlags.set(owner.position, owner.selected[0]);
        if (SelectionActivity.allTrue(SelectionActivity.resultFlags)){
            MainFragment.busy = true;
            owner.adapter.selectAllBox.setChecked(true);
            MainFragment.busy = false;
        }
        else {
            MainFragment.busy = true;
            owner.adapter.selectAllBox.setChecked(false);
            MainFragment.busy = false;
        }
        // Reattaching the loader's listener lets later user taps on this checkbox be handled
        // again.
        owner.holder.checkbox.setOnCheckedChangeListener(owner.listener);
    }
}
