/*
 * On click, passes the server activity's current input text to its server. The box is not cleared,
 * so repeated clicks send the same text again.
 */
package app.discovery;

import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.ServerActivity;

public class ServerSendClickListener implements View.OnClickListener {
    public final ServerActivity activity;

    public ServerSendClickListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String message = activity.messageInput.getText().toString();
        activity.server.sendMessage(message);
    }
}
