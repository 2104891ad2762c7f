/*
 * Runnable for a CategoryLoader that hides its row's count and size views, but only while the
 * holder still shows the loader's position.
 */
package app.selection;

import android.view.View;

public class RowHideTask implements Runnable {
    public final CategoryLoader owner;

    public RowHideTask(CategoryLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.holder.getAdapterPosition() != owner.position) return;
        owner.holder.count.setVisibility(View.GONE);
        owner.holder.size.setVisibility(View.GONE);
    }
}
