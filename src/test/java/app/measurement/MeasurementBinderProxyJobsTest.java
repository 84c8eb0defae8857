package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads.BinderBase;
import app.ads.ParcelUtil;
import store.InstallReferrerService;

@RunWith(RobolectricTestRunner.class)
public class MeasurementBinderProxyJobsTest {

    @Test
    public void installReferrerProxyAsksTheStoreService() {
        InstallReferrerService store = new InstallReferrerService();
        store.recordInstall("app.demo", "utm_source=news");
        InstallReferrerProxy proxy = new InstallReferrerProxy(store);

        Bundle request = new Bundle();
        request.putString("package_name", "app.demo");
        assertEquals("utm_source=news", proxy.getInstallReferrer(request).getString("install_referrer"));
        request.putString("package_name", "app.other");
        assertTrue(proxy.getInstallReferrer(request).isEmpty());
    }

    /** The listener binder a caller hands in: keeps the events it is told of. */
    static final class EventListenerBinder extends BinderBase {
        final List<String> events = new ArrayList<>();

        EventListenerBinder() {
            super(new EventHandlerProxy(null).descriptor);
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            if (code == 1) {
                String origin = data.readString();
                String name = data.readString();
                Bundle params = ParcelUtil.readParcelable(data, Bundle.CREATOR);
                events.add(origin + "/" + name + "/" + params.getString("item") + "/" + data.readLong());
                reply.writeNoException();
                return true;
            }
            if (code == 2) {
                reply.writeNoException();
                reply.writeInt(events.size());
                return true;
            }
            return false;
        }
    }

    @Test
    public void eventHandlerProxyForwardsEventsToTheListenerBinder() {
        EventListenerBinder listener = new EventListenerBinder();
        EventHandlerProxy proxy = new EventHandlerProxy(listener);
        Bundle params = new Bundle();
        params.putString("item", "book");
        proxy.logEvent("app", "purchase", params, 99L);
        assertEquals(1, listener.events.size());
        assertEquals("app/purchase/book/99", listener.events.get(0));
        assertEquals(1, proxy.getVersion());
    }
}
