package app.analytics2;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import app.ads.ParcelUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceProxyTest {
    private static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

    /** A service binder for the test: reads each call as the service side would and answers it. */
    private static final class ServiceBinder extends Binder {
        final List<String> calls = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DESCRIPTOR);
            if (code == 1) {
                EventParcel event = ParcelUtil.readParcelable(data, EventParcel.CREATOR);
                ConditionalUserProperty app = ParcelUtil.readParcelable(data, ConditionalUserProperty.CREATOR);
                calls.add(event.name + "@" + app.appId);
                reply.writeNoException();
                return true;
            }
            if (code == 11) {
                ConditionalUserProperty app = ParcelUtil.readParcelable(data, ConditionalUserProperty.CREATOR);
                reply.writeNoException();
                reply.writeString("instance-of-" + app.appId);
                return true;
            }
            return false;
        }
    }

    private static ConditionalUserProperty app(String appId) {
        return new ConditionalUserProperty(appId, null, null, null, 0L, 0L, null, true, false, 0L, null, 0L, 0L, 0,
                false, false, null, null, 0L, Collections.emptyList(), null, null, null, null);
    }

    @Test
    public void serviceProxySendsEventsAndReadsTheAppInstanceIdReply() {
        ServiceBinder service = new ServiceBinder();
        MeasurementServiceProxy proxy = new MeasurementServiceProxy(service);

        proxy.uploadBatch(new EventParcel("_vs", new EventParams(new Bundle()), "auto", 5L), app("app.one"));
        assertEquals(Collections.singletonList("_vs@app.one"), service.calls);
        assertEquals("instance-of-app.one", proxy.getAppInstanceId(app("app.one")));
    }
}
