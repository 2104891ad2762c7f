/*
 * Opens ClientActivity from MainActivity on tap. MainActivity is not finished, so Back returns to
 * it.
 */
package app.discovery;

import android.content.Intent;
import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.ClientActivity;
import com.torteren.clone.copy.old.phone.data.app.activities.MainActivity;

public class OpenClientClick implements View.OnClickListener {
    public final MainActivity activity;

    public OpenClientClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The explicit intent names the class directly, so no intent filter is needed.
        Intent i = new Intent(activity, ClientActivity.class);
        activity.startActivity(i);
    }
}
