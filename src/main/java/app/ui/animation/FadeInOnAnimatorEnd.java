/*
 * Fades the panel's header and content views from transparent to opaque when an Animator finishes.
 * The fade uses the panel's animation duration, and FadeInEndListener flags the fade-in as
 * complete when it ends. A cancelled animator still reaches onAnimationEnd, so a cancel also
 * triggers the fade.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Fades the panel's views back in once the animator ends.
 */
public class FadeInOnAnimatorEnd implements AnimatorListener
{
	public final CollapsiblePanel panel;
	
	public FadeInOnAnimatorEnd(CollapsiblePanel panel)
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
		// Alpha runs from 0, fully transparent, to 1, fully opaque.
		AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setAnimationListener(new FadeInEndListener(this));
		fadeIn.setDuration(panel.getAnimationDuration());
		// Fill-after keeps the final alpha of 1 applied once the animation ends, instead of
		// reverting the views.
		fadeIn.setFillAfter(true);
		
		// One AlphaAnimation instance drives both views, so they share its duration, timing and
		// single listener.
		panel.getHeaderView().startAnimation(fadeIn);
		panel.getContentView().startAnimation(fadeIn);
		
		// The views are made visible after the fade has been started, so they first draw at alpha
		// 0 rather than appearing at full opacity.
		panel.getHeaderView().setVisibility(View.VISIBLE);
		panel.getContentView().setVisibility(View.VISIBLE);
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
