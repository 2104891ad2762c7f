/*
 * Wraps a View and recomputes its geometry on every call from getLocationInWindow and the view's
 * current size. Before layout the size is zero. The top, right and bottom getters each rebuild the
 * whole bounds rectangle, while getWidth reads the view directly.
 */
package spotlight.target;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import spotlight.marker.SpotlightMarker;

public class ViewTarget implements SpotlightMarker {
  public View view;

  public ViewTarget(View view) {
    this.view = view;
  }

  /** Returns the center of the view in window coordinates. */
  public Point getCenter() {
    int[] window = new int[2];
    this.view.getLocationInWindow(window);
    // Example: a view at window position (40,100) sized 200x50 gives center (140,125). Odd sizes
    // round down.
    int centerX = window[0] + this.view.getWidth() / 2;
    int centerY = window[1] + this.view.getHeight() / 2;
    return new Point(centerX, centerY);
  }

  /** Calculates the BOUNDS of this view in window coordinates. */
  public Rect getBounds() {
    int[] window = new int[2];
    view.getLocationInWindow(window);
    int left = window[0];
    int top = window[1];

    // For the same view the bounds are Rect(40,100,240,150).
    int right = window[0] + view.getWidth();
    int bottom = window[1] + view.getHeight();

    return new Rect(left, top, right, bottom);
  }

  public int getBottom() { return getBounds().bottom; }

  public int getRight() { return getBounds().right; }

  public int getTop() { return getBounds().top; }

  public int getWidth() { return view.getWidth(); }
}
