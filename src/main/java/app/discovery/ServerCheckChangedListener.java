/*
 * Per-row check listener for ServerActivity.AudioListAdapter. When a row becomes checked, it marks
 * that position in checkedItems and appends the track's path to selectedPaths.
 */
package app.discovery;

import android.widget.CompoundButton;

import com.torteren.clone.copy.old.phone.data.app.activities.ServerActivity;

public class ServerCheckChangedListener implements CompoundButton.OnCheckedChangeListener {
    public final ServerActivity.AudioListAdapter owner;
    public final int position;

    public ServerCheckChangedListener(ServerActivity.AudioListAdapter audioListAdapter, int position) {
        this.owner = audioListAdapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking does nothing, so both checkedItems and selectedPaths keep the entry.
        if (isChecked) {
            owner.activity.checkedItems.put(position, true);
            // Repeated checks add duplicates.
            owner.activity.selectedPaths.add(owner.tracks.get(position).path);
        }
    }
}
