/*
 * Draws a stroked polyline of LineSegments, animating one segment at a time. xFraction and
 * yFraction set how far the current segment is drawn, and onAnimationUpdate redraws through
 * invalidateSelf. In Appear, segments before pointIndex are drawn in full and the current one
 * grows from its start point. In Disappear, the current one shrinks toward its end point and the
 * segments after it stay full. SpotlightAnimationListener moves pointIndex and currentPoint.
 */
package spotlight.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import spotlight.target.LineSegment;

public class SpotlightDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener {

  /**
   * Expected to run from 0 to 1. setXFraction and setYFraction have the setter shape that
   * ObjectAnimator uses for properties named xFraction and yFraction.
   */
  public float xFraction;
  public float yFraction;
  public List<LineSegment> points = new ArrayList<>();

  public int pointIndex;
  public final Path path = new Path();
  public final Paint paint;
  public Animator.AnimatorListener animatorListener;
  public LineSegment currentPoint = null;
  public ObjectAnimator animator;
  public SpotlightPhase phase = SpotlightPhase.Appear;
  public long duration = 400L;
  public int strokeColor = Color.parseColor("#eb273f");
  public int strokeWidth = 8;

  /**
   * Field initializers have already run, so a null paint gets the default 8-pixel width and
   * strokeColor. Changing those fields later does not change the paint.
   */
  public SpotlightDrawable(Paint paint) {
    if (paint == null) {
      paint = new Paint();
      paint.setAntiAlias(true);
      paint.setDither(true);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeJoin(Paint.Join.ROUND);
      paint.setStrokeCap(Paint.Cap.ROUND);
      paint.setStrokeWidth(strokeWidth);
      paint.setColor(strokeColor);
    }

    this.paint = paint;
  }

  @Override
  public void draw(Canvas canvas) {
    if (currentPoint != null) {
      // When currentPoint is null the path is not rewound, so whatever was built last is drawn
      // again.
      path.rewind();

      final LineSegment point = currentPoint;
      final float x1 = point.x1;
      final float y1 = point.y1;
      final float x2 = point.x2;
      final float y2 = point.y2;

      final float _x1;
      final float _y1;
      final float _x2;
      final float _y2;

      if (phase == SpotlightPhase.Disappear) {
        // An axis-aligned side ignores its fraction. For the segment (0,0)-(100,0) with xFraction
        // 0.25, Disappear draws x 25 to 100 at y 0, while Appear draws x 0 to 25.
        if (x1 == x2) {
          _x1 = _x2 = x2;
        } else {
          _x1 = x1 + (x2 - x1) * xFraction;
          _x2 = x2;
        }

        if (y1 == y2) {
          _y1 = _y2 = y2;
        } else {
          _y1 = y1 + (y2 - y1) * yFraction;
          _y2 = y2;
        }

        path.moveTo(_x1, _y1);
        path.lineTo(_x2, _y2);

        // Segments after the current one are still fully shown.
        addPoints(points, pointIndex + 1, points.size());
      } else if (phase == SpotlightPhase.Appear) {
        // Segments before the current one are already complete.
        addPoints(points, 0, pointIndex);

        if (x1 == x2) {
          _x1 = _x2 = x2;
        } else {
          _x1 = x1;
          _x2 = x1 + (x2 - x1) * xFraction;
        }

        if (y1 == y2) {
          _y1 = _y2 = y2;
        } else {
          _y1 = y1;
          _y2 = y1 + (y2 - y1) * yFraction;
        }

        path.moveTo(_x1, _y1);
        path.lineTo(_x2, _y2);
      }

    }
    canvas.drawPath(path, paint);
  }

  public final void addPoints(final List<LineSegment> points, final int startIndex, final int endIndex) { for (int i = startIndex; i < endIndex; i++) {
      LineSegment point = points.get(i);
      path.moveTo(point.x1, point.y1);
      path.lineTo(point.x2, point.y2);
    }
  }

  public void setXFraction(float xFraction) { this.xFraction = xFraction; }

  public void setYFraction(float yFraction) { this.yFraction = yFraction; }

  @Override
  public void setAlpha(int alpha) { }

  @Override
  public void setColorFilter(ColorFilter colorFilter) { }

  /**
   * 0 is PixelFormat.UNKNOWN.
   */
  @Override
  public int getOpacity() { return 0; }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    invalidateSelf();
  }
}
