/*
 * Tests the spotlight overlay that StartActivity shows on first start, stepping the main looper in
 * 16 ms increments. The first test taps the centre of the start button and checks that
 * RoleActivity starts, that the shown flag is stored and the panel goes, and that a later activity
 * shows none. The second test checks that an outside tap is ignored early and dismisses later, and
 * that back closes the overlay without finishing the activity.
 */
package app.ui.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torteren.clone.copy.old.phone.data.app.activities.RoleActivity;
import com.torteren.clone.copy.old.phone.data.app.activities.StartActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class StartSpotlightTest {

  /**
   * Each step idles the main looper for 16 ms, so animations move by frames times 16 ms of clock
   * time; for example, advance(200) moves 3.2 s.
   */
  private static void advance(int frames) {
    for (int i = 0; i < frames; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
  }

  /**
   * Each call also advances the clock 3.2 s before searching. It returns null when no direct child
   * of the decor view is a CollapsiblePanel, which the tests take to mean the overlay is gone.
   */
  private static CollapsiblePanel panelOf(StartActivity activity) {
    advance(200); // intro, arc, line, texts
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    for (int i = 0; i < decor.getChildCount(); i++) {
      if (decor.getChildAt(i) instanceof CollapsiblePanel) return (CollapsiblePanel) decor.getChildAt(i);
    }
    return null;
  }

  private static boolean roleStarted(StartActivity activity) {
    // Drains the started-activity queue, so a later call sees only intents started after this one;
    // other intents are discarded on the way.
    for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
      if (i.getComponent() != null && i.getComponent().getClassName().equals(RoleActivity.class.getName())) return true;
    }
    return false;
  }

  @Test
  public void firstStartShowsIntroAndTapInCircleOpensRoleOnce() {
    // back from the permission dialog before the user answers: still one overlay
    StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().pause().resume().get();
    CollapsiblePanel panel = panelOf(start);
    assertEquals("Lets Start", ((TextView) panel.getHeaderView()).getText().toString());
    assertEquals(View.VISIBLE, panel.getHeaderView().getVisibility());

    // Window coordinates of the button's top-left corner; the down event below is aimed at its
    // centre by adding half the width and height.
    int[] at = new int[2];
    start.startButton.getLocationInWindow(at);
    start.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
        at[0] + start.startButton.getWidth() / 2f, at[1] + start.startButton.getHeight() / 2f, 0));
    assertTrue(roleStarted(start));
    // This stored flag, keyed by the activity's usageId, is why the activity built at the end of
    // the test shows no panel.
    assertTrue(start.getSharedPreferences("spotlight_view_preferences", 0).getBoolean(start.usageId, false));
    assertNull(panelOf(start));

    assertNull(panelOf(Robolectric.buildActivity(StartActivity.class).setup().get()));
  }

  @Test
  public void touchOutsideDismissesOnlyAfterTextsShowAndBackDismisses() {
    ShadowChoreographer.setPaused(true); // frames run only as the clock moves
    StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
    // Six frames is about 96 ms, before the texts show, so the tap below must not close the
    // overlay.
    advance(6);
    View decor = start.getWindow().getDecorView();
    decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    CollapsiblePanel panel = panelOf(start);
    assertEquals(View.VISIBLE, panel.getHeaderView().getVisibility());
    // panelOf has run 200 more frames since the first tap, so the texts are up and the same
    // outside tap now dismisses.
    decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    assertNull(panelOf(start));
    assertFalse(roleStarted(start));

    // Clearing the preferences lets the next activity show the overlay again.
    start.getSharedPreferences("spotlight_view_preferences", 0).edit().clear().commit();
    StartActivity other = Robolectric.buildActivity(StartActivity.class).setup().get();
    panelOf(other);
    // Sends a full press, down then up. The overlay must close and the activity must not finish.
    other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertNull(panelOf(other));
    assertFalse(other.isFinishing());
  }
}
