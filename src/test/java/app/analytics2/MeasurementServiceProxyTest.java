/*
 * Checks that MeasurementServiceProxy forwards each call to the binder stub it wraps and passes
 * back the stub's replies. RecordingService is the stub: some overrides append one formatted
 * string per call to its calls list, and the tests compare that list with what they sent. Some
 * overrides also return fixed values, which the tests expect to receive unchanged through the
 * proxy. Each test builds its own service and proxy, so the recorded list starts empty every time.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceProxyTest {
    /** The service side for the test: the binder stub, keeping what each call hands it. */
    static final class RecordingService extends MeasurementServiceStub {
        /**
         * Holds one entry per recording call, in call order, so the tests can check both the
         * arguments and their order by index.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void uploadBatch(EventParcel event, ConditionalUserProperty app) { calls.add(event.name + "@" + app.appId); }
        /**
         * Answers from the appId alone and records nothing, so this call does not shift the
         * indexes of later entries in calls.
         */
        @Override public String getAppInstanceId(ConditionalUserProperty app) { return "instance-of-" + app.appId; }
        @Override public List getEvents(String origin, String name, boolean enabled, ConditionalUserProperty app) {
            calls.add(origin + "/" + name + "/" + enabled + "/" + app.appId);
            // Returns one attribute whose string value the test reads back as "gold" after it
            // passes through the proxy.
            return Collections.singletonList(new UserAttributeParcel("level", 3L, "gold", "app"));
        }
        @Override public void setCurrentScreen(long screenId, String screenName, String screenClass, String appId) { calls.add(screenId + ":" + screenName + ":" + screenClass + ":" + appId); }
        @Override public void resetData(ConditionalUserProperty app) { }
        @Override public void onAppBackground(ConditionalUserProperty app) { }
        @Override public void logEventAndSend(UserAttributeParcel attribute, ConditionalUserProperty app) { calls.add(attribute.name + "=" + attribute.getValue()); }
        /**
         * This override and the other unused ones below return null or do nothing, and none of
         * them records a call.
         */
        @Override public byte[] getSessionBytes(EventParcel event, String appId) { return null; }
        @Override public void setConsent(Bundle bundle, ConditionalUserProperty app) { }
        @Override public void clearStoredData(ConditionalUserProperty app) { }
        @Override public List getUserProperties(String origin, String name, ConditionalUserProperty app) { return null; }
        @Override public List getUserAttributes(String appId, String origin, String name, boolean enabled) {
            calls.add(appId + "/" + origin + "/" + name + "/" + enabled);
            return null;
        }
        @Override public void onActivityStopped(ConditionalUserProperty app) { }
        @Override public void setConditionalUserProperty(UserPropertyParcel property, ConditionalUserProperty app) { }
        @Override public List getConditionalUserPropertiesFromDb(String appId, String origin, String name) {
            calls.add(appId + "/" + origin + "/" + name);
            return null;
        }
        @Override public void sendEventToApp(EventParcel event, String packageName, String origin) { }
        @Override public List getAppUserProperties(ConditionalUserProperty app, boolean includeInternal) { return null; }
        @Override public void setConditionalUserProperty(UserPropertyParcel property) { }
    }

    /**
     * Builds an app descriptor in which only appId varies; the tests read no other field.
     */
    private static ConditionalUserProperty app(String appId) {
        return new ConditionalUserProperty(appId, null, null, null, 0L, 0L, null, true, false, 0L, null, 0L, 0L, 0,
                false, false, null, null, 0L, Collections.emptyList(), null, null, null, null);
    }

    @Test
    public void serviceProxySendsEventsAndReadsTheAppInstanceIdReply() throws Exception {
        RecordingService service = new RecordingService();
        MeasurementServiceProxy proxy = new MeasurementServiceProxy(service);

        proxy.uploadBatch(new EventParcel("_vs", new EventParams(new Bundle()), "auto", 5L), app("app.one"));
        assertEquals(Collections.singletonList("_vs@app.one"), service.calls);
        // The reply must make the round trip back through the proxy, not only the request.
        assertEquals("instance-of-app.one", proxy.getAppInstanceId(app("app.one")));

        // Calls of several arguments reach the service in the order the proxy wrote them.
        List attributes = proxy.getEvents("app", "level", true, app("app.one"));
        // Index 1, because uploadBatch filled index 0 and getAppInstanceId recorded nothing.
        assertEquals("app/level/true/app.one", service.calls.get(1));
        // The cast is needed because getEvents returns a raw List.
        assertEquals("gold", ((UserAttributeParcel) attributes.get(0)).stringValue);
        proxy.setCurrentScreen(7L, "screen", "Main", "app.one");
        // Checks that the long screen id arrives first and all four arguments keep their order.
        assertEquals("7:screen:Main:app.one", service.calls.get(2));
    }

    @Test
    public void serviceProxySendsTheAppIdOfPropertyQueries() throws Exception {
        RecordingService service = new RecordingService();
        MeasurementServiceProxy proxy = new MeasurementServiceProxy(service);

        proxy.getUserAttributes("app.one", "app", "level", true);
        proxy.getConditionalUserPropertiesFromDb("app.one", "app", "tier");
        // Both query methods take the appId as their first argument, and the recorded strings show
        // it arrived in that position.
        assertEquals(Arrays.asList("app.one/app/level/true", "app.one/app/tier"), service.calls);
    }
}
