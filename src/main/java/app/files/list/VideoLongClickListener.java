package app.files.list;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * On a long press, opens the video in any app that can view video files.
 */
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
        intent.setDataAndType(Uri.fromFile(new File(adapter.videos.get(position).path)),"video/*");

        try {
            adapter.fragment.startActivity(intent);
        }
        catch (ActivityNotFoundException e ) {
            // Reached when no installed app accepts the intent.
            Toast.makeText(adapter.activity,"No handler for this type of file.",Toast.LENGTH_SHORT).show();
        }

        // Returning true consumes the event, so no click follows the long press.
        return true;
    }
}
