package ad.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.gms.ads.internal.overlay.zzr;

/**
 * Makes the view unclickable while an animation runs on it.
 * 
 */
public final class OverlayAnimatorListener extends AnimatorListenerAdapter
{
	public final zzr overlayView;
	
	//The listener is constructed with the View view it is listening for.
	public OverlayAnimatorListener(zzr overlayView)
	{
		this.overlayView = overlayView;
	}

	public void setClickableState(boolean toSet)
	{
		overlayView.setClickable(toSet);
		// The view and the one zzr.XJC2 returns for it always get the same state.
		zzr.XJC2(overlayView).setClickable(toSet);
	}
	
	/**
	 * Android calls onAnimationEnd after onAnimationCancel too, so restoring clickability twice is
	 * harmless.
	 */
	@Override
	public void onAnimationCancel(Animator animation)
	{
		// Not moving anymore so it is clickable again.
		setClickableState(true);
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		// Not moving anymore so it is clickable again.
		setClickableState(true);
	}

	@Override
	public void onAnimationStart(Animator animation)
	{
		// Moving, so not clickable until the animation stops.
		setClickableState(false);
	}
}
