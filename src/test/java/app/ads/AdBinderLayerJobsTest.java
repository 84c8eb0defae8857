/*
 * Exercises the ad client's binder and parcel layer without a remote process. Parcelable types are
 * written and read back through roundTrip, and SafeParcelWriter and SafeParcelReader are driven by
 * hand for the header and binder cases. Proxies are paired with local BinderBase or stub
 * subclasses, so each call passes through transact while the stub records what arrived. Other
 * tests build the data parcel themselves, interface token first, and call transact on a stub with
 * a chosen code to see which codes it accepts.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.parcel.SafeParcelReader;
import app.parcel.SafeParcelWriter;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The binder and parcel layer of the ad client: parcels and calls through proxies to stubs. */
@RunWith(RobolectricTestRunner.class)
public class AdBinderLayerJobsTest {

    /**
     * Writes with flags 0, rewinds and reads back with the given creator. The parcel is recycled
     * even when reading throws, so a failing test does not leave it unreleased.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Without the rewind, the creator would start reading at the end of the written data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void configAndStringParcelsRoundTrip() {
        // Every constructor argument has a distinct value, so a swapped or dropped field shows up
        // in the checks below.
        ConfigParcel config = roundTrip(new ConfigParcel(true, "tag", 3, new byte[] {1, 2},
                new String[] {"a", "b"}, new String[] {"x", "y"}, false, 42L), ConfigParcel.CREATOR);
        assertTrue(config.enabled);
        assertEquals("tag", config.tag);
        assertEquals(3, config.count);
        assertArrayEquals(new byte[] {1, 2}, config.payload);
        assertArrayEquals(new String[] {"a", "b"}, config.names);
        assertArrayEquals(new String[] {"x", "y"}, config.values);
        assertFalse(config.flag);
        assertEquals(42L, config.timestamp);

        ParcelableString pair = roundTrip(new ParcelableString("id", "banner"), ParcelableString.CREATOR);
        // The version is not a constructor argument, yet it is expected to come back as 1.
        assertEquals(1, pair.version);
        assertEquals("id", pair.first);
        assertEquals("banner", pair.second);

        Bundle extras = new Bundle();
        extras.putInt("n", 5);
        BundleParcel bundle = roundTrip(new BundleParcel("k", extras), BundleParcel.CREATOR);
        assertEquals("k", bundle.key);
        assertEquals(5, bundle.extras.getInt("n"));
        // A single-byte array is enough to show that the byte field survives the trip.
        assertArrayEquals(new byte[] {9}, roundTrip(new ByteArrayParcelable(new byte[] {9}), ByteArrayParcelable.CREATOR).data);
    }

    @Test
    public void fileHolderParcelKeepsItsFlags() {
        // Built with a null first argument, so after the round trip there is no file descriptor
        // and no input stream. The two flags and the timestamp come back as given.
        ParcelableFileHolder sent = roundTrip(new ParcelableFileHolder(null, true, false, 99L, true),
                ParcelableFileHolder.CREATOR);
        assertTrue(sent.isComplete());
        assertFalse(sent.hasError());
        assertEquals(99L, sent.getTimestamp());
        assertTrue(sent.isTrusted());
        assertFalse(sent.hasFileDescriptor());

        // Without a descriptor, getInputStream returns null rather than throwing.
        assertNull(sent.getInputStream());
    }

    @Test
    public void viewMapParcelCarriesTheSameObjectsInProcess() {
        View view = new View(RuntimeEnvironment.getApplication());
        Map<String, String> extras = Collections.singletonMap("a", "b");
        Parcel parcel = Parcel.obtain();
        // Each object is wrapped in an ObjectWrapper binder and written as field 1 and field 2 of
        // the parcel.
        SafeParcelWriter.writeIBinder(parcel, 1, ObjectUnwrapper.wrap(view).asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 2, ObjectUnwrapper.wrap(extras).asBinder(), false);
        parcel.setDataPosition(0);
        // readIBinder takes the header just read, so each header read must come before its own
        // value, in field order.
        int h1 = SafeParcelReader.readHeader(parcel);
        IBinder viewBinder = SafeParcelReader.readIBinder(parcel, h1);
        int h2 = SafeParcelReader.readHeader(parcel);
        IBinder extrasBinder = SafeParcelReader.readIBinder(parcel, h2);
        parcel.recycle();
        ViewMapParcelable sent = new ViewMapParcelable(viewBinder, extrasBinder);
        // In one process the binders are local objects, so unwrapping after the round trip returns
        // the very same View and Map, not copies.
        ViewMapParcelable back = roundTrip(sent, ViewMapParcelable.CREATOR);
        assertSame(view, back.view);
        assertSame(extras, back.extras);
    }

    @Test
    public void creatorSkipsUnknownFieldsAndRefusesAnOverrunObject() {
        Parcel parcel = Parcel.obtain();
        // The position returned by beginObjectHeader must be passed back to finishObject, which
        // closes the object started there.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 9 is unknown to ParcelableString and must be skipped. Field 2 lands in first, as
        // the checks show, and second stays null because no field sets it.
        SafeParcelWriter.writeString(parcel, 9, "ignored", false);
        SafeParcelWriter.writeString(parcel, 2, "second", false);
        SafeParcelWriter.finishObject(parcel, start);
        parcel.setDataPosition(0);
        ParcelableString value = ParcelableString.CREATOR.createFromParcel(parcel);
        assertEquals("second", value.first);
        assertNull(value.second);

        // A header whose size runs past the parcel's end is refused.
        parcel.setDataPosition(0);
        // Writing from position 0 overwrites the first two ints of the object written above, while
        // the parcel's data size stays as it was.
        parcel.writeInt(20293 | -65536);
        parcel.writeInt(1000);
        parcel.setDataPosition(0);
        try {
            // ConfigParcel's creator must throw ParcelReadException here instead of reading past
            // the end.
            ConfigParcel.CREATOR.createFromParcel(parcel);
            fail();
        } catch (SafeParcelReader.ParcelReadException expected) {
        } finally {
            parcel.recycle();
        }
    }

    /** The creator side of the overlay interface, as the ad service would answer code 1. */
    private static final class OverlayCreatorStub extends BinderBase implements AdOverlayCreator {
        /**
         * The value unwrapped from the last createAdOverlay call, read by the test.
         */
        Object created;

