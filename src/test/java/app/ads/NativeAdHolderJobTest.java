/*
 * Plays the adapter's side of a native content ad with a Binder that answers transaction codes
 * with fixed values. Those values are read into a NativeAdHolder through
 * NativeContentAdMapperProxy, then read back out through SessionBridge with raw parcel
 * transactions. The two sides use different codes for the same asset, so both mappings are
 * checked.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Native ads: a mediated content ad's headline, body, image and call to action reach the app through the holder. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdHolderJobTest {

    /** The adapter's side of INativeContentAdMapper, answering the codes the tree's proxy sends. */
    static final class ContentMapper extends Binder {
        final IBinder image = new Binder();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // The no-exception header goes first on every reply, because the proxy reads it before
            // the value.
            reply.writeNoException();
            switch (code) {
                case 6: reply.writeString("Headline"); break;
                case 4: reply.writeString("Body"); break;
                case 7: reply.writeString("Install"); break;
                case 2: reply.writeString("Advertiser"); break;
                case 3: reply.writeList(Collections.singletonList(image)); break;
                case 13: reply.writeInt(0); break;
                default: reply.writeStrongBinder(null);
            }
            return true;
        }
    }

    @Test
    public void contentAdAssetsReachHolder() throws Exception {
        ContentMapper mapper = new ContentMapper();
        NativeAdHolder holder = NativeAdHolder.fromContentAd(new NativeContentAdMapperProxy(mapper));

        assertEquals(1, holder.getAdType());
        assertEquals("Headline", holder.getHeadline());
        assertEquals("Body", holder.getBody());
        assertEquals("Install", holder.getCallToAction());
        assertEquals("Advertiser", holder.getAdvertiser());
        // The holder's image wraps the very binder the mapper sent, which assertSame checks by
        // identity.
        assertSame(mapper.image, holder.getImage().asBinder());
        assertNull(holder.getVideoController());

        // The app reads the ad through INativeContentAd, served from the holder.
        SessionBridge ad = new SessionBridge("adapter", null, holder);
        assertEquals("Headline", readString(ad, 3));
        assertEquals("Body", readString(ad, 5));
        assertEquals("Install", readString(ad, 7));
    }

    static String readString(IBinder binder, int code) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
        binder.transact(code, data, reply, 0);
        // Reading the exception header first matches the bridge's reply layout and throws if the
        // call reported an error.
        reply.readException();
        String value = reply.readString();
        // Both parcels are recycled once the value has been read.
        data.recycle();
        reply.recycle();
        return value;
    }
}
