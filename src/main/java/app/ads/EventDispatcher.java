package app.ads;

import java.util.Set;

/**
 * Turns each result callback into one event and dispatches it to the observer set given to the
 * constructor.
 */
public final class EventDispatcher extends ListenerHub implements ResultListener2 {
    /** Whether initialize has started the dispatcher (MobileAdsManager). */
    public boolean started;
    /** The ad inspector that the app's open call (a listener registered for AdFormat.API) opens. */
    public AdInspectorController inspector;

    public EventDispatcher(Set set) {
        super(set);
    }

    public final synchronized void start() {
        started = true;
    }

    /**
     * Adds a listener the app registered, for the events of the given format. The app's ad
     * inspector listener (AdFormat.API) opens the inspector, which tells it when it closes.
     */
    public final void register(Object listener, AdFormat format) {
        if (format == AdFormat.API && inspector != null && listener instanceof ads.client.AdInspectorListener) {
            inspector.open((ads.client.AdInspectorListener) listener, null);
            return;
        }
        listeners.add(listener);
    }

    /**
     * Every callback wraps the same future it receives, with the error attached only for onError.
     */
    @Override
    public final void onStart(NamedFuture future) {
        dispatch(new StartEvent(future));
    }

    @Override
    public final void onCancel(NamedFuture future) {
        dispatch(new StopEvent(future));
    }

    @Override
    public final void onError(NamedFuture future, Throwable error) {
        dispatch(new ErrorEvent(future, error));
    }

    @Override
    public final void onSuccess(NamedFuture future) {
        dispatch(new CompleteEvent(future));
    }
}
