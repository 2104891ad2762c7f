/*
 * Binds a list of Category entries to rows that show a name, an icon, a size, an item count and a
 * checkbox. Each bind creates a CategoryToggleListener, starts a CategoryLoader thread to fill the
 * row's totals, and attaches an ItemClickListener for the position. onCreateViewHolder replaces
 * interstitialAd and calls loadAd. The click listener and the ad action classes reach that field
 * through this adapter.
 */
package app.selection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Category;
import app.sync.sender.MessageSender;
import c.d.b.a.a.d_2;
import c.d.b.a.a.e_2;
import c.d.b.a.a.h_2;

import com.torteren.clone.copy.old.phone.data.app.R;
import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {


    public CheckBox selectAllBox;
    /**
     * Holds the caller's list itself, so getItemCount and every lookup by position read that same
     * list.
     */
    public List<Category> items = null;
    public MessageSender settings;
    public SelectionActivity activity;
    /**
     * Null until the first onCreateViewHolder. After that it is replaced on each holder creation,
     * and readers always get the latest instance.
     */
    public h_2 interstitialAd;


    public static class ItemViewHolder extends RecyclerView.ViewHolder {


        public TextView size;
        public CheckBox checkbox;
        public ImageView iconView;
        public TextView nameView;
        public TextView count;

        public ItemViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.item_name);
            this.iconView = view.findViewById(R.id.item_icon);
            this.checkbox = view.findViewById(R.id.selection_checkbox);
            this.size = view.findViewById(R.id.f_size);
            this.count = view.findViewById(R.id.total_items);
        }
    }

    public ItemAdapter(Context context, List<Category> dataSet, List<Boolean> selection, CheckBox all_check) {
        this.settings = MessageSender.getInstance();
        this.items = dataSet;
        this.selectAllBox = all_check;
        // The cast means any context other than a SelectionActivity throws ClassCastException
        // here.
        this.activity = (SelectionActivity) context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressLint({"SetTextI18n", "StaticFieldLeak"})
    public void onBindViewHolder(final ItemAdapter.ItemViewHolder holder, final int position) {

        // Created anew on every bind with this position and holder, and handed to the loader
        // rather than set on the checkbox here.
        final CompoundButton.OnCheckedChangeListener listener = new CategoryToggleListener(this, position, holder);

        holder.nameView.setText(items.get(position).name);
        holder.iconView.setImageDrawable(items.get(position).icon);


        // New arrays for each bind. A row whose data set matches nothing or is not loaded ends
        // with false, 0 and 0.
        final String[] category = {items.get(position).name};
        final boolean[] selected = {false};
        final int[] count = {0};
        final long[] size = {0};

        // A new thread starts on every bind; a late result for the row a recycled holder showed
        // earlier is dropped by the posted tasks.
        new Thread(new CategoryLoader(this, holder, category, selected, count, size, position, listener)).start();

        // Replaces the previous click listener, so a recycled holder responds with its current
        // position.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position));

    }


    /**
     * Builds e_2 with d_2.a() and passes its a field to interstitialAd.a_4.a. Before the first
     * onCreateViewHolder interstitialAd is null, so calling this earlier throws
     * NullPointerException.
     */
    public void loadAd(){
        d_2 builder = new d_2();
        e_2 adRequest = builder.a();
        interstitialAd.a_4.a(adRequest.a);
    }

    @Override
    public ItemAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent_v, int viewType) {
        View itemView = LayoutInflater.from(parent_v.getContext()).inflate(R.layout.main_recycler_item, parent_v, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(itemView);
        // Runs for every holder created, so each one sets up a new instance from
        // R.string.interstitial and starts a load. Listeners read the field at click time, so they
        // use the newest instance.
        interstitialAd = new h_2(activity);
        interstitialAd.a(activity.getResources().getString(R.string.interstitial));
        loadAd();
        return itemViewHolder;
    }
}
