/*
 * Binds a list of FileItem categories to checkbox rows in a RecyclerView. Each bind shows the
 * item's selected size and count and checks the box when every entry is selected. It attaches a
 * SelectionCheckListener for the checkbox and an ItemOpenListener for the row. Both listeners
 * capture the bound position, and a later bind replaces them.
 */
package app.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.hotspot.FileUtils;
import app.model.FileItem;

import com.torteren.clone.copy.old.phone.data.app.R;
import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

import java.util.List;

public class SelectionAdapter extends RecyclerView.Adapter {
    public List<FileItem> items;
    public SelectionActivity activity;

    /**
     * Looks up the row's views by id once per inflated main_recycler_item layout, and recycled
     * rows reuse them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder  {
        public TextView name;
        public ImageView icon;
        public CheckBox checkbox;
        public TextView size;
        public TextView count;


        public ItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_name);

            icon = itemView.findViewById(R.id.item_icon);

            checkbox = itemView.findViewById(R.id.selection_checkbox);

            size = itemView.findViewById(R.id.f_size);

            count = itemView.findViewById(R.id.total_items);

        }
    }

    public SelectionAdapter(Context context, List<FileItem> items) {
        this.items = items;
        // The context must be a SelectionActivity; any other context throws ClassCastException
        // here.
        activity = (SelectionActivity) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_recycler_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder h = (ItemViewHolder) holder;
        h.name.setText(items.get(position).name);
        h.icon.setImageDrawable(items.get(position).icon);
        // Size and count reflect the current selection, not the category totals.
        h.size.setText(FileUtils.formatSize(items.get(position).getSelectedSize()));
        h.count.setText(String.valueOf(items.get(position).getSelectedCount()));
        // Clears a recycled row's old listener before setChecked, so it does not fire for the item
        // the row showed before. An empty category counts as fully selected, since 0 == 0.
        h.checkbox.setOnCheckedChangeListener(null);
        h.checkbox.setChecked(items.get(position).getTotalCount() == items.get(position).getSelectedCount());

        // The new listener captures this bind's position and holder, so toggles act on the item
        // now shown.
        h.checkbox.setOnCheckedChangeListener(new SelectionCheckListener(this, position, h));

        // Tapping the row, outside the checkbox, opens the category's FilesFragment.
        h.itemView.setOnClickListener(new ItemOpenListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
