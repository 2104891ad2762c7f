/*
 * Fetches one video folder row's selected and total counts and formatted selected size on a pool
 * thread, then applies them to the bound holder on the main thread. VideoFoldersFragment's adapter
 * starts one per bind, handing it the row's VideoFolderCheckListener, which is reattached only
 * after the checkbox state has been set.
 */
package app.files.list;

import android.os.AsyncTask;
import android.widget.CompoundButton;

import app.hotspot.FileUtils;

/**
 * Background read of a row's selection counts and size for the video folder list.
 */
public class VideoFolderInfoTask extends AsyncTask<Void, Void, Void> {

    public final VideoFoldersFragment.FileAdapter adapter;
    public final int position;
    public final VideoFoldersFragment.FileAdapter.FileViewHolder holder;
    public final CompoundButton.OnCheckedChangeListener listener;

    /**
     * doInBackground writes these and onPostExecute reads them; AsyncTask makes the writes visible
     * to the main thread.
     */
    public boolean allSelected;
    public int totalCount;
    public int selectedCount;
    public String sizeText;

    public VideoFolderInfoTask(VideoFoldersFragment.FileAdapter adapter, int position, VideoFoldersFragment.FileAdapter.FileViewHolder holder, CompoundButton.OnCheckedChangeListener listener) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Uses the bind-time position; onPostExecute skips a holder rebound to another row since.
        selectedCount = adapter.items.get(position).getSelectedCount();
        totalCount = adapter.items.get(position).getTotalCount();
        sizeText = FileUtils.formatSize(adapter.items.get(position).getSelectedSize());
        // Zero files gives 0 == 0, so an empty folder shows checked.
        allSelected = selectedCount == totalCount;
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        // A recycled or removed holder reports another position, or NO_POSITION, so the stale
        // result is dropped.
        if (holder.getAdapterPosition() != position) return;
        // Without detaching, setChecked(false) on a recycled box that was checked would fire the
        // listener and clear a partial selection such as 3 of 5.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(allSelected);
        holder.checkBox.setOnCheckedChangeListener(listener);
        holder.selectedCountText.setText(selectedCount + "/" + totalCount);
        holder.sizeText.setText(sizeText);
    }
}
