/*
 * Tests custom template native ad callbacks through binder proxies. RemoteAd plays the remote ad
 * and answers only the asset text lookup. The first test wraps two listener stubs in their proxies
 * and checks that each call arrives with an ad whose lookups reach RemoteAd. The second test
 * routes app-level listeners through LazyMediaHolder and checks that the load and the click hand
 * over the same ad object.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Custom template native ads: the loaded and click listeners reached through their proxies. */
@RunWith(RobolectricTestRunner.class)
public class CustomTemplateAdBinderJobTest {
    /**
     * The interface token that RemoteAd enforces, so callers must write exactly this descriptor.
     */
    private static final String AD = "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd";

    /** The remote ad's side: answers the asset text lookup (code 10) with the key upper-cased. */
    private static final class RemoteAd extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws if the caller wrote a different interface token.
            data.enforceInterface(AD);
            // Any other code returns false, which reports the transaction as unknown.
            if (code != 10) {
                return false;
            }
            String key = data.readString();
            reply.writeNoException();
            // The key is upper-cased so the test can tell that the answer really came through
            // onTransact.
            reply.writeString(key.toUpperCase());
            return true;
        }
    }

    @Test
    public void customTemplateAdLoadedThenClicked() {
        // An array, so the anonymous listeners can store results in an effectively final local.
        String[] seen = new String[2];
        AdLoadedListenerStub loaded = new AdLoadedListenerStub() {
            @Override
            public void notifyResult(RemoteServiceApi ad) {
                seen[0] = ad.lookup("headline");
            }
        };
        CustomClickListenerStub clicks = new CustomClickListenerStub() {
            @Override
            public void sendSignal(RemoteServiceApi ad, String asset) {
                seen[1] = asset + ":" + ad.lookup("body");
            }
        };
        NativeAdProxy ad = new NativeAdProxy(new RemoteAd());

        // The proxies wrap the listener stubs, so each call is marshalled before it reaches the
        // listener.
        new AdEventCallbackProxy(loaded).notifyResult(ad);
        new CustomClickListenerProxy(clicks).sendSignal(ad, "image");

        assertEquals("HEADLINE", seen[0]);
        assertEquals("image:BODY", seen[1]);
    }

    @Test
    public void appListenersGetOneAdForItsLoadAndItsClicks() {
        responseinfo.Handle[] seen = new responseinfo.Handle[2];
        String[] asset = new String[1];
        // The click listener records both the ad and the asset name. A null click listener is
        // handled at the end of the test.
        LazyMediaHolder holder = new LazyMediaHolder(loadedAd -> seen[0] = loadedAd, (clickedAd, name) -> {
            seen[1] = clickedAd;
            asset[0] = name;
        });
        NativeAdProxy ad = new NativeAdProxy(new RemoteAd());

        // The holder's binders are handed to the proxies, as a remote caller would reach them.
        new AdEventCallbackProxy(holder.asEventCallback().asBinder()).notifyResult(ad);
        new CustomClickListenerProxy(holder.asSignalService().asBinder()).sendSignal(ad, "image");

        // assertSame requires the one ad object created for the load to be reused for the click.
        assertSame(seen[0], seen[1]);
        assertEquals("image", asset[0]);
        // Without a click listener there is no click listener to hand the ad.
        assertNull(new LazyMediaHolder(loadedAd -> { }, null).asSignalService());
    }
}
