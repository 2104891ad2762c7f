/*
 * Moves a SpotlightDrawable through its segment list while a repeating animator runs. Start resets
 * to segment 0 and each repeat advances one segment. Every event is then forwarded to the
 * drawable's optional animatorListener, after the index has changed.
 */
package spotlight.animation;

import android.animation.Animator;

public class SpotlightAnimationListener implements Animator.AnimatorListener {

  public final SpotlightDrawable drawable;

  public SpotlightAnimationListener(final SpotlightDrawable drawable) {
    this.drawable = drawable;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    drawable.pointIndex = 0;
    // points must be non-empty when the animation starts, or get(0) throws.
    drawable.currentPoint = drawable.points.get(drawable.pointIndex);

    if (drawable.animatorListener != null) {
      drawable.animatorListener.onAnimationStart(animation);
    }
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (drawable.animatorListener != null) {
      drawable.animatorListener.onAnimationEnd(animation);
    }
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    if (drawable.animatorListener != null) {
      drawable.animatorListener.onAnimationCancel(animation);
    }
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
    // Repeats must stay below points.size(). With 4 segments, 3 repeats reach index 3, and a
    // fourth would call get(4) and throw.
    drawable.pointIndex++;
    drawable.currentPoint = drawable.points.get(drawable.pointIndex);

    if (drawable.animatorListener != null) {
      drawable.animatorListener.onAnimationRepeat(animation);
    }
  }
}
