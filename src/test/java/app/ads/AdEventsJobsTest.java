/*
 * Tests the plumbing that carries ad events to listeners. CallbackDispatcher fans each event out
 * to an event callback, a state callback and a service callback, and it goes on to the rest when
 * one throws. CallbackHolder hands a result only to the client callback set at that moment.
 * EventDispatcher and ObserverAdapter forward to every registered listener in insertion order.
 * CompositeListener, wired through AdLoaderBuilder3, forwards to a publisher listener, an event
 * dispatcher, an app event holder and a full-screen presenter. AdPresenter children delegate to
 * their parent, and ErrorForwarder and ErrorRecovery turn failures into error reports. The
 * recording fakes all append labels to one shared list, so each assertion checks the exact order
 * of calls across listeners.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.IBinder;
import android.os.Looper;

import ads.client.AdCallbackHolder;
import ads.client.AdErrorParcel;
import ads.client.AdResultParcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad listener and callback plumbing: dispatchers, composite listeners, load callbacks. */
@RunWith(RobolectricTestRunner.class)
public class AdEventsJobsTest {

    /** Records each call with the thread it came on; throws from onAdLoaded when told to. */
    static final class RecordingStateCallback implements StateCallback {
        /**
         * Shared with the other recorders in a test, so entries from every callback interleave in
         * call order.
         */
        final List<String> calls;
        final boolean throwOnLoad;

        RecordingStateCallback(List<String> calls, boolean throwOnLoad) {
            this.calls = calls;
            this.throwOnLoad = throwOnLoad;
        }

        void record(String call) {
            // Each entry is prefixed with "main:" or "other:" depending on whether it runs on the
            // main looper's thread. The expected lists use "main:", which checks where state
            // callbacks are delivered.
            calls.add((Looper.myLooper() == Looper.getMainLooper() ? "main:" : "other:") + "state." + call);
        }

        @Override public void onAdLoaded() {
            // The exception is thrown before anything is recorded, so a throwing load leaves no
            // state entry.
            if (throwOnLoad) {
                throw new NullPointerException("listener gone");
            }
            record("loaded");
        }
        /**
         * These labels are what the expected lists compare against. Some differ from the method
         * names: onCreated is recorded as "impression", onLoaded as "left" and onValue as "failed"
         * plus the code.
         */
        @Override public void onAdOpened() { record("opened"); }
        @Override public void onCreated() { record("impression"); }
        @Override public void onClosed() { record("closed"); }
        @Override public void onRewarded(VersionedService reward) { record("rewarded"); }
        @Override public void onLoaded() { record("left"); }
        @Override public void onValue(int errorCode) { record("failed " + errorCode); }
        @Override public void onAdFailed() { record("failed"); }
        @Override public IBinder asBinder() { return null; }
    }

    static final class RecordingEventCallback implements AdEventCallback2 {
        final List<String> calls;

        RecordingEventCallback(List<String> calls) {
            this.calls = calls;
        }

        @Override public void onLoaded() { calls.add("event.left"); }
        @Override public void onAdLoaded() { calls.add("event.loaded"); }
        @Override public void afterAdLoaded() { calls.add("event.afterLoaded"); }
        @Override public void onAdClicked() { calls.add("event.clicked"); }
        @Override public void onRewarded(VersionedService service) { calls.add("event.rewarded"); }
        @Override public void onAdFailedToLoad(int errorCode) { calls.add("event.failed " + errorCode); }
        @Override public void onAdFailedToLoad(AdErrorParcel error) { calls.add("event.failed " + error.message); }
    }

    static final class RecordingServiceCallback implements ServiceCallback {
        final List<String> calls;

        RecordingServiceCallback(List<String> calls) {
            this.calls = calls;
        }

        @Override public void onStop() { calls.add("service.impression"); }
        /**
         * Both methods record "service.failed", one with the state number and the other with the
         * error message. That lets the test tell which overload the dispatcher called.
         */
        @Override public void setPlaybackState(int state) { calls.add("service.failed " + state); }
        @Override public void registerCallback(AdErrorParcel errorParcel) { calls.add("service.failed " + errorParcel.message); }
        @Override public IBinder asBinder() { return null; }
    }

