/*
 * Builds the circle around a target, which must be a ViewTarget because of the casts. The center
 * comes from its window center, and the radius is the mean of its half width and half height plus
 * padding.
 */
package spotlight.animation;

import android.graphics.Point;

import spotlight.marker.SpotlightMarker;
import spotlight.target.ViewTarget;

public class SpotlightCircle {
  public int radius;
  public SpotlightMarker target;
  public Point center;

  public SpotlightCircle(SpotlightMarker target, int padding) {

    this.target = target;
    // The center is captured once, here; the panel recomputes it and the radius when it draws.
    this.center = getCenter();
    updateRadius(padding);
  }

  public final Point getCenter() {
    ViewTarget vt = (ViewTarget) target;
    return vt.getCenter();
  }

  public final void updateRadius(int padding) {
    ViewTarget vt = (ViewTarget) target;

    int smallerHalf = Math.min(
        vt.getBounds().width() / 2,
        vt.getBounds().height() / 2
    );

    int largerHalf = Math.max(
        vt.getBounds().width() / 2,
        vt.getBounds().height() / 2
    );

    // Example: 200x100 bounds give halves 100 and 50, so (100+50)/2 = 75, plus padding 10 gives
    // 85. The integer divisions drop remainders.
    this.radius = (smallerHalf + largerHalf) / 2 + padding;
  }

}
