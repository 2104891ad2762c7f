/*
 * Applies a tap on a video folder row's checkbox to the whole folder at once. It marks the row's
 * FileItem selected or cleared, rewrites the count as n/n or 0/n and the selected size, then sends
 * dataSetThree's totals through sendVideos. VideoFolderInfoTask detaches this listener while it
 * sets the box itself, so that call does not arrive here.
 */
package app.files.list;

import android.widget.CompoundButton;

import app.hotspot.FileUtils;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

/**
 * Row checkbox listener for the video folder list, backed by dataSetThree.
 */
public class VideoFolderCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final VideoFoldersFragment.FileAdapter adapter;
    public final int position;
    public final VideoFoldersFragment.FileAdapter.FileViewHolder holder;
    /**
     * Captured at bind time; with 12 files, a check shows 12/12 and a clear shows 0/12.
     */
    public final int totalCount;


    public VideoFolderCheckListener(VideoFoldersFragment.FileAdapter adapter, int position, VideoFoldersFragment.FileAdapter.FileViewHolder holder, int totalCount) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.totalCount = totalCount;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            adapter.items.get(position).setSelected(true);
            holder.selectedCountText.setText(totalCount + "/" + totalCount);
        } else {
            adapter.items.get(position).setSelected(false);
            holder.selectedCountText.setText("0/" + totalCount);
        }
        // Reread from the item after the change, so it reflects the new selection.
        holder.sizeText.setText(FileUtils.formatSize(adapter.items.get(position).getSelectedSize()));
        adapter.fragment.selectionManager.sendVideos(SelectionActivity.dataSetThree.getTotalSize(), SelectionActivity.dataSetThree.getSelectedCount());
    }
}
