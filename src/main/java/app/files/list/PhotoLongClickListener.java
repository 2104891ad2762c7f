/*
 * Long-press handler for photo thumbnails that opens the file at its adapter position in an
 * external viewer, through a content URI built by FileProvider.
 */
package app.files.list;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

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
        // The authority is the package name plus ".files", so a FileProvider must be declared with
        // exactly that authority and must cover the file's directory.
        intent.setDataAndType(FileProvider.getUriForFile(view.getContext(), view.getContext().getPackageName() + ".files", new File(holder.items.get(position).path)), "image/*");
        // The viewer reads the file through the app's provider, which grants it for this intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        holder.fragment.startActivity(intent);
        // Returning false reports the long press as not consumed.
        return false;
    }
}
