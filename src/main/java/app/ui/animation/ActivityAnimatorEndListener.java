/*
 * Passes the end of an Animator on to the panel. When the animator finishes, the panel's expanded
 * flag decides whether finishExpand or finishCollapse receives the stored activity.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.app.Activity;

/**
 * Hands the activity to the panel once its expansion or contraction animator ends.
 */
public class ActivityAnimatorEndListener implements AnimatorListener
{
	public final Activity			activity;
	public final CollapsiblePanel	panel;
	
	public ActivityAnimatorEndListener(CollapsiblePanel panel, Activity activity)
	{
		this.panel = panel;
		this.activity = activity;
	}
	
	@Override
	public void onAnimationCancel(Animator animator)
	{
	}
	
	@Override
	public void onAnimationEnd(Animator animator)
	{
		// A cancelled Animator still delivers onAnimationEnd after onAnimationCancel, so these
		// finish handlers also run after a cancel. The flag is read at that moment.
		if (panel.isExpanded())
			panel.finishExpand(activity);
		else
			panel.finishCollapse(activity);
	}
	
	@Override
	public void onAnimationRepeat(Animator animator)
	{
	}
	
	@Override
	public void onAnimationStart(Animator animator)
	{
	}
}
