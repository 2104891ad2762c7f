/*
 * Checkbox listener bound by PhotoAdapter; it copies the new checked state into the selected flag
 * of the FileEntry at its position in the adapter's list.
 */
package app.files.list;

import android.widget.CompoundButton;

public class PhotoCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PhotoFragment.PhotoAdapter holder;
    public final int position;

    public PhotoCheckListener(PhotoFragment.PhotoAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            holder.items.get(position).selected = true;
        } else {
            holder.items.get(position).selected = false;
        }
    }
}
