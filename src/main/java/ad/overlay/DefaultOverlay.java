package ad.overlay;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.AdOverlay;

/**
 * Adds nothing beyond passing the activity on to AdOverlay.
 */
public final class DefaultOverlay extends AdOverlay
{
	/**
	 * Creates an new DefaultOverlay for an overlay within the given activity.
	 * @param activity The activity to overlay on top of.
	 */
	public DefaultOverlay(Activity activity)
	{
		super(activity);
	}

}
