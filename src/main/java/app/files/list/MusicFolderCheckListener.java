/*
 * Applies a tap on a music folder row's checkbox to the whole folder at once. It marks the row's
 * FileItem selected or cleared, rewrites the row's count as n/n or 0/n along with its selected
 * size, then reports the data set's new totals. MusicFolderInfoTask detaches this listener while
 * it sets the box itself, so that call does not arrive here.
 */
package app.files.list;

import android.widget.CompoundButton;

import app.hotspot.FileUtils;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

/**
 * Row checkbox listener for the music folder list, backed by dataSetFour.
 */
public class MusicFolderCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final MusicFoldersFragment.FileAdapter adapter;
    public final int position;
    public final MusicFoldersFragment.FileAdapter.FileViewHolder holder;
    /**
     * Captured at bind time; with 12 files, a check shows 12/12 and a clear shows 0/12.
     */
    public final int totalCount;


    public MusicFolderCheckListener(MusicFoldersFragment.FileAdapter adapter, int position, MusicFoldersFragment.FileAdapter.FileViewHolder holder, int totalCount) {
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
        // Reread from the item after the change, so a clear normally shows the size of nothing
        // selected.
        holder.sizeText.setText(FileUtils.formatSize(adapter.items.get(position).getSelectedSize()));
        // Totals go out through sendAudios, as in onResume of this fragment.
        adapter.fragment.selectionManager.sendAudios(SelectionActivity.dataSetFour.getTotalSize(), SelectionActivity.dataSetFour.getSelectedCount());
    }
}
