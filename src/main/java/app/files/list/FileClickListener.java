package app.files.list;

import android.view.View;

/**
 * Placeholder row listener; selection is made only through the checkbox.
 */
public class FileClickListener  implements View.OnClickListener {


    public FileClickListener(FilesFragment.FileAdapter fileAdapter) {

    }

    @Override
    public void onClick(View view) {

        // Row clicks are ignored; selection is done with the checkbox.
    }
}
