/*
 * Writes each checkbox toggle of the file list into the selected flag of the entry at the position
 * captured when the row was bound.
 */
package app.files.list;

import android.widget.CompoundButton;

public class FileCheckListener  implements CompoundButton.OnCheckedChangeListener {

     public final FilesFragment.FileAdapter adapter;
     public final int position;

    public FileCheckListener(FilesFragment.FileAdapter fileAdapter, int position) {
        this.adapter = fileAdapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        if(isChecked) this.adapter.files.get(position).selected=true;
        else
        this.adapter.files.get(position).selected=false;
    }
}
