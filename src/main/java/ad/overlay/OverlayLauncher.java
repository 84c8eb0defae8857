package ad.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/**
 * Opens an ad overlay. An overlay for an intent starts that intent; any other overlay is shown by
 * AdOverlayActivity, which takes its parcel from here by the id the intent carries.
 */
public final class OverlayLauncher {
    public static final String EXTRA_OVERLAY_ID = "ad.overlay.id";

    private static final SparseArray<AdOverlayInfoParcel> pending = new SparseArray<>();
    private static int nextId;

    /**
     * @param notResized false while the ad is shown resized (the overlay opens the same way).
     */
    public static void launch(Context context, AdOverlayInfoParcel parcel, boolean notResized) {
        Intent intent;
        OverlayParcel overlayParcel = parcel.overlayParcel;
        if (overlayParcel != null) {
            // An intent parcel holds the intent itself or its action (appId) and its URL (tag).
            intent = overlayParcel.intent != null ? overlayParcel.intent
                    : new Intent(overlayParcel.appId, overlayParcel.tag == null ? null : Uri.parse(overlayParcel.tag));
        } else {
            int id;
            synchronized (pending) {
                id = ++nextId;
                pending.put(id, parcel);
            }
            intent = new Intent(context, AdOverlayActivity.class)
                    .putExtra(EXTRA_OVERLAY_ID, id);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Hands out the parcel launched under the given id, once. */
    public static AdOverlayInfoParcel take(int id) {
        synchronized (pending) {
            AdOverlayInfoParcel parcel = pending.get(id);
            pending.remove(id);
            return parcel;
        }
    }
}
