/*
 * Records the name of each reported device under its key in the discovery screen's endpoint-name
 * map. For the first four devices it also inflates a row showing that name into one of four
 * layouts. The running count lives in the screen's foundCount, so the slot and click handler a
 * device gets depend on how many came before it.
 */
package app.discovery;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.d.b.a.i.a.g;
import c.d.b.a.i.a.i;

import com.torteren.clone.copy.old.phone.data.app.R;
import com.torteren.clone.copy.old.phone.data.app.activities.DiscoveryOld;

public class DeviceFoundListener extends i {
    public final DiscoveryOld discovery;

    public DeviceFoundListener(DiscoveryOld discovery) {
        this.discovery = discovery;
    }

    @Override
    public void a(String key, g info) {
        DiscoveryOld.getEndpointNames(discovery).put(key, info.a);

        // Each found device goes into the next free layout slot
        RelativeLayout lay;
        View view = null;
        View.OnClickListener connect;
        // Slots are 0 to layout1 with ConnectClickListener, 1 to layout4 with
        // ServerConnectClickListener, 2 to layout3 with DiscoveryClickListener, and 3 to layout2
        // with RetryClickListener.
        switch (discovery.foundCount) {
            case 0:
                lay = discovery.findViewById(R.id.layout1);
                // Inflated with no parent and attachToRoot false, so the row is attached only by
                // the addView call below.
                view = discovery.getLayoutInflater().inflate(R.layout.device_layout, null, false);
                TextView tv = view.findViewById(R.id.found_dev_name);
                view.setOnClickListener(new ConnectClickListener(this, view, key, info));
                tv.setText(info.a);
                break;
            case 1:
                lay = discovery.findViewById(R.id.layout4);
                view = discovery.getLayoutInflater().inflate(R.layout.device_layout, null, false);
                tv = view.findViewById(R.id.found_dev_name);
                connect = new ServerConnectClickListener(this, key, info);
                view.setOnClickListener(connect);
                tv.setText(info.a);
                break;
            case 2:
                lay = discovery.findViewById(R.id.layout3);
                view = discovery.getLayoutInflater().inflate(R.layout.device_layout, null, false);
                tv = view.findViewById(R.id.found_dev_name);
                connect = new DiscoveryClickListener(this, key, info);
                view.setOnClickListener(connect);
                tv.setText(info.a);
                break;
            case 3:
                lay = discovery.findViewById(R.id.layout2);
                view = discovery.getLayoutInflater().inflate(R.layout.device_layout, null, false);
                tv = view.findViewById(R.id.found_dev_name);
                connect = new RetryClickListener(this, key, info);
                view.setOnClickListener(connect);
                tv.setText(info.a);
                break;
            // From the fifth device on, the name is still stored, but no row is shown and
            // foundCount stays at 4.
            default:
                return;
        }
        lay.addView(view);
        discovery.foundCount++;

    }

    @Override
    public void a(String s) {

    }
}
