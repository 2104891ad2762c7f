/*
 * Handles a checkbox in SelectionAdapter: it selects or deselects every entry of the bound
 * FileItem and rewrites the row's size and count from that item.
 */
package app.selection;

import android.widget.CompoundButton;

import app.hotspot.FileUtils;

public class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SelectionAdapter adapter;
    public final int position;
    public final SelectionAdapter.ItemViewHolder holder;

    public SelectionCheckListener(SelectionAdapter adapter, int position, SelectionAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // toggle status change
            adapter.items.get(position).setSelected(true);
            holder.size.setText(FileUtils.formatSize(adapter.items.get(position).getSelectedSize()));
            // When checked, the count shows getTotalCount while the size shows getSelectedSize
            // after selecting all.
            holder.count.setText(String.valueOf(adapter.items.get(position).getTotalCount()));
        }
        else {
            // toggle status change
            adapter.items.get(position).setSelected(false);
            holder.size.setText(FileUtils.formatSize(adapter.items.get(position).getSelectedSize()));
            // When unchecked, both texts show whatever selected size and count setSelected(false)
            // leaves.
            holder.count.setText(String.valueOf(adapter.items.get(position).getSelectedCount()));
        }
    }
}
