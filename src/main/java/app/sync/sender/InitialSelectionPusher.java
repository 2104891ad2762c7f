package app.sync.sender;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

/**
 * Spins until SelectionActivity reports every data set ready, then pushes each set's amount and
 * count through the server.
 */
public class InitialSelectionPusher implements Runnable {


    public final MessageSender server;

    public InitialSelectionPusher(MessageSender server) {
        this.server = server;
    }

    @Override
    public void run() {

        while (!SelectionActivity.allDataSetsReady());

        // The first two sets report getCount; the rest report getItemCount.
        server.sendCalls(SelectionActivity.dataSetOne.getAmount(),SelectionActivity.dataSetOne.getCount());
        server.sendVideos(SelectionActivity.dataSetTwo.getAmount(),SelectionActivity.dataSetTwo.getCount());
        server.sendFiles(SelectionActivity.dataSetThree.getAmount(),SelectionActivity.dataSetThree.getItemCount());
        server.sendAudios(SelectionActivity.dataSetFour.getAmount(),SelectionActivity.dataSetFour.getItemCount());
        server.sendImages(SelectionActivity.dataSetFive.getAmount(),SelectionActivity.dataSetFive.getItemCount());
        // dataSetSeven is sent before dataSetSix, so the send order does not follow the numbering.
        server.sendNotes(SelectionActivity.dataSetSeven.getAmount(),SelectionActivity.dataSetSeven.getItemCount());
        server.sendMessages(SelectionActivity.dataSetSix.getAmount(),SelectionActivity.dataSetSix.getItemCount());

    }
}
