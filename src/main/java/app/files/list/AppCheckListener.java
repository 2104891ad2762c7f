/*
 * Mirrors a checkbox onto the app list: each toggle stores the new state in the selected flag of
 * the entry at the position fixed when the row was bound.
 */
package app.files.list;

import android.widget.CompoundButton;

public class AppCheckListener  implements CompoundButton.OnCheckedChangeListener {

    public final AppsFragment.AppAdapter adapter;
    public final int position;

    public AppCheckListener(AppsFragment.AppAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        this.adapter.apps.get(position).selected = isChecked;
    }
}
