/*
 * Fans out ad lifecycle events from its many listener interfaces to up to seven separately
 * registered callbacks. Each callback is kept in its own AtomicReference, so a setter can swap it
 * atomically while events are dispatched. Every dispatch passes the reference itself, not its
 * current value, together with a lambda or consumer object, to RemoteCallHelper.invokeRemote. The
 * owner is released when onLoaded fires.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicReference;
import ads.client.AdCallbackHolder;
import ads.client.AdErrorParcel;
import ads.client.AdResultParcel;

public final class CallbackDispatcher extends BaseListener implements AdEventSink, ResultCallback7, AdEventListener,
        AdStateListener, AdResultCallback, Visitor, Callback {
    /**
     * Holds the BaseListener stored by setParent; only onDetach forwards to it.
     */
    public final AtomicReference parentRef = new AtomicReference<>();

    public final AtomicReference serviceCallbackRef = new AtomicReference<>();

    public final AtomicReference eventCallbackRef = new AtomicReference<>();

    /**
     * The state callback gets the widest set of events, and onClosed, onAdFailed and onAdOpened
     * reach no other callback.
     */
    public final AtomicReference stateCallbackRef = new AtomicReference<>();

    public final AtomicReference eventInfoListenerRef = new AtomicReference<>();

    /**
     * Read only by the three-argument onEvent, which binds the service and both strings into an
     * ArgBinder.
     */
    public final AtomicReference errorCallbackRef = new AtomicReference<>();

    /**
     * Read only by onAdResult, which wraps the result parcel in a ValueSetter.
     */
    public final AtomicReference callbackHolderRef = new AtomicReference<>();

    /**
     * Released at the very start of onLoaded, before any callback is notified.
     */
    public final ReleasableHolder owner;

    public CallbackDispatcher(final ReleasableHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdImpression() {
        RemoteCallHelper.invokeRemote(serviceCallbackRef, callback -> ((ServiceCallback) callback).onStop());
        RemoteCallHelper.invokeRemote(stateCallbackRef, callback -> ((StateCallback) callback).onCreated());
    }

    @Override
    public void accept(final Visitor visitor) {
        throw null;
    }

    @Override
    public void onLoaded() {
        // Release comes first, so the owner is already released even if a later dispatch in this
        // method throws.
        owner.release();
        RemoteCallHelper.invokeRemote(eventCallbackRef, callback -> ((AdEventCallback2) callback).onLoaded());
        RemoteCallHelper.invokeRemote(stateCallbackRef, callback -> ((StateCallback) callback).onLoaded());
    }

    /** Sets the service callback. */
    public void setServiceCallback(final ServiceCallback callback) {
        serviceCallbackRef.set(callback);
    }

    @Override
    public void onResult(final AdErrorParcel error) {
        int errorCode = error.code;
        // The service callback is invoked twice, first with the whole parcel and then with just
        // its code, and the state callback gets only the code; for an error with code 3 this
        // yields CallbackConsumer(error), ErrorCodeConsumer(3) and IntValueConsumer(3), in that
        // order.
        RemoteCallHelper.invokeRemote(serviceCallbackRef, new CallbackConsumer(error));
        RemoteCallHelper.invokeRemote(serviceCallbackRef, new ErrorCodeConsumer(errorCode));
        RemoteCallHelper.invokeRemote(stateCallbackRef, new IntValueConsumer(errorCode));
    }

    /** Sets the event info listener. */
    public void setEventInfoListener(final EventInfoListener listener) {
        eventInfoListenerRef.set(listener);
    }

    @Override
    public void onClosed() {
        RemoteCallHelper.invokeRemote(stateCallbackRef, callback -> ((StateCallback) callback).onClosed());
    }

    /** Sets the state callback. */
    @Deprecated
    public void setStateCallback(final StateCallback callback) {
        stateCallbackRef.set(callback);
    }

    /** Sets the event callback. */
    public void setEventCallback(final AdEventCallback2 callback) {
        eventCallbackRef.set(callback);
    }

    @Override
    public void onDetach() {
        RemoteCallHelper.invokeRemote(parentRef, listener -> ((BaseListener) listener).onDetach());
    }

    @Override
    public void onEvent(final VersionedService service, final String first, final String second) {
        // One event reaches four callbacks in a fixed order: event callback, event info listener,
        // state callback, error callback. Only the event info listener and the error callback also
        // receive the two strings.
        RemoteCallHelper.invokeRemote(eventCallbackRef, new ServiceConsumer(service));
        RemoteCallHelper.invokeRemote(eventInfoListenerRef, new EventInfoConsumer(service, first, second));
        RemoteCallHelper.invokeRemote(stateCallbackRef, new StateConsumer(service));
        RemoteCallHelper.invokeRemote(errorCallbackRef, new ArgBinder(service, first, second));
    }

    /** Sets the callback holder. */
    public void setAdCallbackHolder(final AdCallbackHolder holder) {
        callbackHolderRef.set(holder);
    }

    /** Sets the error callback. */
    @Deprecated
    public void setErrorCallback(final ErrorCallback callback) {
        errorCallbackRef.set(callback);
    }

    @Override
    public void onAdLoaded() {
        // The event callback is notified on both sides of the state callback, with onAdLoaded
        // before it and afterAdLoaded after it.
        RemoteCallHelper.invokeRemote(eventCallbackRef, callback -> ((AdEventCallback2) callback).onAdLoaded());
        RemoteCallHelper.invokeRemote(stateCallbackRef, callback -> ((StateCallback) callback).onAdLoaded());
        RemoteCallHelper.invokeRemote(eventCallbackRef, callback -> ((AdEventCallback2) callback).afterAdLoaded());
    }

    /** Sets the parent listener. */
    public void setParent(final BaseListener parent) {
        parentRef.set(parent);
    }

    @Override
    public void onAdFailed() {
        RemoteCallHelper.invokeRemote(stateCallbackRef, callback -> ((StateCallback) callback).onAdFailed());
    }

    @Override
    public void onAdOpened() {
        RemoteCallHelper.invokeRemote(stateCallbackRef, callback -> ((StateCallback) callback).onAdOpened());
    }

    @Override
    public void onAdResult(final AdResultParcel result) {
        RemoteCallHelper.invokeRemote(callbackHolderRef, new ValueSetter(result));
    }

    @Override
    public void onEvent() {
        // The no-argument onEvent is delivered to the event callback as a click.
        RemoteCallHelper.invokeRemote(eventCallbackRef, callback -> ((AdEventCallback2) callback).onAdClicked());
    }

    @Override
    public void onError(final AdErrorParcel error) {
        // A failure reaches the event callback twice, first as the bare error code and then as the
        // full parcel.
        RemoteCallHelper.invokeRemote(eventCallbackRef, callback -> ((AdEventCallback2) callback).onAdFailedToLoad(error.code));
        RemoteCallHelper.invokeRemote(eventCallbackRef, callback -> ((AdEventCallback2) callback).onAdFailedToLoad(error));
    }
}
