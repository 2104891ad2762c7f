package app.discovery;

import android.content.Intent;

import c.d.b.a.i.a.l;
import c.d.b.a.i.a.m;
import c.d.b.a.i.a.n;
import c.d.b.a.i.a_2;

import com.torteren.clone.copy.old.phone.data.app.activities.DiscoveryOld;
import com.torteren.clone.copy.old.phone.data.app.activities.WifiActivity;

import java.nio.charset.StandardCharsets;

public class WifiInfoListener extends m {
    public final DiscoveryOld discovery;

    public WifiInfoListener(DiscoveryOld discovery) {
        this.discovery = discovery;
    }

    @Override
    public void a(String endpointId, l payload) {
        String message = new String(payload.c, StandardCharsets.UTF_8);
        // Limit 2 keeps later commas in the password, e.g. "net,pa,ss" gives ssid "net" and
        // password "pa,ss"; a message without a comma throws at split[1].
        final String[] split = message.split(",", 2);
        discovery.ssid = split[0];
        discovery.password = split[1];
        a_2.a(discovery.getApplicationContext()).a(endpointId);
        Intent intent = new Intent(discovery, WifiActivity.class);
        intent.putExtra("s", discovery.ssid);
        intent.putExtra("p", discovery.password);
        discovery.startActivity(intent);
    }

    @Override
    public void a(String s, n n) {

    }
}
