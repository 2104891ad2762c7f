/*
 * Resets the selection screen's shared static state. It creates seven ListenerRegistry instances,
 * one for each export type used here (contacts, calendar, video, audio, image, document and
 * application), each built with the application context, and sets selectedItems to an empty list.
 * Because these fields are static, running it replaces any selection left by an earlier instance
 * of the activity.
 */
package app.discovery;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

import java.util.ArrayList;

import app.model.ListenerRegistry;
import app.hotspot.ExportType;

public class SelectionInitRunnable implements Runnable {
    public final SelectionActivity activity;

    public SelectionInitRunnable(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Using the application context keeps these static fields from referencing the activity
        // after it is destroyed.
        SelectionActivity.dataSetOne = new ListenerRegistry(activity.getApplicationContext(), ExportType.ContactsCsv);
        SelectionActivity.dataSetTwo = new ListenerRegistry(activity.getApplicationContext(), ExportType.CalendarCsv);
        SelectionActivity.dataSetThree = new ListenerRegistry(activity.getApplicationContext(), ExportType.VideoType);
        SelectionActivity.dataSetFour = new ListenerRegistry(activity.getApplicationContext(), ExportType.AudioType);
        SelectionActivity.dataSetFive = new ListenerRegistry(activity.getApplicationContext(), ExportType.ImageType);
        SelectionActivity.dataSetSix = new ListenerRegistry(activity.getApplicationContext(), ExportType.DocumentType);
        SelectionActivity.dataSetSeven = new ListenerRegistry(activity.getApplicationContext(), ExportType.ApplicationType);
        SelectionActivity.selectedItems = new ArrayList<>();
    }
}