    @Test
    public void callbackDispatcherDeliversEachAdEventToItsListenersOnTheMainThreadInOrder() {
        List<String> calls = new ArrayList<>();
        List<String> released = new ArrayList<>();
        ReleasableHolder owner = new ReleasableHolder();
        // The runnable marks the release of the owner's resource. The event sequence below must
        // trigger it exactly once.
        owner.setResource(new ResourceHandle(() -> released.add("released")));
        CallbackDispatcher dispatcher = new CallbackDispatcher(owner);
        dispatcher.setStateCallback(new RecordingStateCallback(calls, false));
        dispatcher.setEventCallback(new RecordingEventCallback(calls));

        // onAdLoaded must reach the event callback, then the state callback, then the event
        // callback's afterAdLoaded, in that order.
        dispatcher.onAdLoaded();
        // With no service callback set, an error result reaches only the state callback, as the
        // code 3.
        dispatcher.onResult(new AdErrorParcel(3, "No fill.", "ads", null, null));
        dispatcher.onAdOpened();
        // onEvent reaches only the event callback, recorded as a click.
        dispatcher.onEvent();
        dispatcher.onAdImpression();
        dispatcher.onClosed();
        dispatcher.onLoaded();

        assertEquals(Arrays.asList(
                "event.loaded", "main:state.loaded", "event.afterLoaded",
                "main:state.failed 3",
                "main:state.opened",
                "event.clicked",
                "main:state.impression",
                "main:state.closed",
                "event.left", "main:state.left"), calls);
        assertEquals(Arrays.asList("released"), released);

        calls.clear();
        // Once a service callback is set, onResult sends the error to it by message and then by
        // code, and after that to the state callback. onError goes to the event callback only,
        // first by code and then by message.
        dispatcher.setServiceCallback(new RecordingServiceCallback(calls));
        dispatcher.onResult(new AdErrorParcel(3, "No fill.", "ads", null, null));
        dispatcher.onError(new AdErrorParcel(0, "Internal error.", "ads", null, null));
        assertEquals(Arrays.asList("service.failed No fill.", "service.failed 3", "main:state.failed 3",
                "event.failed 0", "event.failed Internal error."), calls);
    }

    @Test
    public void callbackDispatcherGoesOnToTheNextListenerAfterOneThrows() {
        List<String> calls = new ArrayList<>();
        CallbackDispatcher dispatcher = new CallbackDispatcher(new ReleasableHolder());
        // The state callback throws on load. The expected list shows the event callback still
        // receiving loaded and afterLoaded, so the exception does not stop delivery.
        dispatcher.setStateCallback(new RecordingStateCallback(calls, true));
        dispatcher.setEventCallback(new RecordingEventCallback(calls));

        dispatcher.onAdLoaded();

        assertEquals(Arrays.asList("event.loaded", "event.afterLoaded"), calls);
    }

    @Test
    public void callbackHolderHandsTheAdResultToTheClientCallbackSetAtThatMoment() {
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        CallbackHolder holder = new CallbackHolder();
        AdResultParcel result = new AdResultParcel(0, null, 0L);

        // No callback is set yet, so this result goes nowhere. That is why the first list ends up
        // with only one entry.
        holder.onResult(result);
        holder.setCallback(resultHolder(first));
        holder.onResult(result);
        // Replacing the callback means later results go only to the new one, and the first is not
        // called again.
        holder.setCallback(resultHolder(second));
        holder.onResult(result);

        assertEquals(1, first.size());
        assertSame(result, first.get(0));
        assertEquals(1, second.size());
    }

    private static AdCallbackHolder resultHolder(List<Object> results) {
        return new AdCallbackHolder() {
            @Override public void onAdResult(AdResultParcel adResultParcel) { results.add(adResultParcel); }
            @Override public IBinder asBinder() { return null; }
        };
    }

    @Test
    public void noOpListenerSwallowsEveryCall() {
        // The test passes if none of these calls throws, including onEvent with a null first
        // argument.
        AdEventListener listener = new NoOpListener();
        listener.onAdLoaded();
        listener.onAdFailed();
        listener.onAdOpened();
        listener.onEvent(null, "reward", "1");
        listener.onLoaded();
        listener.onClosed();
    }

