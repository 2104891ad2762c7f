package app.ui.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import spotlight.animation.SpotlightAnimationListener;
import spotlight.animation.SpotlightCircle;
import spotlight.animation.SpotlightDrawable;
import spotlight.marker.SpotlightMarker;
import spotlight.prefs.SpotlightPrefs;
import spotlight.target.LineSegment;
import spotlight.target.ViewTarget;

/**
 * The intro overlay on the activity's window: a mask with a clear circle around the target, then
 * an arc around the circle, a line toward mid-screen and a heading with a sub-heading. It shows
 * once per usage id.
 */
public class CollapsiblePanel extends FrameLayout
{
	/**
	 * Translucent black. Alpha 0x70 is 112 of 255, about 44%.
	 */
	public int					maskColor				= 0x70000000;
	public int					padding					= 20;
	public long					introAnimationDuration	= 400L;
	public long					lineAnimationDuration	= 400L;
	public long					fadingTextDuration		= 400L;
	public boolean				revealAnimationEnabled	= true;
	public boolean				arcEnabled				= true;
	public boolean				performClick;
	public boolean				dismissOnTouch;
	public boolean				dismissOnBackPress;
	public boolean				dismissed;
	public float				arcSweep;
	public String				usageId;
	public SpotlightMarker		target;
	public SpotlightCircle		circle;
	public final SpotlightPrefs	prefs;
	public final Paint			maskPaint				= new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint			arcPaint				= new Paint(Paint.ANTI_ALIAS_FLAG);
	public final View			lineView;
	public final TextView		headingTv;
	public final TextView		subHeadingTv;
	
