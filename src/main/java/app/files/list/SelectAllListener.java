/*
 * Handles MainFragment's select-all checkbox. Unless MainFragment.busy is set, it marks every
 * entry in all seven SelectionActivity data sets as selected or unselected. It then replaces the
 * shared per-category flags with an all-true or all-false list sized to the fragment's items,
 * notifies the category adapter and sends fresh totals.
 */
package app.files.list;

import android.widget.CompoundButton;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

import java.util.List;

public class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final MainFragment owner;

    public SelectAllListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        List<Boolean> resultFlags;
        // While busy is true a toggle changes only the checkbox itself; the data sets, flags and
        // totals stay as they were.
        if (!MainFragment.busy) {
            if (isChecked) {
                SelectionActivity.dataSetOne.setAllSelected(true);
                SelectionActivity.dataSetTwo.setAllSelected(true);
                SelectionActivity.dataSetThree.setAllSelected(true);
                SelectionActivity.dataSetFour.setAllSelected(true);
                SelectionActivity.dataSetFive.setAllSelected(true);
                SelectionActivity.dataSetSix.setAllSelected(true);
                SelectionActivity.dataSetSeven.setAllSelected(true);
                // Example: with 3 category items the new flags are [true, true, true], a
                // fixed-size list whose elements can be set but not added.
                resultFlags = owner.allSelectedList(Integer.valueOf(owner.items.size()));
            } else {
                SelectionActivity.dataSetOne.setAllSelected(false);
                SelectionActivity.dataSetTwo.setAllSelected(false);
                SelectionActivity.dataSetThree.setAllSelected(false);
                SelectionActivity.dataSetFour.setAllSelected(false);
                SelectionActivity.dataSetFive.setAllSelected(false);
                SelectionActivity.dataSetSix.setAllSelected(false);
                SelectionActivity.dataSetSeven.setAllSelected(false);
                resultFlags = owner.noneSelectedList(Integer.valueOf(owner.items.size()));
            }
            // The static field now holds a new list object, not the old one with its values
            // changed.
            SelectionActivity.resultFlags = resultFlags;
            owner.adapter.notifyDataSetChanged();
            // Runs after the new flags are published so the totals sent reflect the
            // updated selection.
            owner.connectionManager.sendSelectionTotals();
        }
    }
}
