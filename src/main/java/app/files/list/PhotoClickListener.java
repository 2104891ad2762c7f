/*
 * Tap handler for a photo cell that flips the cell's checkbox; PhotoCheckListener then records the
 * change in the FileEntry's selected flag.
 */
package app.files.list;

import android.view.View;

public class PhotoClickListener implements View.OnClickListener {
    public final PhotoFragment.PhotoViewHolder holder;

    public PhotoClickListener(PhotoFragment.PhotoAdapter photoAdapter, PhotoFragment.PhotoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }
    }
}