	public CollapsiblePanel(Context context)
	{
		super(context);
		prefs = new SpotlightPrefs(context);
		// FrameLayout skips onDraw by default, so without this neither the mask nor the arc is
		// drawn.
		setWillNotDraw(false);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(8);
		lineView = new View(context);
		headingTv = new TextView(context);
		subHeadingTv = new TextView(context);
		addView(lineView);
		// INVISIBLE rather than GONE keeps the texts in layout, so headingTv.getHeight() is valid
		// when the line step places them.
		headingTv.setVisibility(INVISIBLE);
		subHeadingTv.setVisibility(INVISIBLE);
		addView(headingTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(subHeadingTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}
	
	public void setIntroAnimationDuration(long duration) { introAnimationDuration = duration; }
	
	public void setRevealAnimationEnabled(boolean enabled) { revealAnimationEnabled = enabled; }
	
	public void setPerformClick(boolean performClick) { this.performClick = performClick; }
	
	public void setFadingTextDuration(long duration) { fadingTextDuration = duration; }
	
	public void setHeadingTvColor(int color) { headingTv.setTextColor(color); }
	
	public void setHeadingTvSize(int size) { headingTv.setTextSize(size); }
	
	public void setHeadingTvText(String text) { headingTv.setText(text); }
	
	public void setSubHeadingTvColor(int color) { subHeadingTv.setTextColor(color); }
	
	public void setSubHeadingTvSize(int size) { subHeadingTv.setTextSize(size); }
	
	public void setSubHeadingTvText(String text) { subHeadingTv.setText(text); }
	
	public void setTargetView(SpotlightMarker target) { this.target = target; }
	
	public void setLineAnimationDuration(long duration) { lineAnimationDuration = duration; }
	
	public void setLineAndArcColor(int color) { arcPaint.setColor(color); }
	
	public void setDismissOnTouch(boolean dismissOnTouch) { this.dismissOnTouch = dismissOnTouch; }
	
	public void setDismissOnBackPress(boolean dismissOnBackPress) { this.dismissOnBackPress = dismissOnBackPress; }
	
	public void setUsageId(String usageId) { this.usageId = usageId; }
	
	public void setCircleShape(SpotlightCircle circle) { this.circle = circle; }
	
	/** Once the texts have shown, a touch outside the circle dismisses too. */
	public void setFadeInComplete(boolean complete) { dismissOnTouch = complete; }
	
	public long getAnimationDuration() { return fadingTextDuration; }
	
	public View getHeaderView() { return headingTv; }
	
	public View getContentView() { return subHeadingTv; }
	
	/**
	 * Circular reveal needs API 21 (Lollipop); below that, or when disabled, the fade is used.
	 */
	public boolean isAnimatorSupported() { return revealAnimationEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP; }
	
	/** Whether the arc step runs before the line. */
	public boolean isExpanded() { return arcEnabled; }
	
	public void setMaskColor(int color) { maskColor = color; }
	
	/** Takes the focus so the Back key reaches the panel. */
	public void takeFocus()
	{
		setFocusableInTouchMode(true);
		setFocusable(true);
		requestFocus();
	}
	
	/**
	 * Adds the panel over the activity's window unless this usage id was shown before or a panel is
	 * already there. It stays transparent until the intro starts after layout.
	 */
	public void show(Activity activity)
	{
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		// Only one panel per window; a second show returns without adding.
		for (int i = 0; i < decor.getChildCount(); i++)
			if (decor.getChildAt(i) instanceof CollapsiblePanel)
				return;
		// dismiss stores true under the same usageId key.
		if (prefs.prefs.getBoolean(usageId, false))
			return;
		// Alpha stays 0 until an intro step sets it to 1, so nothing shows before the animation.
		// The intro is posted so it runs after the view is attached.
		setAlpha(0f);
		decor.addView(this);
		post(new ActivityLaunchTask(this, activity));
	}
	
	/** The intro as a circular reveal from the target. */
	public void revealIntro(Activity activity)
	{
		placeCircle();
		Animator reveal = ViewAnimationUtils.createCircularReveal(this, circle.center.x, circle.center.y, 0,
				(float) Math.hypot(getWidth(), getHeight()));
		reveal.setDuration(introAnimationDuration);
		reveal.addListener(new ActivityAnimatorEndListener(this, activity));
		// show left alpha at 0.
		setAlpha(1f);
		reveal.start();
	}
	
	/** The intro as a fade-in. */
	public void fadeInIntro(Activity activity)
	{
		AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setDuration(introAnimationDuration);
		fadeIn.setAnimationListener(new ActivityAnimationEndListener(this, activity));
		setAlpha(1f);
		startAnimation(fadeIn);
	}
	
	/** The arc step: an arc grows once around the circle, then the line step follows. */
	public void finishExpand(Activity activity)
	{
		// From 0 to 360 degrees, one full turn.
		ValueAnimator arc = ValueAnimator.ofFloat(0, 360);
		arc.setDuration(lineAnimationDuration);
		arc.addUpdateListener(animation -> {
			arcSweep = (float) animation.getAnimatedValue();
			invalidate();
		});
		arc.start();
		// The next step runs lineAnimationDuration after the start, matching the arc's length.
		postDelayed(new ActivityFallbackTask(this, activity), lineAnimationDuration);
	}
	
	/**
	 * The line step: from the circle to mid-screen, then sideways toward the wider half, one segment
	 * per run of the drawable's animator. The texts sit above and below the sideways segment and
	 * fade in when it ends.
	 */
	public void finishCollapse(Activity activity)
	{
		placeCircle();
		int x = circle.center.x;
		int lineY = getHeight() / 2;
		// The line leaves the circle's edge facing mid-screen: the top edge when the centre is
		// below the middle, otherwise the bottom.
		int startY = circle.center.y > lineY ? circle.center.y - circle.radius : circle.center.y + circle.radius;
		// A target left of the middle sends the line to the right edge minus padding, otherwise to
		// padding.
		int endX = x < getWidth() / 2 ? getWidth() - padding : padding;
		SpotlightDrawable drawable = new SpotlightDrawable(null);
		drawable.paint.setColor(arcPaint.getColor());
		drawable.points.add(new LineSegment(x, startY, x, lineY));
		drawable.points.add(new LineSegment(x, lineY, endX, lineY));
		drawable.duration = lineAnimationDuration;
		drawable.animatorListener = new FadeInOnAnimatorEnd(this);
		drawable.animator = ObjectAnimator.ofPropertyValuesHolder(drawable,
				PropertyValuesHolder.ofFloat("xFraction", 0, 1), PropertyValuesHolder.ofFloat("yFraction", 0, 1));
		drawable.animator.setDuration(drawable.duration);
		drawable.animator.setRepeatMode(ValueAnimator.RESTART);
		// With two segments the repeat count is 1, so the animator runs twice, once per segment.
		drawable.animator.setRepeatCount(drawable.points.size() - 1);
		drawable.animator.addUpdateListener(drawable);
		drawable.animator.addListener(new SpotlightAnimationListener(drawable));
		lineView.setBackground(drawable);
		// The texts start padding to the right of the sideways segment's left end.
		int textX = Math.min(x, endX) + padding;
		headingTv.setX(textX);
		headingTv.setY(lineY - padding - headingTv.getHeight());
		subHeadingTv.setX(textX);
		subHeadingTv.setY(lineY + padding);
		drawable.animator.start();
	}
	
	/** Marks the usage id shown and plays the intro backwards; onHidden follows. */
	public boolean dismiss()
	{
		// A second call returns false, so touch and Back cannot hide twice or click the target
		// twice.
		if (dismissed)
			return false;
		dismissed = true;
		// Stored before the hide runs, so the panel will not show again even if the animation
		// never ends.
		prefs.prefs.edit().putBoolean(usageId, true).apply();
		if (isAnimatorSupported())
		{
			placeCircle();
			Animator hide = ViewAnimationUtils.createCircularReveal(this, circle.center.x, circle.center.y,
					(float) Math.hypot(getWidth(), getHeight()), 0);
			hide.setDuration(introAnimationDuration);
			hide.addListener(new HideOnAnimatorEnd(this));
			hide.start();
		}
		else
		{
			AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
			fadeOut.setDuration(introAnimationDuration);
			fadeOut.setAnimationListener(new HideOnAnimationEnd(this));
			startAnimation(fadeOut);
		}
		return true;
	}
	
	/** Removes the panel from the window. */
	public void onHidden()
	{
		((ViewGroup) getParent()).removeView(this);
	}
	
	/** The target may move after the circle was built, so its centre and radius are taken anew. */
	public void placeCircle()
	{
		circle.updateRadius(padding);
		circle.center = circle.getCenter();
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		placeCircle();
		float x = circle.center.x;
		float y = circle.center.y;
		float r = circle.radius;
		Path mask = new Path();
		// INVERSE_WINDING fills everything outside the circle, leaving the circle clear.
		mask.setFillType(Path.FillType.INVERSE_WINDING);
		mask.addCircle(x, y, r, Path.Direction.CW);
		maskPaint.setColor(maskColor);
		canvas.drawPath(mask, maskPaint);
		// Angles run clockwise from 3 o'clock. The arc starts at 270 (top) for a target in the
		// lower half, otherwise at 90 (bottom), the side where the line leaves.
		canvas.drawArc(new RectF(x - r, y - r, x + r, y + r), y > getHeight() / 2 ? 270 : 90, arcSweep, false, arcPaint);
	}
	
	/** A touch in the circle dismisses and clicks the target; outside only with dismissOnTouch. */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			placeCircle();
			// A touch on the edge counts as inside.
			if (Math.hypot(event.getX() - circle.center.x, event.getY() - circle.center.y) <= circle.radius)
			{
				if (dismiss() && performClick)
					((ViewTarget) target).view.performClick();
			}
			else if (dismissOnTouch)
				dismiss();
		}
		// Every touch is consumed, so nothing under the overlay receives it.
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back arrives only while the panel has focus (takeFocus). Without dismissOnBackPress it
		// is passed on.
		if (keyCode == KeyEvent.KEYCODE_BACK && dismissOnBackPress)
		{
			dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
