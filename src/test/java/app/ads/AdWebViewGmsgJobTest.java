/*
 * Checks how the ad web view's client handles the creative's gmsg URLs and its intercepted
 * fetches. Each test builds a fresh view through loadedView, which routes the client's
 * load-complete callback into loadResults. The test then feeds URLs straight into the client's
 * WebViewClient-style methods. It asserts on the reported results, the handlers registered on the
 * view, the overlay activity that gets started, or the request log of a local content server.
 * loadResults is an instance field, so under JUnit each test starts with it empty.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;

import adserver.ContentServer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import ad.overlay.AdOverlayActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the ad web view's client takes the creative's gmsgs (AdWebViewClient, GmsgUtil's handlers). */
@RunWith(RobolectricTestRunner.class)
public class AdWebViewGmsgJobTest {
    private final List<Boolean> loadResults = new ArrayList<>();

    /**
     * Builds a 320x50 banner with most collaborators null. The tests rely on getAdState returning
     * the AdWebViewClient, because they cast it to that type.
     */
    private AdWebViewImpl loadedView() {
        AdWebViewImpl view = new AdWebViewImpl(RuntimeEnvironment.getApplication(), Config.forSize(320, 50), "banner",
                null, new VersionInfo(1, 2, true, false), null, null, null, null);
        AdWebViewClient client = (AdWebViewClient) view.getAdState();
        // Every collaborator passed to initialize is null or false. The tests use only the gmsg,
        // handler, overlay and fetch paths on top of this.
        client.initialize(null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null);
        // Each load-complete result is appended to loadResults: true after a released delay and
        // false after a cancel, as the tests assert.
        client.setAdEventListener(loadResults::add);
        return view;
    }

    @Test
    public void delayPageLoadedGmsgHoldsTheLoadCompleteCallbackUntilItsStop() {
        AdWebViewImpl view = loadedView();
        AdWebViewClient client = (AdWebViewClient) view.getAdState();

        // The client consumes a gmsg URL, so shouldOverrideUrlLoading returns true. The start
        // parameter begins holding back the load-complete callback.
        assertTrue(client.shouldOverrideUrlLoading(view, "gmsg://mobileads.google.com/delayPageLoaded?start=1"));
        client.onPageFinished(view, "https://ads.example/creative");
        // While the delay is open, onPageFinished by itself reports nothing.
        assertEquals(0, loadResults.size());

        client.shouldOverrideUrlLoading(view, "gmsg://mobileads.google.com/delayPageLoaded?stop=1");
        // The stop gmsg releases the held callback exactly once, reporting success.
        assertEquals(List.of(true), loadResults);
    }

    @Test
    public void handlerRegisteredOnTheWebViewGetsItsGmsgParametersAndOtherUrlsPassOn() {
        AdWebViewImpl view = loadedView();
        AdWebViewClient client = (AdWebViewClient) view.getAdState();
        List<Object> received = new ArrayList<>();
        // The handler is keyed by the gmsg path. It receives the view as its source and the query
        // parameters as a map.
        view.setJavascriptListener("/custom", (source, params) -> {
            received.add(source);
            received.add(params.get("name"));
        });

        client.onLoadResource(view, "gmsg://mobileads.google.com/custom?name=value");
        // This URL has the same path and parameter but an https scheme, so it must not reach the
        // handler. received therefore holds only the first URL's pair.
        client.onLoadResource(view, "https://ads.example/custom?name=other");

        assertEquals(List.of(view, "value"), received);
    }

    @Test
    public void cancelledDelayedLoadReportsFailureAndDestroysTheView() {
        AdWebViewImpl view = loadedView();
        AdWebViewClient client = (AdWebViewClient) view.getAdState();

        // A cancel is sent with no earlier start.
        client.shouldOverrideUrlLoading(view, "gmsg://mobileads.google.com/delayPageLoaded?cancel=1");

        assertEquals(List.of(false), loadResults);
        // The cancelled load both reports false and detaches the view.
        assertTrue(view.isDetached());
    }

    @Test
    public void openGmsgShowsItsUrlInTheAdOverlay() {
        AdWebViewImpl view = loadedView();
        AdWebViewClient client = (AdWebViewClient) view.getAdState();

        // The u parameter is URL-encoded, and the overlay is expected to load its decoded form.
        client.shouldOverrideUrlLoading(view, "gmsg://mobileads.google.com/open?action=expand&u=https%3A%2F%2Fads.example%2Flanding");
        // The open gmsg starts an activity instead of loading in place. The captured intent is
        // replayed into a real AdOverlayActivity so that its content can be inspected.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AdOverlayActivity activity = Robolectric.buildActivity(AdOverlayActivity.class, started).setup().get();

        // The overlay reparents this same view object as its first content child; it does not
        // create a new view.
        assertSame(view, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("https://ads.example/landing", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.isExpanded());
    }

    @Test
    public void interceptedFetchFollowsOneRedirectToTheStandIn() throws Exception {
        // Try-with-resources closes the server even when an assertion fails.
        try (ContentServer server = new ContentServer()) {
            server.content.put("/creative.js", "var ad = 1;".getBytes(StandardCharsets.UTF_8));
            // /moved redirects to /creative.js, so two requests are needed to reach the body.
            server.redirect("/moved", "/creative.js");
            AdWebViewClient client = (AdWebViewClient) loadedView().getAdState();

            WebResourceResponse response = client.fetchWithRedirects(server.url("/moved"), Map.of("X-Ad", "1"));

            assertEquals(200, response.getStatusCode());
            assertEquals("var ad = 1;", new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));
            // There are exactly two requests, in order, which shows that one redirect was followed
            // and no more.
            assertEquals(List.of("/moved", "/creative.js"), server.requests.stream().map(r -> r.path).collect(Collectors.toList()));
            // The header also reaches the redirected request. It was passed as X-Ad and is read
            // back under X-ad.
            assertEquals("1", server.requests.get(1).headers.get("X-ad").get(0));
        }
    }
}
