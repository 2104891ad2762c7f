package app.files.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * A long press opens the photo in an external viewer instead of toggling it.
 */
public class PhotoLongClickListener implements View.OnLongClickListener {
    public final PhotoFragment.PhotoAdapter holder;
    public final int position;

    public PhotoLongClickListener(PhotoFragment.PhotoAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(holder.items.get(position).path)), "image/*");
        holder.fragment.startActivity(intent);
        // Returning false leaves the long click unconsumed, so other handlers may still run.
        return false;
    }
}