        OverlayCreatorStub() {
            super("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
        }

        @Override
        public IBinder createAdOverlay(ObjectWrapper holder) {
            created = ObjectUnwrapper.unwrap(holder);
            return ObjectUnwrapper.wrap("overlay").asBinder();
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            // Only code 1 is handled; returning false reports any other code as unknown.
            if (code != 1) {
                return false;
            }
            ObjectWrapper holder = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
            ParcelUtil.enforceNoDataAvail(data);
            IBinder overlay = createAdOverlay(holder);
            // The reply starts with the no-exception header and then holds the returned binder,
            // the order in which the proxy reads them.
            reply.writeNoException();
            reply.writeStrongBinder(overlay);
            return true;
        }
    }

    @Test
    public void overlayCreatorProxyReachesItsStub() {
        OverlayCreatorStub stub = new OverlayCreatorStub();
        // The proxy is built over the stub itself, so its transact runs dispatchTransaction on
        // this thread.
        IBinder overlay = new AdOverlayCreatorProxy(stub).createAdOverlay(ObjectUnwrapper.wrap("activity"));
        assertEquals("activity", stub.created);
        // The returned binder unwraps to the string that the stub wrapped, so the reply came back
        // through the proxy intact.
        assertEquals("overlay", ObjectUnwrapper.unwrap(ObjectWrapper.Stub.asInterface(overlay)));
    }

    @Test
    public void interscrollerProxyReadsViewAndReadiness() {
        Object view = new Object();
        // An anonymous stub that answers code 1 with the wrapped view and any other code with
        // true.
        BinderBase stub = new BinderBase("com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd") {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                if (code == 1) {
                    ParcelUtil.writeStrongInterface(reply, ObjectUnwrapper.wrap(view));
                } else {
                    ParcelUtil.writeBoolean(reply, true);
                }
                // Only codes 1 and 2 count as handled.
                return code == 1 || code == 2;
            }
        };
        InterscrollerAdProxy proxy = new InterscrollerAdProxy(stub);
        // This check passes only if getView reaches code 1 and isReady reaches the other handled
        // code.
        assertSame(view, ObjectUnwrapper.unwrap(proxy.getView()));
        assertTrue(proxy.isReady());
    }

