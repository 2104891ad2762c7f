/*
 * Opens ServerActivity from MainActivity on tap. MainActivity is not finished, so Back returns to
 * it.
 */
package app.discovery;

import android.content.Intent;
import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.MainActivity;
import com.torteren.clone.copy.old.phone.data.app.activities.ServerActivity;

public class OpenServerClick implements View.OnClickListener {
    public final MainActivity activity;

    public OpenServerClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The explicit intent names the class directly, so no intent filter is needed.
        Intent i = new Intent(activity, ServerActivity.class);
        activity.startActivity(i);
    }
}
