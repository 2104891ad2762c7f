/*
 * Handles a tap on a video folder row. It reads that row's folder path from the adapter's list at
 * the position captured at bind time, puts it in a Bundle under the key "path", and has the
 * hosting SelectionActivity show a new VideosFragment with that Bundle as its arguments.
 */
package app.files.list;

import android.os.Bundle;
import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

/**
 * Opens a folder row of the video folder list in a VideosFragment.
 */
public class OpenVideoFolderListener implements View.OnClickListener {

    public final VideoFoldersFragment.FileAdapter adapter;
    public final int position;


    public OpenVideoFolderListener(VideoFoldersFragment.FileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The cast requires a SelectionActivity host; a detached fragment gives null here.
        SelectionActivity mainActivity = (SelectionActivity) adapter.fragment.getActivity();

        Bundle bundle = new Bundle();
        bundle.putString("path", adapter.items.get(position).path);

        VideosFragment subFolderFragment = new VideosFragment();
        subFolderFragment.setArguments(bundle);

        mainActivity.showFragment(subFolderFragment);
    }
}
