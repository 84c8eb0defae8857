/*
 * Fans callbacks from several listener interfaces out to six delegates, one per interface. The
 * delegates are set together by init or bind. Until then, and for any delegate left null, the
 * matching callbacks are dropped without effect. init and every callback synchronize on the
 * instance, so a callback cannot interleave with a re-wiring done through init.
 */
package app.ads;

import ad.overlay.OverlayListener;
import ad.overlay.OverlayReadyListener;
import android.os.Bundle;
import ads.client.AdClickListener;

public final class CompositeListener2 implements AdClickListener, DataListener, OverlayListener, MessageListener, OverlayReadyListener, Callback {
    public MessageListener eventListener;
    public DataListener dataListener;
    public OverlayListener stateListener;
    public OverlayReadyListener sessionListener;
    public Callback completionListener;
    public AdClickListener lifecycleListener;

    /**
     * Static form of init. Both take their arguments in the order lifecycle, data, state, event,
     * session, completion.
     */
    public static void bind(CompositeListener2 target, AdClickListener lifecycle, DataListener data, OverlayListener state, MessageListener event, OverlayReadyListener session, Callback completion) {
        target.init(lifecycle, data, state, event, session, completion);
    }

    /**
     * Replaces all six delegates at once. Passing null for any one disables every callback routed
     * to it.
     */
    public final synchronized void init(AdClickListener lifecycle, DataListener data, OverlayListener state, MessageListener event, OverlayReadyListener session, Callback completion) {
        this.lifecycleListener = lifecycle;
        this.dataListener = data;
        this.stateListener = state;
        this.eventListener = event;
        this.sessionListener = session;
        this.completionListener = completion;
    }

    /**
     * The click goes to lifecycleListener while resume goes to stateListener.
     */
    @Override
    public final synchronized void onAdClicked() {
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onAdClicked();
        }
    }

    @Override
    public final synchronized void onShow() {
        // Show, hide, orientation, back, dismiss and resume all route to the same stateListener.
        if (this.stateListener != null) {
            this.stateListener.onShow();
        }
    }

    @Override
    public final synchronized void onReady() {
        // The session listener must be a RunnableAdapter. Its delegate is run directly instead of
        // an onReady call being made, and any other type throws ClassCastException.
        if (this.sessionListener != null) {
            ((RunnableAdapter) this.sessionListener).delegate.run();
        }
    }

    @Override
    public final synchronized void onHide() {
        if (this.stateListener != null) {
            this.stateListener.onHide();
        }
    }

    @Override
    public final synchronized void setOrientation(int orientation) {
        if (this.stateListener != null) {
            this.stateListener.setOrientation(orientation);
        }
    }

    /**
     * This goes to eventListener; the no-argument onEvent goes to completionListener.
     */
    @Override
    public final synchronized void onMessage(String name, String payload) {
        if (this.eventListener != null) {
            this.eventListener.onMessage(name, payload);
        }
    }

    @Override
    public final synchronized void onBack() {
        if (this.stateListener != null) {
            this.stateListener.onBack();
        }
    }

    @Override
    public final synchronized void onData(String type, Bundle data) {
        // The type and bundle are passed on unchanged, with no check on either.
        if (this.dataListener != null) {
            this.dataListener.onData(type, data);
        }
    }

    @Override
    public final synchronized void onDismiss() {
        if (this.stateListener != null) {
            this.stateListener.onDismiss();
        }
    }

    @Override
    public final synchronized void onResume() {
        if (this.stateListener != null) {
            this.stateListener.onResume();
        }
    }

    @Override
    public final synchronized void onEvent() {
        if (this.completionListener != null) {
            this.completionListener.onEvent();
        }
    }
}
