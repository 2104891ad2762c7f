/*
 * Reacts to a category row's checkbox in ItemAdapter. Its position indexes both
 * SelectionActivity.resultFlags and owner.items, and the item's name picks which static data set,
 * row texts and settings entry change. Contacts, calendar and videos are computed inline on the
 * calling thread. Audio, pictures, documents and applications are handed to a new thread whose
 * task posts the row update back to the main looper.
 */
package app.selection;

import android.widget.CompoundButton;

import app.files.list.MainFragment;
import app.hotspot.FileUtils;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

public class CategoryToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Adapter that supplies items, selectAllBox and settings.
     */
    public final ItemAdapter owner;
    /**
     * Row index fixed at construction; it indexes resultFlags and owner.items.
     */
    public final int position;
    /**
     * Row views written here and, later, by the count tasks' posted UI updates.
     */
    public final ItemAdapter.ItemViewHolder holder;

    public CategoryToggleListener(ItemAdapter adapter, int position, ItemAdapter.ItemViewHolder holder) {
        this.position = position;
        owner = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {

            // view toggle status change
            SelectionActivity.resultFlags.set(this.position, true);
            // The select-all box is checked only once every flag is true; while any flag stays
            // false it is left untouched.
            if (SelectionActivity.allTrue(SelectionActivity.resultFlags)) {
                // busy is true only for the duration of setChecked, so anything that reads
                // MainFragment.busy while the select-all box changes sees true.
                MainFragment.busy = true;
                owner.selectAllBox.setChecked(true);
                MainFragment.busy = false;
            }
            String data = owner.items.get(this.position).name;
            // A String switch matches with equals, so each label, including "Calender Data", must
            // equal the item name exactly; an unmatched name falls to default.
            switch (data) {
                case "Contacts":
                    // Contacts and calendar rows show getEntryCount as the count, while videos use
                    // getTotalCount.
                    SelectionActivity.dataSetOne.setAllSelected(true);
                    holder.count.setText(String.valueOf(SelectionActivity.dataSetOne.getEntryCount()));
                    holder.size.setText(FileUtils.formatSize(SelectionActivity.dataSetOne.getTotalSize()));
                    // Settings receives the same size and count that the row now displays.
                    owner.settings.updateContacts(SelectionActivity.dataSetOne.getTotalSize(), SelectionActivity.dataSetOne.getEntryCount());
                    break;
                case "Messages":
                case "Call Logs":
                    break;
                case "Calender Data":
                    SelectionActivity.dataSetTwo.setAllSelected(true);
                    holder.count.setText(String.valueOf(SelectionActivity.dataSetTwo.getEntryCount()));
                    holder.size.setText(FileUtils.formatSize(SelectionActivity.dataSetTwo.getTotalSize()));
                    owner.settings.updateCalendar(SelectionActivity.dataSetTwo.getTotalSize(), SelectionActivity.dataSetTwo.getEntryCount());
                    break;
                case "Videos":
                    SelectionActivity.dataSetThree.setAllSelected(true);
                    // Count and size are read once and reused for both the row and settings.
                    int number = SelectionActivity.dataSetThree.getTotalCount();
                    long size = SelectionActivity.dataSetThree.getTotalSize();
                    this.holder.size.setText(FileUtils.formatSize(size));
                    this.holder.count.setText("" + number);
                    owner.settings.updateVideos(size,number);
                    break;
                default:
                    // the remaining categories are counted off the main thread
                    Thread scanTask;
                    if (data.equals("Audio")) {
                        scanTask = new Thread(new AudioCountTask(this));
                    }
                    else if (data.equals("Pictures")){
                        scanTask = new Thread(new PicturesCountTask(this));
                    }
                    else if (data.equals("Documents")){
                        scanTask = new Thread(new DocumentsCountTask(this));
                    }
                    else if (data.equals("Applications")) {
                        scanTask = new Thread(new ApplicationsCountTask(this));
                    }
                    else {
                        // Any other name returns without starting a thread; the flag and
                        // select-all box were already updated above.
                        return;
                    }
                    // Each check starts a fresh thread, so checking the same row twice runs two
                    // tasks over the same data set.
                    scanTask.start();
                    break;
            }
        }
        else {

            // view toggle status change
            SelectionActivity.resultFlags.set(this.position, false);
            if (!SelectionActivity.allTrue(SelectionActivity.resultFlags)) {
                MainFragment.busy = true;
                // Unchecking a category clears the select-all box whenever allTrue fails, guarded
                // by busy as in the checked branch.
                owner.selectAllBox.setChecked(false);
                MainFragment.busy = false;
            }

            String data = owner.items.get(position).name;
            // Each of the nine cases resets its row to zero and reports 0,0 to settings. Contacts,
            // Messages, Call Logs and Calender Data show a plain "0" size, while the others show
            // FileUtils.formatSize(0). A name matching no case changes only the flag and the box.
            switch (data) {
                case "Contacts":
                    SelectionActivity.dataSetOne.setAllSelected(false);
                    holder.count.setText("0");
                    holder.size.setText("0");
                    owner.settings.updateContacts(0,0);
                    break;
                case "Messages":
                    holder.count.setText("0");
                    holder.size.setText("0");
                    owner.settings.updateMessages(0,0);
                    break;
                case "Call Logs":
                    holder.count.setText("0");
                    holder.size.setText("0");
                    owner.settings.updateCallLogs(0,0);
                    break;
                case "Calender Data":
                    SelectionActivity.dataSetTwo.setAllSelected(false);
                    holder.count.setText("0");
                    holder.size.setText("0");
                    owner.settings.updateCalendar(0,0);
                    break;
                case "Videos":
                    SelectionActivity.dataSetThree.setAllSelected(false);
                    this.holder.size.setText(FileUtils.formatSize(0));
                    this.holder.count.setText("0");
                    owner.settings.updateVideos(0,0);
                    break;
                case "Audio":
                    SelectionActivity.dataSetFour.setAllSelected(false);
                    this.holder.size.setText(FileUtils.formatSize(0));
                    this.holder.count.setText("0");
                    owner.settings.updateAudio(0,0);
                    break;
                case "Pictures":
                    SelectionActivity.dataSetFive.setAllSelected(false);
                    this.holder.size.setText(FileUtils.formatSize(0));
                    this.holder.count.setText("0");
                    owner.settings.updatePictures(0,0);
                    break;
                case "Documents":
                    SelectionActivity.dataSetSix.setAllSelected(false);
                    this.holder.size.setText(FileUtils.formatSize(0));
                    this.holder.count.setText("0");
                    owner.settings.updateDocuments(0,0);
                    break;
                case "Applications":
                    SelectionActivity.dataSetSeven.setAllSelected(false);
                    this.holder.size.setText(FileUtils.formatSize(0));
                    this.holder.count.setText("0");
                    owner.settings.updateApplications(0,0);
                    break;
            }
        }
    }
}
