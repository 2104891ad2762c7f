package app.files.list;

import android.widget.CompoundButton;

import app.model.FileEntry;

/**
 * Writes the checkbox state straight into the shared FileEntry, so it updates the data set itself.
 */
public class TrackCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MusicFragment.TrackAdapter adapter;
    public final int position;

    public TrackCheckListener(MusicFragment.TrackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The position is fixed when the row is bound; it stays valid only while the list is not
        // reordered.
        FileEntry file = adapter.items.get(position);
        file.selected = isChecked;
    }
}
