package ad.overlay;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.AdOverlay;

public final class FullScreenOverlay extends AdOverlay
{
	/**
	 * Creates an new FullScreenOverlay for an overlay within the given activity.
	 * @param activity The activity to overlay on top of.
	 */
	public FullScreenOverlay(Activity activity)
	{
		super(activity);
	}

}
