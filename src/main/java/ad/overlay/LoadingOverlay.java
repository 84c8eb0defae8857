package ad.overlay;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.XJC2_2;

public final class LoadingOverlay extends XJC2_2
{

	public LoadingOverlay(Activity activity)
	{
		super(activity);
	}

}