    @Test
    public void instreamCallbackStubAcceptsItsCodesAndRefusesOthers() throws Exception {
        AdListenerAdapter adapter = new AdListenerAdapter(new InstreamAdHolder());
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token must come first in the data, since a stub reads it before the
        // arguments.
        data.writeInterfaceToken("com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
        // One int argument, 3, is sent with code 2.
        data.writeInt(3);
        data.setDataPosition(0);
        // Code 2 is accepted, and readException passes only if the reply begins with a
        // no-exception header.
        assertTrue(adapter.transact(2, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        data.setDataPosition(0);
        // The same data is rewound and sent again under code 5, which the stub refuses by
        // returning false.
        assertFalse(adapter.transact(5, data, reply, 0));
        data.recycle();
        reply.recycle();
    }

    /** Records what reaches the rewarded video listener stub. */
    private static final class RewardedListener extends RewardedVideoAdListenerStub {
        /**
         * Each call appends name:adapter; so a single string shows both the order of calls and
         * their arguments.
         */
        final StringBuilder calls = new StringBuilder();
        RewardItem reward;

        private void record(String name, ObjectWrapper adapter) {
            // The cast selects StringBuilder.append(Object) for the generic result of unwrap.
            calls.append(name).append(':').append((Object) ObjectUnwrapper.unwrap(adapter)).append(';');
        }

        @Override public void onAdLoaded(ObjectWrapper a) { record("loaded", a); }
        /**
         * The error code is folded into the recorded name, for example failed3.
         */
        @Override public void onInitializationFailed(ObjectWrapper a, int code) { record("failed" + code, a); }
        @Override public void onAdOpened(ObjectWrapper a) { record("opened", a); }
        @Override public void onVideoStarted(ObjectWrapper a) { record("started", a); }
        @Override public void onAdClosed(ObjectWrapper a) { record("closed", a); }
        @Override public void onAdLeftApplication(ObjectWrapper a) { record("left", a); }
        @Override public void onRewarded(ObjectWrapper a, RewardItem item) { record("rewarded", a); reward = item; }
        @Override public void onVideoCompleted(ObjectWrapper a) { record("completed", a); }
        @Override public void onProgress(ObjectWrapper a, int amount) { record("progress" + amount, a); }
        @Override public void onInitializationSucceeded(ObjectWrapper a) { record("initialized", a); }
        @Override public void onComplete(ObjectWrapper a) { record("complete", a); }
    }

    @Test
    public void rewardedVideoListenerProxyReachesItsStubWithTheReward() {
        RewardedListener stub = new RewardedListener();
        // The proxy is used through the InitCallback type but delivers to the rewarded listener
        // stub. Four calls are made, and each must arrive in order.
        InitCallback proxy = new RewardedVideoAdListenerProxy(stub);
        ObjectWrapper adapter = ObjectUnwrapper.wrap("adapter");
        proxy.onAdLoaded(adapter);
        proxy.onInitializationFailed(adapter, 3);
        proxy.onRewarded(adapter, new RewardItem("coins", 10));
        proxy.onProgress(adapter, 1);
        // Exactly these four entries in this order: through transact, no call is lost, repeated or
        // reordered.
        assertEquals("loaded:adapter;failed3:adapter;rewarded:adapter;progress1:adapter;", stub.calls.toString());
        // The reward's type and amount survive the trip to the stub.
        assertEquals("coins", stub.reward.type);
        assertEquals(10, stub.reward.amount);
    }

    @Test
    public void signalCallbackStubDeliversSignalsAndFailures() throws Exception {
        // Slot 0 holds the signals string, slot 1 the extra under k, and slot 2 the failure
        // message.
        String[] got = new String[3];
        SignalCallbackStub stub = new SignalCallbackStub() {
            @Override
            public void onSuccess(String signals, String requestId, Bundle extras) {
                got[0] = signals;
                got[1] = extras.getString("k");
            }

            @Override
            public void onFailure(String error) {
                got[2] = error;
            }
        };
        String descriptor = "com.google.android.gms.ads.internal.signals.ISignalCallback";
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // For code 3 the token is followed by the signals, the request id and then the extras
        // bundle.
        data.writeInterfaceToken(descriptor);
        data.writeString("query");
        data.writeString("id");
        ParcelUtil.writeParcelable(data, extras);
        data.setDataPosition(0);
        assertTrue(stub.transact(3, data, reply, 0));
        // Rewinding and setting the size to 0 empties the parcel, so the failure call starts from
        // a clean buffer.
        data.setDataPosition(0);
        data.setDataSize(0);
        data.writeInterfaceToken(descriptor);
        data.writeString("timeout");
        data.setDataPosition(0);
        // Code 2 carries only the error string.
        assertTrue(stub.transact(2, data, reply, 0));
        assertEquals("query", got[0]);
        assertEquals("v", got[1]);
        assertEquals("timeout", got[2]);

        data.recycle();
        reply.recycle();
    }

    @Test
    public void clearcutLogEventReachesTheLoggerThroughItsProxy() {
        StringBuilder calls = new StringBuilder();
        // Records each code together with a digest of its argument: the byte-array length for 5,
        // the int for 6 and 7, whether the int array is null for 4, and nothing for other codes.
        BinderBase logger = new BinderBase("com.google.android.gms.ads.clearcut.IClearcut") {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                calls.append(code).append('=');
                if (code == 5) {
                    calls.append(data.createByteArray().length);
                } else if (code == 6 || code == 7) {
                    calls.append(data.readInt());
                } else if (code == 4) {
                    calls.append(data.createIntArray() == null);
                }
                ParcelUtil.enforceNoDataAvail(data);
                calls.append(';');
                // Every code is answered with success, so no step of flush sees an error.
                reply.writeNoException();
                return true;
            }
        };
        ClearcutLoggerHolder holder = new ClearcutLoggerHolder();
        // The holder has no loaded logger yet, so flush sends nothing, as the empty record shows.
        new LogEventBuilder(holder, new byte[] {1, 2, 3}, null).setEventCode(9).flush();
        assertEquals("", calls.toString());

        // Setting a logger through asInterface and marking the holder loaded lets the same flush
        // reach the stub.
        holder.logger = ClearcutServiceStub.asInterface(logger);
        holder.loaded = true;
        new LogEventBuilder(holder, new byte[] {1, 2, 3}, null).setEventCode(9).flush();
        // Trace: 5=3 is the three-byte payload, 7=0 an int call carrying 0, 6=9 the event code 9,
        // 4=true a null int array, and 3= a call with no recorded argument.
        assertEquals("5=3;7=0;6=9;4=true;3=;", calls.toString());
    }

    @Test
    public void mediaContentStubAnswersItsCodes() throws Exception {
        MediaContentStub stub = new MediaContentStub() {
            // Holds the view set through code 3; hasVideoContent turns true once it is set.
            ObjectWrapper view;

            @Override public ObjectWrapper getVideoMediaView() { return view; }
            @Override public void setVideoMediaView(ObjectWrapper mediaView) { view = mediaView; }
            @Override public float getAspectRatio() { return 1.5f; }
            @Override public float getCurrentTime() { return 2f; }
            @Override public float getDuration() { return 30f; }
            @Override public boolean hasVideoContent() { return view != null; }
            @Override public void setVideoCallbacks(VideoCallbacks callbacks) { }
            @Override public ads.client.VideoController getVideoController() { return null; }
        };
        Object image = new Object();
        // Code 3 sets the media view and returns a reply; the object set here is what code 4
        // returns next.
        assertTrue(callMediaContent(stub, 3, ObjectUnwrapper.wrap(image)) != null);
        // Code 4 answers with the wrapped object's binder, which unwraps to the same instance.
        assertSame(image, ObjectUnwrapper.unwrap(ObjectWrapper.Stub.asInterface(callMediaContent(stub, 4, null).readStrongBinder())));
        // Code 6 answers the aspect ratio, 1.5, and the zero delta demands an exact float.
        assertEquals(1.5f, callMediaContent(stub, 6, null).readFloat(), 0f);
        // Code 8 answers hasVideoContent, which is true because code 3 set a view.
        assertTrue(ParcelUtil.readBoolean(callMediaContent(stub, 8, null)));
        // The stub does not handle code 1, so the helper returns null.
        assertNull(callMediaContent(stub, 1, null));
    }

    /** Sends one call to the stub; the reply is positioned after its no-exception header, or null if refused. */
    private static Parcel callMediaContent(MediaContentStub stub, int code, ObjectWrapper argument) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IMediaContent");
        // A null argument writes nothing, for codes that take no input.
        if (argument != null) {
            ParcelUtil.writeStrongInterface(data, argument);
        }
        boolean handled = stub.transact(code, data, reply, 0);
        data.recycle();
        if (!handled) {
            return null;
        }
        reply.setDataPosition(0);
        // readException consumes the no-exception header and throws if the stub wrote an
        // exception; on success the position is left at the first result.
        reply.readException();
        return reply;
    }

    @Test
    public void rewardedLoadAndSignalParcelsCarryTheAdRequest() {
        // The request is compared by equals after each round trip, so the parcels below must carry
        // it whole.
        ads.client.AdRequestParcel request = new ads.client.AdRequestParcel(8, 1234L, new Bundle(), 1,
                java.util.Arrays.asList("cars"), true, 2, false, null, null, null, "agent", null, null,
                java.util.Collections.emptyList(), null, null, false, null, 3, null,
                java.util.Collections.emptyList(), 4, "session");
        AdParcelable back = roundTrip(new AdParcelable(request, "unit"), AdParcelable.CREATOR);
        assertEquals("unit", back.requestId);
        assertEquals(request, back.adRequest);

        // A null size survives as null, and the request comes back equal as options.
        ParcelableParams params = roundTrip(new ParcelableParams(null, "banner", null, request), ParcelableParams.CREATOR);
        assertEquals("banner", params.value);
        assertNull(params.size);
        assertEquals(request, params.options);
    }

    @Test
    public void biddingCallbacksCarryTheErrorParcel() throws Exception {
        ads.client.AdErrorParcel[] got = new ads.client.AdErrorParcel[2];
        // Reads the error parcel for any code but reports only code 4 as handled.
        BinderBase interstitialStub = new BinderBase("com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback") {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                got[0] = ParcelUtil.readParcelable(data, ads.client.AdErrorParcel.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                reply.writeNoException();
                return code == 4;
            }
        };
        // Error 3, with message no fill, must arrive with both its code and its message intact.
        new InterstitialCallbackProxy(interstitialStub).onAdError(new ads.client.AdErrorParcel(3, "no fill", "ads", null, null));
        assertEquals(3, got[0].code);
        assertEquals("no fill", got[0].message);

        SignalsCallbackStub signals = new SignalsCallbackStub() {
            @Override public void onAdDataLoaded(ads.client.AdErrorParcel error) { got[1] = error; }
            @Override public void onAdFailed(String reason) { }
            @Override public void onAdShown(String reason) { }
        };
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Built by hand to call the stub directly: the token, then the error parcel for code 3,
        // which reaches onAdDataLoaded.
        data.writeInterfaceToken("com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback");
        ParcelUtil.writeParcelable(data, new ads.client.AdErrorParcel(1, "timeout", "ads", null, null));
        assertTrue(signals.transact(3, data, reply, 0));
        assertEquals("timeout", got[1].message);
        data.recycle();
        reply.recycle();
    }

    @Test
    public void initializationCallbackProxyHandsOnTheAdapterStatuses() throws Exception {
        java.util.List<Bundle> got = new java.util.ArrayList<>();
        BinderBase stub = new BinderBase("com.google.android.gms.ads.internal.initialization.IInitializationCallback") {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                // Reads the typed Bundle list written by the proxy and collects every element.
                got.addAll(data.createTypedArrayList(Bundle.CREATOR));
                ParcelUtil.enforceNoDataAvail(data);
                reply.writeNoException();
                return code == 1;
            }
        };
        Bundle status = new Bundle();
        status.putString("adapter", "ready");
        // The proxy is used through the ResultCallback type; onResult sends one Bundle, which must
        // arrive with its entry.
        ResultCallback callback = new InitializationCallbackProxy(stub);
        callback.onResult(java.util.Collections.singletonList(status));
        assertEquals(1, got.size());
        assertEquals("ready", got.get(0).getString("adapter"));
    }

