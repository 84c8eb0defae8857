package ad.overlay;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.AdOverlay;

/**
 * Shows an ad overlay that OverlayLauncher opened: a DefaultOverlay for the parcel it takes from
 * the launcher, or an InvalidOverlay, which finishes, when there is none to show.
 */
public final class AdOverlayActivity extends Activity {
    private AdOverlay overlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdOverlayInfoParcel parcel = OverlayLauncher.take(getIntent().getIntExtra(OverlayLauncher.EXTRA_OVERLAY_ID, 0));
        overlay = parcel == null || parcel.webView == null ? new InvalidOverlay(this) : new DefaultOverlay(this);
        overlay.adOverlayInfo = parcel;
        overlay.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        overlay.onBack();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        overlay.onClose();
        super.onDestroy();
    }
}
