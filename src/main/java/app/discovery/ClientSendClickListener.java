/*
 * On click, passes the client activity's current input text to its socket client. The box is not
 * cleared, so an empty box sends an empty string and repeated clicks resend the same text.
 */
package app.discovery;

import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.ClientActivity;

public class ClientSendClickListener implements View.OnClickListener {
    public final ClientActivity activity;

    public ClientSendClickListener(ClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String message = activity.messageInput.getText().toString();
        activity.socketClient.sendMessage(message);
    }
}
