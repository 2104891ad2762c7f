/*
 * Row click handler for SelectionAdapter: it builds a FilesFragment whose arguments carry the
 * clicked item's name under "name" and asks the SelectionActivity to show it. The position is
 * fixed when the adapter binds the row.
 */
package app.selection;

import android.os.Bundle;
import android.view.View;

import app.files.list.FilesFragment;

public class ItemOpenListener implements View.OnClickListener {
    public final SelectionAdapter adapter;
    public final int position;

    public ItemOpenListener(SelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();
        args.putString("name", adapter.items.get(position).name);
        androidx.fragment.app.Fragment frag = new FilesFragment();
        frag.setArguments(args);
        adapter.activity.showFragment(frag);
    }

}
