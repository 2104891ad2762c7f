/*
 * Hides the panel when an Animator ends. The panel is set to GONE and then onHidden is called, the
 * same steps the view Animation listener takes.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.view.View;

/**
 * Hide the panel once the animator ends.
 */
public class HideOnAnimatorEnd implements AnimatorListener
{
	public final CollapsiblePanel panel;
	
	public HideOnAnimatorEnd(CollapsiblePanel panel)
	{
		this.panel = panel;
	}
	
	/* (non-Javadoc)
	 * @see android.animation.Animator.AnimatorListener#onAnimationCancel(android.animation.Animator)
	 */
	@Override
	public void onAnimationCancel(Animator animation)
	{
	}
	
	/* (non-Javadoc)
	 * @see android.animation.Animator.AnimatorListener#onAnimationEnd(android.animation.Animator)
	 */
	@Override
	public void onAnimationEnd(Animator animation)
	{
		// A cancelled Animator still delivers onAnimationEnd, so a cancel hides the panel too. The
		// empty onAnimationCancel adds nothing beyond that.
		panel.setVisibility(View.GONE);
		// onHidden runs after the visibility change, so it observes the panel as GONE.
		panel.onHidden();
	}
	
	/* (non-Javadoc)
	 * @see android.animation.Animator.AnimatorListener#onAnimationRepeat(android.animation.Animator)
	 */
	@Override
	public void onAnimationRepeat(Animator animation)
	{
	}
	
	/* (non-Javadoc)
	 * @see android.animation.Animator.AnimatorListener#onAnimationStart(android.animation.Animator)
	 */
	@Override
	public void onAnimationStart(Animator animation)
	{
	}
}
