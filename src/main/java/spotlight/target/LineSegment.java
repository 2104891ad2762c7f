/*
 * Mutable endpoints (x1,y1) to (x2,y2), drawn by SpotlightDrawable as one stroke.
 */
package spotlight.target;

public class LineSegment {
  public float x1;
  public float y1;

  public float x2;
  public float y2;

  public LineSegment(float x1, float y1, float x2, float y2) {
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
  }
}
