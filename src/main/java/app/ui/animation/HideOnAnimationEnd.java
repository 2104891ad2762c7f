/*
 * Hides the panel when a view Animation ends. It sets the panel to GONE, which also removes it
 * from layout, and then notifies it through onHidden.
 */
package app.ui.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Hide the panel once the animation ends.
 */
public class HideOnAnimationEnd implements AnimationListener
{
	public final CollapsiblePanel panel;
	
	public HideOnAnimationEnd(CollapsiblePanel panel)
	{
		this.panel = panel;
	}
	
	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationEnd(Animation anim)
	{
		// GONE rather than INVISIBLE frees the panel's layout space. It is set before onHidden, so
		// that callback already sees the panel hidden.
		panel.setVisibility(View.GONE);
		panel.onHidden();
	}
	
	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationRepeat(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}
	
	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationStart(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationStart(Animation animation)
	{
	}
}
