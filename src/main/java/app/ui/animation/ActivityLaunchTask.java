package app.ui.animation;

import android.app.Activity;
import android.os.Build;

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
		// The SDK level is read but unused; the branch depends only on the panel's own check.
		int sdkVersion = Build.VERSION.SDK_INT;
		// Picks the Animator path when the panel supports it, otherwise the older Animation path.
		if (panel.isAnimatorSupported())
			panel.revealIntro(activity);
		else
			panel.fadeInIntro(activity);
	}
}
