package ad.overlay;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.XJC2_2;

/**
 * Adds nothing beyond passing the activity on to XJC2_2.
 */
public final class DefaultOverlay extends XJC2_2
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
