/*
 * An AdOverlay subclass that only passes its activity to the superclass constructor.
 */
package ad.overlay;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.AdOverlay;

public final class LoadingOverlay extends AdOverlay
{

	public LoadingOverlay(Activity activity)
	{
		super(activity);
	}

}
