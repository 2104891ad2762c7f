/*
 * Shows a checkable list of categories and a label for the link to another device. onCreateView
 * builds the categories with FileUtils, wires the adapter, select-all box and proceed button, and
 * registers the fragment with the MessageSender singleton. That singleton's showConnected callback
 * posts a label update and sends selection totals. onResume registers a ConnectionListener for the
 * resumed period and starts two worker threads: one waits for SelectionActivity's data sets and
 * then swaps the loading panel for the main layout, the other posts a totals refresh. Per-category
 * flags live in the static SelectionActivity.resultFlags, so they outlast recreated views.
 */
package app.files.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ConnectionCallback;
import app.model.Category;
import app.model.ListenerRegistry;
import app.hotspot.FileUtils;
import app.selection.ItemAdapter;
import app.sync.sender.MessageSender;

import androidx.fragment.app.Fragment;

import com.torteren.clone.copy.old.phone.data.app.R;
import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

import java.util.Arrays;
import java.util.List;

public class MainFragment extends Fragment implements ConnectionCallback {
    /**
     * Static, so it is shared by every instance; SelectAllListener ignores checkbox changes while
     * it is true.
     */
    public static Boolean busy = Boolean.valueOf(false);
    public TextView connectedText;
    public MessageSender connectionManager;
    public View rootView;

    public RecyclerView recyclerView;
    public List<Category> items;
    public ItemAdapter adapter;
    public Button proceedButton;
    public CheckBox selectAllBox;

    public RelativeLayout mainLayout;
    public RelativeLayout loadingPanel;
    public ConnectionListener connectionListener;

    /**
     * Builds a fixed-size list of num true values, for example 3 gives [true, true, true];
     * elements can be set, but add or remove throws UnsupportedOperationException, and a null num
     * fails when unboxed.
     */
    public List<Boolean> allSelectedList(Integer num) {
        Boolean[] boolArr = new Boolean[num];
        Arrays.fill(boolArr, Boolean.valueOf(true));
        return Arrays.asList(boolArr);
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_main, viewGroup, false);
        this.rootView = rootView;

        mainLayout = rootView.findViewById(R.id.main_Rlayout);
        connectionManager = MessageSender.getInstance();
        // The fragment is added to the sender's callback list each time the view is created;
        // onDestroyView removes it.
        connectionManager.observers.add(this);
        FrameLayout placeholder = rootView.findViewById(R.id.my_placeholder);
        recyclerView = rootView.findViewById(R.id.main_recycler);
        connectedText = rootView.findViewById(R.id.connected_dev);
        selectAllBox = rootView.findViewById(R.id.selection_checkbox_all);
        loadingPanel = rootView.findViewById(R.id.loading_items_pb);
        proceedButton = rootView.findViewById(R.id.proceed_button1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        items = FileUtils.buildCategories(getContext());
        // Flags are created only when none exist, so selections kept in the static field survive
        // view recreation; on a first start every category begins selected.
        if (SelectionActivity.resultFlags == null) {
            SelectionActivity.resultFlags = allSelectedList(Integer.valueOf(items.size()));
        }

        // Checked before SelectAllListener is attached below, so this initial state does not run
        // the select-all logic.
        selectAllBox.setChecked(true);
        adapter = new ItemAdapter(getContext(), items, SelectionActivity.resultFlags, selectAllBox);
        recyclerView.setAdapter(adapter);
        proceedButton.setOnClickListener(new RootButtonListener(this));
        selectAllBox.setOnCheckedChangeListener(new SelectAllListener(this));
        connectedText.setText("Waiting For Device to Connect");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        proceedButton.setClickable(true);
        connectionListener = new ConnectionListener(this);
        // Added here and removed in onPause, so the registry holds this listener only while the
        // fragment is resumed; each resume adds a new instance.
        ListenerRegistry.listeners.add(connectionListener);
        new Thread(new WaitForReadyTask(this)).start();
        new Thread(new PostRefreshTask(this)).start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle i = getArguments();
        if (i != null) {
            String str = "param1";
            i.getString(str);
            String str2 = "param2";
            i.getString(str2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ListenerRegistry.listeners.remove(connectionListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the add in onCreateView, so the sender's observer list no longer holds this
        // fragment once its views are destroyed.
        connectionManager.observers.remove(this);
    }

    /**
     * Counterpart of allSelectedList filled with false; SelectAllListener uses it when select-all
     * is cleared.
     */
    public List<Boolean> noneSelectedList(Integer num) {
        Boolean[] boolArr = new Boolean[num];
        Arrays.fill(boolArr, Boolean.valueOf(false));
        return Arrays.asList(boolArr);
    }

    @Override
    public void showConnected(String text) {
        // Callers may be off the UI thread, so the label update is posted while sendSelectionTotals
        // runs directly on the calling thread.
        new Handler(Looper.getMainLooper()).post(new ConnectedTextTask(this, text));
        connectionManager.sendSelectionTotals();
    }
}
