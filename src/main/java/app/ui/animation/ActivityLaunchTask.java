package app.ui.animation;

import android.app.Activity;

/**
 * Hands the activity to the panel's Animator or Animation based intro.
 */
public class ActivityLaunchTask implements Runnable
{
	public final Activity			activity;
	public final CollapsiblePanel	panel;
	
	public ActivityLaunchTask(CollapsiblePanel panel, Activity activity)
	{
		this.panel = panel;
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		// Picks the Animator path when the panel supports it, otherwise the older Animation path.
		if (panel.isAnimatorSupported())
			panel.revealIntro(activity);
		else
			panel.fadeInIntro(activity);
	}
}
