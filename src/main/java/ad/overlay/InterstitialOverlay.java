package ad.overlay;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.AdOverlay;

public final class InterstitialOverlay extends AdOverlay
{
	/**
	 * Creates an new InterstitialOverlay for an overlay within the given activity.
	 * @param activity The activity to overlay on top of.
	 */
	public InterstitialOverlay(Activity activity)
	{
		super(activity);		
	}

}
