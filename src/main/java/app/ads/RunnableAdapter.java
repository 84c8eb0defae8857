package app.ads;

import ad.overlay.OverlayReadyListener;
import app.api.internal.PendingAction;

public final class RunnableAdapter implements OverlayReadyListener {
    /* -- Variables -- */
    // The action executed when the listener fires.
    public final PendingAction delegate;

    /* -- Constructor -- */

    public RunnableAdapter(final PendingAction delegate) {
        this.delegate = delegate;
    }

    /* -- Implementation of OverlayReadyListener -- */

    @Override
    public void onReady() {
        // Run the delegate action.
        delegate.run();
    }
}
