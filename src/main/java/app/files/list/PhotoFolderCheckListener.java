/*
 * FileListFragment's adapter builds one of these per bind, with the row's position, holder and
 * total count. The count text comes from that bound total rather than a recount: 12 files give
 * 12/12 on check and 0/12 on clear. The size is reread from the item after the change. The totals
 * sent through sendImages cover the whole dataSetFive, not just this folder.
 */
package app.files.list;

import android.widget.CompoundButton;

import app.hotspot.FileUtils;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

/**
 * Checkbox listener of photo folder rows: toggles the whole folder's selection and refreshes the
 * row and the shared totals.
 */
public class PhotoFolderCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final FileListFragment.FileAdapter adapter;
    public final int position;
    public final FileListFragment.FileAdapter.FileViewHolder holder;
    /**
     * Captured when the row was bound, not reread here.
     */
    public final int totalCount;


    public PhotoFolderCheckListener(FileListFragment.FileAdapter adapter, int position, FileListFragment.FileAdapter.FileViewHolder holder, int totalCount) {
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
        holder.sizeText.setText(FileUtils.formatSize(adapter.items.get(position).getSelectedSize()));
        adapter.fragment.selectionManager.sendImages(SelectionActivity.dataSetFive.getTotalSize(), SelectionActivity.dataSetFive.getSelectedCount());
    }
}