    @Test
    public void eventDispatcherTellsEachListenerOfAFuturesLifecycle() {
        List<String> calls = new ArrayList<>();
        ResultListener2 listener = new ResultListener2() {
            @Override public void onSuccess(NamedFuture future) { calls.add("success " + future.name); }
            @Override public void onCancel(NamedFuture future) { calls.add("cancel " + future.name); }
            @Override public void onError(NamedFuture future, Throwable error) { calls.add("error " + error.getMessage()); }
            @Override public void onStart(NamedFuture future) { calls.add("start " + future.name); }
        };
        // The listener set holds one listener. Each of the four lifecycle calls must reach it
        // once, in the order it was made.
        EventDispatcher dispatcher = new EventDispatcher(new LinkedHashSet<>(Arrays.asList(listener)));
        NamedFuture future = new NamedFuture(null, "signals", null);

        dispatcher.onStart(future);
        dispatcher.onError(future, new IllegalStateException("timeout"));
        dispatcher.onCancel(future);
        dispatcher.onSuccess(future);

        assertEquals(Arrays.asList("start signals", "error timeout", "cancel signals", "success signals"), calls);
    }

    @Test
    public void observerAdapterHandsTheErrorToEveryRegisteredObserver() {
        List<String> calls = new ArrayList<>();
        ResultCallback7 first = error -> calls.add("first " + error.code);
        ResultCallback7 second = error -> calls.add("second " + error.message);
        // LinkedHashSet keeps insertion order, so the first observer is expected to record before
        // the second.
        ObserverAdapter adapter = new ObserverAdapter(new LinkedHashSet<>(Arrays.asList(first, second)));

        adapter.onResult(new AdErrorParcel(2, "Network error.", "ads", null, null));

        assertEquals(Arrays.asList("first 2", "second Network error."), calls);
    }

    /** The publisher's ad listener; throws from onAdClicked when told to. */
    static final class RecordingAdListener implements ads.client.AdEventListener {
        final List<String> calls;
        final boolean throwOnClick;

        RecordingAdListener(List<String> calls, boolean throwOnClick) {
            this.calls = calls;
            this.throwOnClick = throwOnClick;
        }

        @Override public void onAdClicked() {
            if (throwOnClick) {
                throw new NullPointerException("listener gone");
            }
            calls.add("publisher.clicked");
        }
        @Override public void onAdClosed() { calls.add("publisher.closed"); }
        @Override public void onAdImpression() { calls.add("publisher.impression"); }
        @Override public void onAdLoaded() { calls.add("publisher.loaded"); }
        @Override public void onAdFailedToLoadWithError(AdErrorParcel error) { calls.add("publisher.failed " + error.message); }
        @Override public void onAdOpened() { calls.add("publisher.opened"); }
        @Override public void onAdFailedToLoad(int code) { calls.add("publisher.failed " + code); }
        @Override public void onAdSwipeClicked() { calls.add("publisher.swipe"); }
        @Override public IBinder asBinder() { return null; }
    }

    static final class RecordingFullScreenCallback implements AppOpenFullScreenCallback {
        final List<String> calls;

        RecordingFullScreenCallback(List<String> calls) {
            this.calls = calls;
        }

        @Override public void onAdClicked() { calls.add("fullscreen.clicked"); }
        @Override public void onAdImpression() { calls.add("fullscreen.impression"); }
        @Override public void onDismissed() { calls.add("fullscreen.dismissed"); }
        @Override public void onFailedToShow(AdErrorParcel error) { calls.add("fullscreen.failed " + error.code); }
        @Override public void onShown() { calls.add("fullscreen.shown"); }
        @Override public IBinder asBinder() { return null; }
    }

    /**
     * Builds a composite with four listeners: a publisher listener, a text listener, a
     * CallbackDispatcher with an event callback, and an AdPresenter with a full-screen callback.
     * An app event holder is added as well. publisherThrows makes the publisher's click handler
     * throw.
     */
    private static CompositeListener compositeListener(List<String> calls, boolean publisherThrows) {
        AdEventForwarder2 forwarder = new AdEventForwarder2();
        forwarder.setAdListener(new RecordingAdListener(calls, publisherThrows));
        forwarder.setAppEventHolder(new ads.client.AdStateHolder() {
            @Override public void onAppEvent(String name, String info) { calls.add("app." + name + " " + info); }
            @Override public IBinder asBinder() { return null; }
        });
        CallbackDispatcher dispatcher = new CallbackDispatcher(new ReleasableHolder());
        dispatcher.setEventCallback(new RecordingEventCallback(calls));
        AdPresenter presenter = new AdPresenter(new ReleasableHolder());
        presenter.setViewListener(new RecordingFullScreenCallback(calls));
        PublisherListener publisher = new PublisherListener() {
            @Override public void onCompleted() { calls.add("text.completed"); }
            @Override public void onEvent() { calls.add("text.clicked"); }
        };
        CompositeListener composite = new CompositeListener();
        // The builder registers each listener on the composite, and its return value is not
        // needed. The registration order matches the order the expected lists show for a click.
        new AdLoaderBuilder3(composite, new AdLoaderOptions())
                .setAdListener(dispatcher)
                .setAppEventListener(forwarder)
                .setPublisherListener(publisher)
                .setRewardedAdListener(presenter);
        return composite;
    }

