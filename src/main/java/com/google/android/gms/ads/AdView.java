/*
 * Hosts one child view, the one at index 0, and forwards setup calls and queries (size, unit id,
 * listener, request) to the delegate a_4. Measuring uses the child's measured size when the child
 * exists and is not GONE. Otherwise it uses the width and height from getAdSize. Either result is
 * raised to the suggested minimums and resolved against the parent's specs. Layout then centers
 * the same child. The listener setter stores the listener on a_4 and also registers it under each
 * extra interface it implements.
 */
package com.google.android.gms.ads;

import a.a.a.a.c_2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import c.d.b.a.a.a.a_2;
import c.d.b.a.a.b_2;
import c.d.b.a.a.e_2;
import c.d.b.a.a.f_2;
import c.d.b.a.a.j;
import c.d.b.a.g.a.FY;
import c.d.b.a.g.a.uY;
import c.d.b.a.g.a.x;

public final class AdView extends ViewGroup
{
  /**
   * Every constructor builds this with this view and false. Only the Context-only constructor
   * passes null attributes and FY.a.
   */
  public final x a_4;

  public AdView(Context context)
  {
    super(context);
    a_4 = new x(this, null, false, FY.a, 0);
    c_2.b(context, "Context cannot be null");
  }

  public AdView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    a_4 = new x(this, attrs, false, 0);
  }

  public AdView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    a_4 = new x(this, attrs, false, 0);
  }

  public void a()
  {
    a_4.a();
  }

  private void a(int widthMeasureSpec, int heightMeasureSpec)
  {
    int height = 0;
    View child = getChildAt(0);

    int width;
    // A gone child does not count for measurement.
    if ((child == null) || (child.getVisibility() == View.GONE))
    {
      f_2 adSize = null;
      try
      {
        adSize = getAdSize();
      }
      catch (NullPointerException e)
      {
        // If getAdSize throws a NullPointerException, it is logged and adSize stays null, so width
        // and height both end up 0.
        c.d.b.a.d.f.a_2.c("Unable to retrieve ad size.", e);
      }
      if (adSize != null)
      {
        Context context = getContext();
        width = adSize.b(context);
        height = adSize.a(context);
      }
      else
      {
        width = 0;
      }
    }
    else
    {
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      width = child.getMeasuredWidth();
      height = child.getMeasuredHeight();
    }

    // Example: an ad size 320 wide with a suggested minimum of 0 gives 320. resolveSize then
    // yields 400 under an EXACTLY 400 spec, 300 under AT_MOST 300, and 320 when UNSPECIFIED.
    int maxWidth = Math.max(width, getSuggestedMinimumWidth());
    int maxHeight = Math.max(height, getSuggestedMinimumHeight());
    setMeasuredDimension(View.resolveSize(maxWidth, widthMeasureSpec), View.resolveSize(maxHeight, heightMeasureSpec));
  }

  public void b()
  {
    a_4.f();
  }

  private f_2 d()
  {
    return a_4.b();
  }

  private String e()
  {
    return a_4.c();
  }

  private String f()
  {
    return a_4.d();
  }

  public void c()
  {
    a_4.g();
  }

  public final f_2 getAdSize()
  {
    return d();
  }

  public final String getAdUnitId()
  {
    return e();
  }

  public final b_2 getAdListener() {
    return a_4.e;
  }

  public final String getMediationAdapterClassName() {
    return f();
  }

  public final j getVideoController() {
    return a_4 != null ? a_4.b : null;
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    View child = getChildAt(0);
    if ((child != null) && (child.getVisibility() != View.GONE)) {
      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      // Centers the child in this view's own coordinates. A 400-wide view with a 320-wide child
      // gives childLeft 40, so the child spans 40 to 360. A 500-wide child gets -50 and overflows
      // both sides.
      int childLeft = (right - left - childWidth) / 2;
      int childTop = (bottom - top - childHeight) / 2;
      child.layout(childLeft, childTop, childWidth + childLeft, childHeight + childTop);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    a(widthMeasureSpec, heightMeasureSpec);
  }

  private void a(b_2 adListener)
  {
    a_4.e = adListener;
    a_4.c_4.a(adListener);
    // A null listener clears both typed registrations. A non-null listener that implements neither
    // uY nor a_2 leaves earlier typed registrations in place, and one that implements both is
    // registered twice.
    if (adListener == null)
    {
      a_4.a((uY) null);
      a_4.a((a_2) null);
      return;
    }
    if (adListener instanceof uY)
    {
      a_4.a((uY) adListener);
    }
    if (adListener instanceof a_2)
    {
      a_4.a((a_2) adListener);
    }
  }

  public final void setAdListener(b_2 adListener) {
    a(adListener);
  }

  public final void setAdSize(f_2 adSize)
  {
    // The single size is wrapped in a one-element array.
    a_4.a(new f_2[] { adSize });
  }

  public final void setAdUnitId(String adUnitId)
  {
    a_4.a(adUnitId);
  }

  public void a(e_2 adRequest)
  {
    // Only the request's a field reaches the delegate, so adRequest must be non-null.
    a_4.a(adRequest.a);
  }
}
