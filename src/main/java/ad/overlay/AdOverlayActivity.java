package ad.overlay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.XJC2_2;

/**
 * Shows an ad overlay that OverlayLauncher opened: the parcel's web view, full screen, with the
 * URL or HTML the parcel names loaded in it. Its overlay listener is told when it shows, on back
 * and when it is dismissed.
 */
public final class AdOverlayActivity extends Activity {
    private AdOverlayInfoParcel parcel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parcel = OverlayLauncher.take(getIntent().getIntExtra(OverlayLauncher.EXTRA_OVERLAY_ID, 0));
        if (parcel == null || parcel.webView == null) {
            finish();
            return;
        }
        parcel.webView.setOverlayListener(new XJC2_2(this));
        View view = parcel.webView.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        setContentView(view);
        if (parcel.orientation != -1) {
            setRequestedOrientation(parcel.orientation);
        }
        if (parcel.html != null) {
            parcel.webView.loadDataWithBaseURL(parcel.url, parcel.html, "text/html", "UTF-8", null);
        } else if (parcel.url != null) {
            parcel.webView.loadUrl(parcel.url);
        }
        if (parcel.overlayListener != null) {
            parcel.overlayListener.onShow();
        }
    }

    @Override
    public void onBackPressed() {
        if (parcel != null && parcel.overlayListener != null) {
            parcel.overlayListener.onBack();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (parcel != null && parcel.webView != null) {
            parcel.webView.setOverlayListener(null);
            if (parcel.overlayListener != null) {
                parcel.overlayListener.onDismiss();
            }
        }
        super.onDestroy();
    }
}