    /** Records what reaches the app-open ad stub. */
    private static final class AppOpenAdRecorder extends AppOpenAdStub {
        Object activity;
        AppOpenFullScreenCallback fullScreenCallback;
        ads.client.AdCallbackHolder adCallback;
        boolean immersive;

        @Override public ads.client.VideoController getVideoController() { return null; }
        @Override public void setPresentationCallback(AppOpenCallback callback) { }
        /**
         * Keeps the unwrapped activity and the callback object the stub received, which the test
         * later calls directly.
         */
        @Override public void setFullScreenCallback(ObjectWrapper a, AppOpenFullScreenCallback c) { activity = ObjectUnwrapper.unwrap(a); fullScreenCallback = c; }
        @Override public ads.client.AdViewHolder getAdInfo() { return null; }
        @Override public void setImmersiveMode(boolean on) { immersive = on; }
        @Override public void setAdCallback(ads.client.AdCallbackHolder callback) { adCallback = callback; }
    }

    @Test
    public void appOpenProxyReachesItsStubAndTheFullScreenCallbackReachesTheApp() throws Exception {
        AppOpenAdRecorder stub = new AppOpenAdRecorder();
        AppOpenAd proxy = new AppOpenAdProxy(stub);
        StringBuilder shown = new StringBuilder();
        // The app-side callback stub appends each transaction code it receives.
        BinderBase appCallback = new BinderBase("com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback") {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                shown.append(code);
                reply.writeNoException();
                return true;
            }
        };
        // The callback is wrapped in AppOpenCallbackProxy2 over appCallback, so calls from the
        // stub travel back through transact.
        proxy.setFullScreenCallback(ObjectUnwrapper.wrap("activity"), new AppOpenCallbackProxy2(appCallback));
        proxy.setImmersiveMode(true);
        ads.client.AdCallbackBase holder = new ads.client.AdCallbackBase() {
            @Override public void onAdResult(ads.client.AdResultParcel result) { }
        };
        proxy.setAdCallback(holder);
        // The stub's null from getAdInfo comes back through the proxy as null.
        assertNull(proxy.getAdInfo());

