/*
 * Passes the end of a view Animation on to the panel. When the animation finishes, the panel's
 * expanded flag decides whether finishExpand or finishCollapse receives the stored activity.
 */
package app.ui.animation;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Hands the activity to the panel once its expansion or contraction animation ends.
 */
public class ActivityAnimationEndListener implements AnimationListener
{
	public final Activity			activity;
	public final CollapsiblePanel	panel;
	
	public ActivityAnimationEndListener(CollapsiblePanel panel, Activity activity)
	{
		this.panel = panel;
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation anim)
	{
		// The flag is read when the animation ends, not when it starts, so the value it holds at
		// that moment picks the handler.
		if (panel.isExpanded())
			panel.finishExpand(activity);
		else
			panel.finishCollapse(activity);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}
	
	@Override
	public void onAnimationStart(Animation animation)
	{
	}
}
