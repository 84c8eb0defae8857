/*
 * Receives ad lifecycle callbacks through many interfaces and fans each out to up to four optional
 * listeners stored in fields. Each callback has a fixed set of target listeners and order, and a
 * null listener is simply skipped by notifyIfPresent. Listeners are attached through static
 * setters, and each target gets its own callback object or lambda for the method.
 */
package app.ads;

import ad.overlay.OverlayListener;
import ads.client.AdClickListener;
import ads.client.AdErrorParcel;
import ads.client.AdResultParcel;

public final class CompositeListener extends BaseListener implements AdEventListener, AdClickListener, AdStateListener, ResultCallback3, AdLoadListener, AdDisplayListener, OverlayListener, Stoppable, Callback {
    /**
     * Built with this instance; getDispatcher returns the same object each time.
     */
    public final ListenerDispatcher dispatcher = new ListenerDispatcher(this, null);
    /**
     * All four listeners stay null until their setters run, and until then they receive nothing.
     */
    public AdEventForwarder2 audioListener;
    public AdPresenter videoListener;
    public PublisherListener textListener;
    public CallbackDispatcher metadataListener;

    public CompositeListener() {
    }

    /**
     * The setters take the instance explicitly. Setting null detaches that listener, and a later
     * setter call replaces the previous one.
     */
    public static void setTextListener(CompositeListener that, PublisherListener publisherListener) {
        that.textListener = publisherListener;
    }

    public static void setMetadataListener(CompositeListener that, CallbackDispatcher callbackDispatcher) {
        that.metadataListener = callbackDispatcher;
    }

    public static void setVideoListener(CompositeListener that, AdPresenter presenter) {
        that.videoListener = presenter;
    }

    public static void setAudioListener(CompositeListener that, AdEventForwarder2 forwarder) {
        that.audioListener = forwarder;
    }

    /**
     * Runs the callback only when listener is non-null. Each callback casts the listener back to
     * its expected type.
     */
    public static void notifyIfPresent(Object listener, ValueCallback2 callback) {
        if (listener != null) {
            callback.accept(listener);
        }
    }

    @Override
    public final void onLoaded() {
        notifyIfPresent(audioListener, listener -> ((AdEventForwarder2) listener).onLoaded());
        notifyIfPresent(metadataListener, listener -> ((CallbackDispatcher) listener).onLoaded());
    }

    @Override
    public final void onCompleted() {
        notifyIfPresent(audioListener, listener -> ((AdEventForwarder2) listener).onCompleted());
        notifyIfPresent(textListener, listener -> ((PublisherListener) listener).onCompleted());
    }

    @Override
    public final void onClosed() {
        // The audio listener receives the shared ConsumerAction instance instead of a lambda,
        // while the metadata listener gets onClosed.
        notifyIfPresent(audioListener, ConsumerAction.INSTANCE);
        notifyIfPresent(metadataListener, listener -> ((CallbackDispatcher) listener).onClosed());
    }

    @Override
    public final void onDetach() {
        notifyIfPresent(metadataListener, listener -> ((BaseListener) listener).onDetach());
    }

    @Override
    public final void onShow() {
        notifyIfPresent(videoListener, listener -> ((AdPresenter) listener).onShow());
    }

    @Override
    public final void onEvent(VersionedService reason, String userId, String eventId) {
        // Each listener gets its own action object carrying the same three arguments.
        notifyIfPresent(audioListener, new AdEventAction(reason, userId, eventId));
        notifyIfPresent(metadataListener, new MetadataEventAction(reason, userId, eventId));
    }

    @Override
    public final void onHide() {
        notifyIfPresent(videoListener, listener -> ((AdPresenter) listener).onHide());
    }

    @Override
    public final void setOrientation(int orientation) {
        // The orientation is captured in a ValueAcceptor, which is passed on only if a video
        // listener is present.
        notifyIfPresent(videoListener, new ValueAcceptor(orientation));
    }

    @Override
    public final void onBack() {
        notifyIfPresent(videoListener, listener -> ((AdPresenter) listener).onBack());
    }

    @Override
    public final void stop() {
        notifyIfPresent(videoListener, listener -> ((AdPresenter) listener).stop());
    }

    @Override
    public final void onAdLoaded() {
        notifyIfPresent(audioListener, listener -> ((AdEventForwarder2) listener).onAdLoaded());
        notifyIfPresent(metadataListener, listener -> ((CallbackDispatcher) listener).onAdLoaded());
    }

    public final ListenerDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public final void onAppEvent(String source, String color) {
        notifyIfPresent(audioListener, new AppEventAction(source, color));
    }

    @Override
    public final void onDismiss() {
        notifyIfPresent(videoListener, NoOpConsumer.INSTANCE);
    }

    @Override
    public final void onAdFailed() {
        notifyIfPresent(audioListener, AdFailedAction.INSTANCE);
        notifyIfPresent(metadataListener, listener -> ((CallbackDispatcher) listener).onAdFailed());
    }

    @Override
    public final void onAdImpression() {
        notifyIfPresent(audioListener, listener -> ((AdEventForwarder2) listener).onAdImpression());
    }

    @Override
    public final void onResume() {
        notifyIfPresent(videoListener, ResumeAction.INSTANCE);
    }

    @Override
    public final void onAdOpened() {
        notifyIfPresent(audioListener, listener -> ((AdEventForwarder2) listener).onAdOpened());
        notifyIfPresent(metadataListener, listener -> ((CallbackDispatcher) listener).onAdOpened());
    }

    @Override
    public final void onResult(AdResultParcel source) {
        // The result goes to three listeners in this order; textListener is not told.
        notifyIfPresent(audioListener, new ConsumerAdapter4(source));
        notifyIfPresent(metadataListener, listener -> ((CallbackDispatcher) listener).onAdResult(source));
        notifyIfPresent(videoListener, new ListenerConsumer(source));
    }

    @Override
    public final void onEvent() {
        // The only callback that reaches all four listeners, so onAdClicked reaches them all too.
        notifyIfPresent(audioListener, listener -> ((AdEventForwarder2) listener).onEvent());
        notifyIfPresent(textListener, listener -> ((PublisherListener) listener).onEvent());
        notifyIfPresent(metadataListener, listener -> ((CallbackDispatcher) listener).onEvent());
        notifyIfPresent(videoListener, listener -> ((AdPresenter) listener).onEvent());
    }

    /**
     * A click told as the AdClickListener goes the same way as the click callback above.
     */
    @Override
    public final void onAdClicked() {
        onEvent();
    }

    @Override
    public final void addPreloadListener(AdErrorParcel error) {
        // The error reaches the metadata listener first and then the audio listener, each wrapped
        // in its own action.
        notifyIfPresent(metadataListener, new FailureAction(error));
        notifyIfPresent(audioListener, new FailureAction2(error));
    }
}
