/*
 * Wraps the panel's finishCollapse call for the stored activity in a Runnable, so it can run
 * wherever a Runnable is accepted.
 */
package app.ui.animation;

import android.app.Activity;

/**
 * Runs the panel's collapse handler for the activity.
 */
public class ActivityFallbackTask implements Runnable
{
	public final Activity			activity;
	public final CollapsiblePanel	panel;
	
	public ActivityFallbackTask(CollapsiblePanel panel, Activity activity)
	{
		this.panel = panel;
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		// Unlike the end listeners, this never checks isExpanded and collapses unconditionally.
		panel.finishCollapse(activity);
	}
}
