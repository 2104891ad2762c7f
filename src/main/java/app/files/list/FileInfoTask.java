/*
 * Reads one photo folder row's selection counts and selected size off the main thread, then writes
 * them into that row's views. The adapter starts one task for each bind. doInBackground fills the
 * result fields from the row's FileItem, and onPostExecute copies them into the holder, swapping
 * the bound checkbox listener out and back in around setChecked.
 */
package app.files.list;

import android.os.AsyncTask;
import android.widget.CompoundButton;

import app.hotspot.FileUtils;

public class FileInfoTask extends AsyncTask<Void, Void, Void> {

    public final FileListFragment.FileAdapter adapter;
    public final int position;
    public final FileListFragment.FileAdapter.FileViewHolder holder;
    public final CompoundButton.OnCheckedChangeListener listener;

    /**
     * doInBackground writes these results and onPostExecute reads them; AsyncTask makes the writes
     * visible to the main thread.
     */
    public boolean allSelected;
    public int totalCount;
    public int selectedCount;
    public String sizeText;

    public FileInfoTask(FileListFragment.FileAdapter adapter, int position, FileListFragment.FileAdapter.FileViewHolder holder, CompoundButton.OnCheckedChangeListener listener) {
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
        // Runs on a pool thread; position is the one passed at bind time, so onPostExecute leaves a
        // holder that was rebound to another row meanwhile alone.
        selectedCount = adapter.items.get(position).getSelectedCount();
        totalCount = adapter.items.get(position).getTotalCount();
        sizeText = FileUtils.formatSize(adapter.items.get(position).getSelectedSize());
        // An empty folder gives 0 == 0, so its box shows checked.
        allSelected = selectedCount == totalCount;
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        if (holder.getAdapterPosition() != position) return;
        // Detach first. A recycled box that was checked would otherwise fire on setChecked(false)
        // and clear a partial selection such as 3 of 5.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(allSelected);
        holder.checkBox.setOnCheckedChangeListener(listener);
        holder.selectedCountText.setText(selectedCount + "/" + totalCount);
        holder.sizeText.setText(sizeText);
    }
}
