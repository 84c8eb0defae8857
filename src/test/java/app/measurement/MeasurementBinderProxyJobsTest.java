/*
 * Checks two binder proxies in isolation. One looks up an install referrer in a store service by
 * package name. The other passes events through a listener wrapper to an EventSink. Each test
 * builds its own objects, so nothing is shared between them.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.analytics2.EventSink;
import store.InstallReferrerService;

@RunWith(RobolectricTestRunner.class)
public class MeasurementBinderProxyJobsTest {

    @Test
    public void installReferrerProxyAsksTheStoreService() {
        InstallReferrerService store = new InstallReferrerService();
        // Only "app.demo" is recorded, so the second lookup below has no referrer to find.
        store.recordInstall("app.demo", "utm_source=news");
        InstallReferrerProxy proxy = new InstallReferrerProxy(store);

        Bundle request = new Bundle();
        request.putString("package_name", "app.demo");
        assertEquals("utm_source=news", proxy.getInstallReferrer(request).getString("install_referrer"));
        request.putString("package_name", "app.other");
        // An unknown package gives back a bundle with no keys at all, not a bundle holding a null
        // referrer.
        assertTrue(proxy.getInstallReferrer(request).isEmpty());
    }

    @Test
    public void eventHandlerProxyForwardsEventsToTheAppsListener() {
        List<String> events = new ArrayList<>();
        // The sink flattens each call into one string, so a single assertion checks origin, name,
        // the "item" param and the timestamp together.
        EventSink sink = (origin, name, params, timestamp) -> events.add(origin + "/" + name + "/" + params.getString("item") + "/" + timestamp);
        EventListenerWrapper listener = new EventListenerWrapper(sink);
        EventHandlerProxy proxy = new EventHandlerProxy(listener);
        Bundle params = new Bundle();
        params.putString("item", "book");
        proxy.logEvent("app", "purchase", params, 99L);
        assertEquals(List.of("app/purchase/book/99"), events);
        // The proxy's version is expected to be the identity hash code of the sink it wraps, so it
        // tells apart proxies built on different sinks.
        assertEquals(System.identityHashCode(sink), proxy.getVersion());
    }
}
