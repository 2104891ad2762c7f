/*
 * Client screen. onCreate binds the message views, fetches or creates the shared ClientManager,
 * registers a ClientActivityHolder wrapping this activity, starts the manager and attaches a
 * ClientSendClickListener to the send button. showMessage displays text, and onDestroy stops the
 * manager.
 */
package com.torteren.clone.copy.old.phone.data.app.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.client.ClientManager;
import app.discovery.ClientActivityHolder;
import app.discovery.ClientSendClickListener;
import app.network.socket.SocketClient;

import com.torteren.clone.copy.old.phone.data.app.R;

public class ClientActivity extends AppCompatActivity
{

    public Button sendButton;
    public TextView messageView;
    public EditText messageInput;

    public SocketClient socketClient;
    public ClientManager clientManager;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client);

        messageView = findViewById(R.id.tv_clients_msg);
        messageInput = findViewById(R.id.etv_client_msg);
        sendButton = findViewById(R.id.btn_sendClient);

        Context context = getApplicationContext();

        // The manager lives in a static field, so it outlives this activity. It is built from the
        // application context, not the activity.
        if (ClientManager.instance == null)
            ClientManager.instance = new ClientManager(context);

        clientManager = ClientManager.instance;

        // A listener is added each time the activity is created; onDestroy stops the manager, which
        // clears them all.
        clientManager.listeners.add(new ClientActivityHolder(this));
        clientManager.start();

        sendButton.setOnClickListener(new ClientSendClickListener(this));

    }

    /**
     * Replaces the whole text of messageView rather than appending, and needs onCreate to have
     * bound that view.
     */
    public void showMessage(String message)
    {
        messageView.setText(message);
    }

    @Override
    public void onDestroy()
    {
       // clientManager is null only if onCreate failed before assigning it.
       if (clientManager != null)
           clientManager.stop();

       super.onDestroy();
    }
}
