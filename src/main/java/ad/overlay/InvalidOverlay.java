package ad.overlay;

import app.ads.AdLog;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlay;
import ads.core.VerboseLog;

/**
 * An overlay that represents an empty or invalid overlay to show.
 * 
 */
public final class InvalidOverlay extends AdOverlay
{

	/**
	 * Creates an new InvalidOverlay for an overlay within the given activity.
	 * @param activity The activity to overlay on top of.
	 */
	public InvalidOverlay(Activity activity)
	{
		super(activity);		
	}

	/**
	 * Log that no valid overlay type was given and finish the activity.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		VerboseLog.logVerbose("AdOverlayParcel is null or does not contain " +
		                 "valid overlay type.");
		closeReason = 4;
		// The activity is finished on every call, whatever savedInstanceState holds.
		activity.finish();
	}
}
