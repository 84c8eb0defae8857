/*
 * Declares five callbacks that an implementation receives with plain values. They cover request
 * completion with ids, trackers and a call direction, a status made of flags and a reason, error
 * details, a status change with a volume and an ad id, and an overlay result with a success flag.
 * The interface holds no state and fixes no order among the calls.
 */
package app.ads;

import ad.overlay.OverlayParcel;
import ads.core.AdIdInterface;

public interface EventCallback2 {

    void onRequestFinished(
            AdIdInterface adId,
            ClickTracker clickTracker,
            CallContext context,
            ConversionTracker voipStream,
            String sessionId,
            String trackingId,
            int callDirection);

    void onLoadStatus(
            boolean hasPrevious,
            int previousReason,
            boolean hasCurrent);

    void onError(
            boolean loadFinished,
            int loadedCount,
            String trigger,
            String errorCode,
            boolean fromCache);

    void onStatusChanged(
            boolean isPlaying,
            int volume,
            String adId,
            boolean hasStarted);

    void onResult(
            OverlayParcel event,
            boolean isSuccess);
}
