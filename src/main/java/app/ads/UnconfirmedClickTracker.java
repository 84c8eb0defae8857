/*
 * Tracks one pending click on a view. setRemoteAdapter swaps in a fresh UnconfirmedClickHandler
 * for /unconfirmedClick on messenger. A tap on the tracked view sends an onePointFiveClick message
 * with the time since clickTimestamp, while notifyUnconfirmedClick instead calls the remote
 * adapter. Both paths end in reset, which clears the pending state and detaches this listener from
 * the view.
 */
package app.ads;

import android.os.RemoteException;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import app.util.Clock;

public final class UnconfirmedClickTracker implements View.OnClickListener {
    public final NativeJsMessenger messenger;
    public final Clock clock;
    public UnconfirmedClickListener remoteAdapter;
    public GmsgHandler unconfirmedClickListener;
    public WeakReference viewRef;
    public String clickTrackingId;
    public Long clickTimestamp;

    public UnconfirmedClickTracker(NativeJsMessenger messenger, Clock clock) {
        this.messenger = messenger;
        this.clock = clock;
    }

    public final UnconfirmedClickListener getRemoteAdapter() { return remoteAdapter; }

    public final void setRemoteAdapter(UnconfirmedClickListener adapter) {
        remoteAdapter = adapter;
        // Removing the old handler first keeps at most one of ours registered on the path.
        if (unconfirmedClickListener != null) {
            messenger.removeHandler("/unconfirmedClick", unconfirmedClickListener);
        }
        unconfirmedClickListener = new UnconfirmedClickHandler(this, adapter);
        messenger.addHandler("/unconfirmedClick", unconfirmedClickListener);
    }

    public final void notifyUnconfirmedClick() {
        if (remoteAdapter == null || clickTimestamp == null) return;
        // Reset runs before the remote call, so the pending click is cleared even if that call
        // fails.
        reset();
        try {
            remoteAdapter.onUnconfirmedClick();
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }

    public final void reset() {
        clickTrackingId = null;
        clickTimestamp = null;
        if (viewRef == null) return;
        View view = (View) viewRef.get();
        if (view == null) return;
        view.setClickable(false);
        view.setOnClickListener(null);
        viewRef = null;
    }

    @Override
    public final void onClick(View view) {
        // Taps on any view other than the tracked one are ignored.
        if (viewRef == null || viewRef.get() != view) return;
        if (clickTrackingId != null && clickTimestamp != null) {
            Map data = new HashMap();
            data.put("", clickTrackingId);
            // For example, a timestamp of 1000 with the clock at 1750 sends "750".
            data.put("time_interval", String.valueOf(clock.currentTimeMillis() - clickTimestamp.longValue()));
            data.put("messageType", "onePointFiveClick");
            messenger.sendMessage("sendMessageToNativeJs", data);
        }
        // Reset runs even when nothing was pending, so the view stops being clickable after one
        // tap.
        reset();
    }
}
