/*
 * On a long press of a video thumbnail, opens the bound file in an external viewer through a
 * content URI, or shows a message when no app can take it.
 */
package app.files.list;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class VideoLongClickListener implements View.OnLongClickListener {

    public final VideosFragment.VideoAdapter adapter;
    public final int position;

    public VideoLongClickListener(VideosFragment.VideoAdapter videoAdapter, int i) {
        this.adapter = videoAdapter;
        this.position = i;
    }

    @Override
    public boolean onLongClick(View view) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".files"; it must match a FileProvider declared
        // for the app whose paths cover this file, otherwise getUriForFile throws
        // IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(view.getContext(), view.getContext().getPackageName() + ".files", new File(adapter.videos.get(position).path)),"video/*");
        // The viewer reads the file through the app's provider, which grants it for this intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            adapter.fragment.startActivity(intent);
        }
        catch (ActivityNotFoundException e ) {
            Toast.makeText(adapter.activity,"No handler for this type of file.",Toast.LENGTH_SHORT).show();
        }

        // Returning true consumes the long press, so lifting the finger does not also fire the
        // thumbnail's click listener and toggle the checkbox.
        return true;
    }
}
