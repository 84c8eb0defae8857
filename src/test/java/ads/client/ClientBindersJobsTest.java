/*
 * Exercises four binder pairs across a simulated process boundary: video controller, ad loader,
 * load callback and paid-event listener. RemoteBinder hides the local interface, so each call
 * marshals through transact into the stub. The stubs record what they receive, so the tests can
 * check calls, return values and argument order.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.ads.ParcelUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Native ads and video control: the video controller and ad loader binders carry each call to the implementation. */
@RunWith(RobolectricTestRunner.class)
public class ClientBindersJobsTest {

    /** Hands calls to its target as a binder of another process would. */
    static final class RemoteBinder extends Binder {
        final Binder target;
        RemoteBinder(Binder target) { this.target = target; }
        /**
         * Null means no local interface, which forces a proxy instead of the stub itself.
         */
        @Override public IInterface queryLocalInterface(String descriptor) { return null; }
        @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return target.transact(code, data, reply, flags);
        }
    }

    /**
     * Records play, pause and stop by name, keeps the mute flag and the listener, and returns
     * fixed values that the proxy test reads back.
     */
    static final class Player extends VideoControllerStub {
        final List<String> calls = new ArrayList<>();
        boolean muted;
        AdVideoListener listener;
        @Override public void play() { calls.add("play"); }
        @Override public void pause() { calls.add("pause"); }
        @Override public void stop() { calls.add("stop"); }
        @Override public void mute(boolean z) { muted = z; }
        @Override public boolean isMuted() { return muted; }
        @Override public float getAspectRatio() { return 1.5f; }
        @Override public AdVideoListener getVideoListener() { return listener; }
        @Override public void setVideoListener(AdVideoListener l) { listener = l; }
        @Override public float getCurrentTime() { return 2.0f; }
        @Override public float getDuration() { return 30.0f; }
        @Override public int getPlaybackState() { return 1; }
        @Override public boolean isCustomControlsEnabled() { return true; }
        @Override public boolean isClickToExpandEnabled() { return false; }
    }

    @Test
    public void videoControllerOfAnotherProcessIsDrivenThroughTheProxy() throws RemoteException {
        Player player = new Player();
        // Given the stub itself, asInterface returns it unchanged; only the wrapped binder yields
        // a proxy.
        assertSame(player, VideoControllerStub.asInterface(player));
        VideoController controller = VideoControllerStub.asInterface(new RemoteBinder(player));
        assertTrue(controller instanceof VideoControllerProxy);

        controller.play();
        controller.pause();
        controller.mute(true);
        controller.stop();
        // mute is not recorded in calls; its effect is read back through isMuted.
        assertEquals(List.of("play", "pause", "stop"), player.calls);
        assertTrue(controller.isMuted());
        // A delta of 0 demands exact floats; these values are exactly representable, so they
        // survive the parcel unchanged.
        assertEquals(30.0f, controller.getDuration(), 0f);
        assertEquals(2.0f, controller.getCurrentTime(), 0f);
        assertEquals(1.5f, controller.getAspectRatio(), 0f);
        assertEquals(1, controller.getPlaybackState());
        assertTrue(controller.isCustomControlsEnabled());
        assertFalse(controller.isClickToExpandEnabled());

        // A listener of this process set across the binder arrives as itself.
        AdVideoListener listener = new AdVideoListener() {
            @Override public void onVideoEnd() {}
            @Override public void onVideoPlay() {}
            @Override public void onVideoPause() {}
            @Override public void onVideoStart() {}
            @Override public void onVideoMute(boolean muted) {}
            @Override public android.os.IBinder asBinder() { return new Binder(); }
        };
        controller.setVideoListener(listener);
        // The player receives a VideoLifecycleCallbacksProxy rather than the listener object
        // passed in.
        assertTrue(player.listener instanceof VideoLifecycleCallbacksProxy);
    }

    @Test
    public void adLoaderReceivesTheRequestsSentToIt() throws RemoteException {
        final List<Object> calls = new ArrayList<>();
        // loadAd records the content origin and loadAds records the count, so the recorded list
        // shows which method a code reached.
        AdLoaderStub loader = new AdLoaderStub() {
            @Override public void loadAd(AdRequestParcel request) { calls.add(request.contentOrigin); }
            @Override public String getMediationAdapterClassName() { return "app.Adapter"; }
            @Override public boolean isLoading() { return true; }
            @Override public String getAdId() { return "ad-1"; }
            @Override public void loadAds(AdRequestParcel request, int count) { calls.add(count); }
        };
        AdRequestParcel request = new AdRequestParcel(8, -1L, null, -1, null, false, -1, false, "https://c.test",
                null, null, null, null, null, null, null, null, false, null, -1, null, null, 0, null);

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAdLoader");
        ParcelUtil.writeParcelable(data, request);
        data.writeInt(3);
        data.setDataPosition(0);
        // Code 5 with a request and 3 reaches loadAds: calls ends as [3], not the content origin.
        loader.transact(5, data, reply, 0);
        reply.setDataPosition(0);
        reply.readException();

        data = Parcel.obtain();
        reply = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAdLoader");
        data.setDataPosition(0);
        // Code 3 with no arguments answers true; of the overridden methods, only isLoading returns
        // a boolean, and it returns true.
        loader.transact(3, data, reply, 0);
        reply.setDataPosition(0);
        reply.readException();
        assertTrue(ParcelUtil.readBoolean(reply));
        assertEquals(List.of(3), calls);
    }

    @Test
    public void loadOutcomeReachesTheAppCallbackWithItsAd() {
        final List<Object> outcomes = new ArrayList<>();
        Object ad = new Object();
        adcore.AdLoadCallback<Object> app = new adcore.AdLoadCallback<Object>() {
            @Override public void onAdLoaded(Object loaded) { outcomes.add(loaded); }
            @Override public void onAdFailedToLoad(adcore.LoadAdError error) { outcomes.add(error.code + " " + error.message); }
        };
        // The adapter sits behind RemoteBinder, so each callback crosses the proxy, transact and
        // the stub before reaching the app callback.
        AdLoadCallback remote = new AdLoadCallbackProxy(new RemoteBinder(new AdLoadCallbackAdapter(app, ad)));

        remote.onAdFailedToLoad(new AdErrorParcel(3, "No fill.", "d", null, null));
        remote.onAdLoaded();

        // Order follows the calls: the failure text "3 No fill." comes first, then the ad object
        // the adapter was built with.
        assertEquals(List.of("3 No fill.", ad), outcomes);
    }

    @Test
    public void paidEventValueReachesTheAppListener() throws RemoteException {
        final List<adsapi.AdInfoFactory> values = new ArrayList<>();
        // asInterface on the wrapper finds no local interface, so onAdResult goes through transact
        // before reaching the listener.
        AdCallbackHolder remote = AdCallbackBase.asInterface(new RemoteBinder(new ForwardingAdListener(values::add)));

        remote.onAdResult(new AdResultParcel(2, "EUR", 1500L));

        assertEquals(1, values.size());
        assertEquals(2, values.get(0).precision);
        assertEquals("EUR", values.get(0).currencyCode);
        // AdResultParcel(2, "EUR", 1500L) arrives as precision 2, currency EUR and 1500 value
        // micros.
        assertEquals(1500L, values.get(0).valueMicros);
        // Without a listener the value is dropped.
        new ForwardingAdListener(null).onAdResult(new AdResultParcel(1, "USD", 1L));
    }
}