        assertEquals("activity", stub.activity);
        assertTrue(stub.immersive);
        assertSame(holder, stub.adCallback);
        stub.fullScreenCallback.onShown();
        stub.fullScreenCallback.onDismissed();
        // onShown arrives as code 2 and onDismissed as code 1, which gives 21.
        assertEquals("21", shown.toString());
    }

    @Test
    public void nativeAdImageReadsItsDelegateOnceAndFallsBackOnRemoteFailures() {
        android.graphics.drawable.Drawable drawable = new android.graphics.drawable.ColorDrawable(0xff00ff00);
        int[] calls = new int[1];
        // The delegate counts getSession calls and throws RemoteException from getVolume.
        MediaInfoService delegate = new MediaInfoService() {
            @Override public ObjectWrapper getSession() { calls[0]++; return ObjectUnwrapper.wrap(drawable); }
            @Override public double getVolume() throws android.os.RemoteException { throw new android.os.RemoteException("gone"); }
            @Override public android.net.Uri getContentUri() { return android.net.Uri.parse("https://img.test/a.png"); }
            @Override public int getVersion() { return 10; }
            @Override public int getCount() { return 20; }
            @Override public IBinder asBinder() { return null; }
        };
        // The values are read when the image is built; because getVolume fails remotely, scale
        // falls back to 1.0.
        NativeAdImage image = new NativeAdImage(delegate);
        assertSame(drawable, image.drawable);
        assertEquals("https://img.test/a.png", image.uri.toString());
        assertEquals(1.0, image.scale, 0.0);
        // getSession was called once, when the image was built, even though the drawable was read
        // afterwards.
        assertEquals(1, calls[0]);
    }
}
