/*
 * Fills one adapter row's selection flag, entry count and byte size on a worker thread, using the
 * SelectionActivity static data set whose label matches the row. The adapter builds it with fresh
 * arrays holding false, 0 and 0 and starts it on a new thread. run posts a RowHideTask to the main
 * looper, reads at most one data set, then posts a RowRestoreTask. Both tasks receive this loader,
 * so they can reach its arrays, holder, position and listener. Both posts go from the same thread
 * to the same looper, so the hide task runs before the restore task.
 */
package app.selection;

import android.os.Handler;
import android.os.Looper;
import android.widget.CompoundButton;

import app.selection.ItemAdapter;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

public class CategoryLoader implements Runnable {



    /**
     * Built by the adapter for this row. run itself never reads it; it is held for the posted
     * tasks, which receive this loader.
     */
    public final CompoundButton.OnCheckedChangeListener listener;
    // Single-element arrays carry the results from this worker thread to the posted UI tasks.
    public final String[] categories;
    public final boolean[] selected;
    public final int[] counts;
    public final long[] sizes;
    /**
     * Adapter position at bind time. It stays fixed even if the holder is later bound to another
     * row.
     */
    public final int position;
    public final ItemAdapter.ItemViewHolder holder;
    public final ItemAdapter adapter;


    @Override
    public void run() {


        // Posted before any data set is read, so the UI thread may run it while the reads below
        // are still in progress.
        new Handler(Looper.getMainLooper()).post(new RowHideTask(this));


        // The label picks the data set. Matching is exact and case-sensitive, so a label such as
        // "contacts" or any unknown name matches no branch and the arrays keep false, 0 and 0.
        String category = categories[0];

        if (category.equals("Contacts")) {

            // Each branch reads only when that set's loaded flag is set. An unloaded set leaves
            // the defaults in place, so the restore task is still posted with false, 0 and 0.
            if (SelectionActivity.dataSetOne.loaded) {

                selected[0] = SelectionActivity.dataSetOne.isAllSelected();
                // Contacts and Calender Data take the count from getEntryCount. The five branches
                // below take it from getSelectedCount.
                counts[0] = SelectionActivity.dataSetOne.getEntryCount();
                sizes[0] = SelectionActivity.dataSetOne.getTotalSize();

            }
        }

        else if (category.equals("Calender Data")) {

            if (SelectionActivity.dataSetTwo.loaded) {

                selected[0] = SelectionActivity.dataSetTwo.isAllSelected();
                counts[0] = SelectionActivity.dataSetTwo.getEntryCount();
                sizes[0] = SelectionActivity.dataSetTwo.getTotalSize();


            }
        }

        else if (category.equals("Videos")) {

            if (SelectionActivity.dataSetThree.loaded) {

                selected[0] = SelectionActivity.dataSetThree.isAllSelected();
                counts[0] = SelectionActivity.dataSetThree.getSelectedCount();
                sizes[0] = SelectionActivity.dataSetThree.getTotalSize();

            }
        }

        else if (category.equals("Audio")) {

            if (SelectionActivity.dataSetFour.loaded) {

                selected[0] = SelectionActivity.dataSetFour.isAllSelected();
                counts[0] = SelectionActivity.dataSetFour.getSelectedCount();
                sizes[0] = SelectionActivity.dataSetFour.getTotalSize();

            }
        }

        else if (category.equals("Pictures")) {

            if (SelectionActivity.dataSetFive.loaded) {

                selected[0] = SelectionActivity.dataSetFive.isAllSelected();
                counts[0] = SelectionActivity.dataSetFive.getSelectedCount();
                sizes[0] = SelectionActivity.dataSetFive.getTotalSize();

            }
        }

        else if (category.equals("Documents")) {

            if (SelectionActivity.dataSetSix.loaded) {

                selected[0] = SelectionActivity.dataSetSix.isAllSelected();
                counts[0] = SelectionActivity.dataSetSix.getSelectedCount();
                sizes[0] = SelectionActivity.dataSetSix.getTotalSize();


            }
        }

        else if (category.equals("Applications")) {

            if (SelectionActivity.dataSetSeven.loaded) {

                selected[0] = SelectionActivity.dataSetSeven.isAllSelected();
                counts[0] = SelectionActivity.dataSetSeven.getSelectedCount();
                sizes[0] = SelectionActivity.dataSetSeven.getTotalSize();

            }
        }

        // Posted on every path, including when nothing matched or loaded, so each run makes
        // exactly one hide post and one restore post, and the restore post comes after every array
        // write.
        new Handler(Looper.getMainLooper()).post(new RowRestoreTask(this));

    }


    /**
     * Keeps the arrays by reference. onBindViewHolder creates new ones for each bind, so loaders
     * for different rows never share result slots.
     */
    public CategoryLoader(final ItemAdapter adapter, final ItemAdapter.ItemViewHolder holder, final String[] categories,
                          final boolean[] selected, final int[] counts, final long[] sizes, final int position, CompoundButton.OnCheckedChangeListener listener) {
        this.adapter = adapter;
        this.holder = holder;
        this.categories = categories;
        this.selected = selected;
        this.counts = counts;
        this.sizes = sizes;
        this.position = position;
        this.listener = listener;
    }
}
