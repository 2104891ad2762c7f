/*
 * Marks the panel's fade-in as complete when the AlphaAnimation built by FadeInOnAnimatorEnd ends.
 * It reaches the panel through that owner's field.
 */
package app.ui.animation;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

public class FadeInEndListener implements AnimationListener
{
	public final FadeInOnAnimatorEnd owner;
	
	public FadeInEndListener(FadeInOnAnimatorEnd owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onAnimationEnd(Animation animation)
	{
		// Only the end event changes state. Start and repeat are ignored.
		owner.panel.setFadeInComplete(true);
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
