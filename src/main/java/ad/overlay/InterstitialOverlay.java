package ad.overlay;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.XJC2_2;

public final class InterstitialOverlay extends XJC2_2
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
