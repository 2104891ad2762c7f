/*
 * Flips the video checkbox when its thumbnail is tapped; setChecked fires the checkbox's own
 * listener, which records the new state in the entry.
 */
package app.files.list;

import android.view.View;
import android.widget.CheckBox;

public class VideoThumbClickListener  implements View.OnClickListener {

    public final VideosFragment.VideoViewHolder holder;

    public VideoThumbClickListener(VideosFragment.VideoAdapter videoAdapter, VideosFragment.VideoViewHolder vi) {
        this.holder = vi;
    }

    @Override
    public void onClick(View view) {

        if(holder.checkBox.isChecked())  holder.checkBox.setChecked(false);
        else holder.checkBox.setChecked(true);

    }
}
