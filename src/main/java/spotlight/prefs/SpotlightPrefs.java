/*
 * Opens the app-private spotlight_view_preferences store once, when constructed from a Context.
 */
package spotlight.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SpotlightPrefs {
  public SharedPreferences prefs;

  public SpotlightPrefs(Context context) {
    prefs = context.getSharedPreferences(
        "spotlight_view_preferences", Context.MODE_PRIVATE);
  }
}