    @Test
    public void compositeListenerForwardsEachEventToItsListeners() {
        List<String> calls = new ArrayList<>();
        CompositeListener composite = compositeListener(calls, false);

        // Each call here fans out to a different set of listeners. Loaded reaches the publisher
        // and the event dispatcher. A click reaches all four click listeners. onShow reaches the
        // full-screen callback as shown, then impression. A preload error reaches the event
        // callback and the publisher, each by code and then by message.
        composite.onAdLoaded();
        composite.onEvent();
        composite.onShow();
        composite.addPreloadListener(new AdErrorParcel(3, "No fill.", "ads", null, null));
        composite.onAppEvent("color", "red");

        assertEquals(Arrays.asList(
                "publisher.loaded", "event.loaded", "event.afterLoaded",
                "publisher.clicked", "text.clicked", "event.clicked", "fullscreen.clicked",
                "fullscreen.shown", "fullscreen.impression",
                "event.failed 3", "event.failed No fill.", "publisher.failed 3", "publisher.failed No fill.",
                "app.color red"), calls);
    }

    @Test
    public void compositeListenerGoesOnToTheOtherListenersAfterOneThrows() {
        List<String> calls = new ArrayList<>();
        CompositeListener composite = compositeListener(calls, true);

        // The publisher throws on click, but the text, event and full-screen listeners still
        // record the click.
        composite.onEvent();

        assertEquals(Arrays.asList("text.clicked", "event.clicked", "fullscreen.clicked"), calls);
    }

    @Test
    public void adPresenterChildHandsEveryCallToItsParent() {
        List<String> calls = new ArrayList<>();
        AdPresenter parent = new AdPresenter(new ReleasableHolder());
        parent.setViewListener(new RecordingFullScreenCallback(calls));
        // The child has no view listener of its own, so every call lands on the parent's
        // full-screen callback. A click comes out as clicked, an error as failed with its code,
        // and loadAds as dismissed.
        AdPresenter child = AdPresenter.createChild(parent);

        child.onEvent();
        child.addPreloadListener(new AdErrorParcel(9, "Show failed.", "ads", null, null));
        child.loadAds();

        assertEquals(Arrays.asList("fullscreen.clicked", "fullscreen.failed 9", "fullscreen.dismissed"), calls);
    }

    @Test
    public void errorForwarderReportsAStorageFailureAsErrorTwelveWithItsMessage() {
        List<AdErrorParcel> errors = new ArrayList<>();
        ads.client.AdErrorListener listener = errors::add;

        // accept reports the storage failure once, as code 12, with the exception's message and
        // AdErrorFactory.DOMAIN as its domain.
        new ErrorForwarder(new StorageException("disk full")).accept(listener);

        assertEquals(1, errors.size());
        assertEquals(12, errors.get(0).code);
        assertEquals("disk full", errors.get(0).message);
        assertEquals(AdErrorFactory.DOMAIN, errors.get(0).domain);
    }

    @Test
    public void errorRecoveryReportsTheFailureAndGoesOnWithANullResult() throws Exception {
        List<Throwable> failures = new ArrayList<>();
        ResultListener listener = new ResultListener() {
            @Override public void onSuccess(Object result) { }
            @Override public void onFailure(Throwable error) { failures.add(error); }
        };
        IllegalStateException timeout = new IllegalStateException("signal timed out");

        // apply passes the exception to the listener's onFailure, then returns a future that
        // resolves to null instead of failing.
        ListenableFuture recovered = new ErrorRecovery(listener).apply(timeout);

        assertEquals(Arrays.asList(timeout), failures);
        assertEquals(null, recovered.get());
    }
}
