/*
 * Spins until SelectionActivity reports all data sets ready. Then it passes each set's total size
 * and a count to the sender in a fixed order: contacts, calendar events, videos, audios, images,
 * applications, documents.
 */
package app.sync.sender;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

public class InitialSelectionPusher implements Runnable {


    public final MessageSender server;

    public InitialSelectionPusher(MessageSender server) {
        this.server = server;
    }

    @Override
    public void run() {

        while (!SelectionActivity.allDataSetsReady());

        // The first two sets report getEntryCount; the rest report getSelectedCount.
        server.sendContacts(SelectionActivity.dataSetOne.getTotalSize(),SelectionActivity.dataSetOne.getEntryCount());
        server.sendCalendarEvents(SelectionActivity.dataSetTwo.getTotalSize(),SelectionActivity.dataSetTwo.getEntryCount());
        server.sendVideos(SelectionActivity.dataSetThree.getTotalSize(),SelectionActivity.dataSetThree.getSelectedCount());
        server.sendAudios(SelectionActivity.dataSetFour.getTotalSize(),SelectionActivity.dataSetFour.getSelectedCount());
        server.sendImages(SelectionActivity.dataSetFive.getTotalSize(),SelectionActivity.dataSetFive.getSelectedCount());
        // Applications come from dataSetSeven and are sent before documents, which come from
        // dataSetSix.
        server.sendApplications(SelectionActivity.dataSetSeven.getTotalSize(),SelectionActivity.dataSetSeven.getSelectedCount());
        server.sendDocuments(SelectionActivity.dataSetSix.getTotalSize(),SelectionActivity.dataSetSix.getSelectedCount());

    }
}
