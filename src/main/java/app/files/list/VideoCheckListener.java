/*
 * Stores each checkbox toggle of the video grid in the selected flag of the video entry at the
 * bound position; a thumbnail tap also arrives here by toggling the checkbox.
 */
package app.files.list;

import android.widget.CompoundButton;

public class VideoCheckListener    implements CompoundButton.OnCheckedChangeListener {

    public final VideosFragment.VideoAdapter adapter;
    public final int position;

    public VideoCheckListener(VideosFragment.VideoAdapter videoAdapter, int i) {

        this.adapter = videoAdapter;
        this.position = i;
    }


    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {

        if(isChecked) this.adapter.videos.get(position).selected=true;
        else
            this.adapter.videos.get(position).selected=false;
    }
}
