/*
 * Builds an AdWebView through RequestFactory and drives it with gmsg URLs from its creative. The
 * first two tests follow the full-screen overlay. An OverlayLauncher or an expand gmsg starts
 * AdOverlayActivity, whose intent is taken from Robolectric and brought up by hand, and a close
 * gmsg or activity teardown ends it. The last test sends click, video and active-view gmsgs and
 * checks their effects. The shared heard list records the click callback and the overlay
 * listener's events in order.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ad.overlay.AdOverlayActivity;
import ads.client.AdSizeHolder;
import adsapi.AdSize;

/** The full-screen overlay shows an ad's web view and closes; the ad web view takes its creative's gmsgs. */
@RunWith(RobolectricTestRunner.class)
public class OverlayAndWebViewJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();

    /** The ad web view as the program builds it: RequestFactory.buildCall through WebViewInitializer.createWebView. */
    private AdWebView builtWebView(AdSize size) throws Exception {
        RequestFactory factory = new RequestFactory(null, context, null, null, new VersionInfo(1, 2, true, false), null, null, null);
        AdWebView view = factory.buildCall(new AdSizeHolder(context, size), null, null);
        // Only the last argument is set: a click callback that records click, which the click gmsg
        // is expected to run.
        view.getAdState().initialize(null, null, null, null, null, false, null, null, null, null, null, null, null, null, null,
                () -> heard.add("click"));
        return view;
    }

    /** The session's renderer: the overlay listener of the overlay its ad is shown in. */
    private final class Session extends BaseSession {
        /**
         * Each overlay event is recorded by name so the order of show and dismiss can be asserted,
         * while orientation changes are ignored.
         */
        final RenderSource renderer = new RenderSource() {
            @Override public void onBack() { heard.add("back"); }
            @Override public void onDismiss() { heard.add("dismiss"); }
            @Override public void onHide() { heard.add("hide"); }
            @Override public void onResume() { heard.add("resume"); }
            @Override public void onShow() { heard.add("show"); }
            @Override public void setOrientation(int orientation) { }
        };
        /**
         * The renderer is the only source this session supplies.
         */
        @Override public OneShotListenerSet getSession() { return null; }
        @Override public AdViewInitializer getSource() { return null; }
        @Override public RenderSource getRenderer() { return renderer; }
        @Override public ClockSource getClock() { return null; }
        @Override public ComponentImpl getDecoder() { return null; }
    }

    @Test
    public void overlayJob_interstitialShowsItsWebViewFullScreenAndTheCreativesCloseEndsIt() throws Exception {
        AdWebView view = builtWebView(new AdSize(320, 480));
        AdConfiguration ad = new AdConfiguration("ad-1", false, false, 1, null, new OverlayDetails(null, null), false, "unit-1", null);
        new OverlayLauncher(context, view.getVersionInfo(), FutureUtil.immediateFuture(new Session()), ad, view,
                new MediaConfig(), false, null).show(false, context, null);

        // Robolectric records the started intent without launching it, so the overlay activity is
        // built from it and set up here.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<AdOverlayActivity> shown = Robolectric.buildActivity(AdOverlayActivity.class, started).setup();
        // The overlay puts the ad's own view first in its content frame, which assertSame checks
        // by identity.
        assertSame(view.getView(), ((ViewGroup) shown.get().findViewById(android.R.id.content)).getChildAt(0));
        assertSame(shown.get(), view.getAdOverlay().activity);

        ((AdWebViewClient) view.getAdState()).shouldOverrideUrlLoading(view.getWebView(), "gmsg://mobileads.google.com/close");
        // The close gmsg sent through the web view client must finish the overlay activity.
        assertTrue(shown.get().isFinishing());
        // The lifecycle is run through to destroy before the dismiss event and the cleared overlay
        // are checked.
        shown.pause().stop().destroy();

        // The list must hold exactly show then dismiss, with no back, hide or resume event.
        assertEquals(List.of("show", "dismiss"), heard);
        assertNull(view.getAdOverlay());
    }

    @Test
    public void expandedBannersWebViewGoesBackToItsPlaceWhenTheOverlayCloses() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.FrameLayout banner = new android.widget.FrameLayout(host);
        // A placeholder child added first puts the web view at index 1, so its return to the same
        // slot can be checked.
        banner.addView(new android.view.View(host));
        AdWebView view = builtWebView(new AdSize(320, 50));
        banner.addView(view.getView(), new ViewGroup.LayoutParams(320, 50));
        host.setContentView(banner);

        ((AdWebViewClient) view.getAdState()).shouldOverrideUrlLoading(view.getWebView(),
                "gmsg://mobileads.google.com/open?action=expand&u=https%3A%2F%2Fads.example%2Flanding");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<AdOverlayActivity> shown = Robolectric.buildActivity(AdOverlayActivity.class, started).setup();
        // While expanded, the web view has left the banner and only the placeholder remains.
        assertEquals(1, banner.getChildCount());
        shown.pause().stop().destroy();

        // Destroying the overlay puts the view back at index 1 with its width of 320.
        assertSame(view.getView(), banner.getChildAt(1));
        assertEquals(320, view.getView().getLayoutParams().width);
    }

    @Test
    public void adWebViewJob_creativesClickVideoAndActiveViewGmsgsReachTheirHandlers() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWebView view = builtWebView(new AdSize(320, 50));
        activity.setContentView(view.getView());
        VideoPlaybackController video = new VideoPlaybackController(view, 0f, true, true);
        view.setVideoPlaybackController(video);
        ActiveViewTracker tracker = new ActiveViewTracker(Runnable::run, new Fetcher(activity, new Options()), app.util.Clocks.getInstance());
        new ActiveViewUnitHandler(Runnable::run, tracker, new ViewVisibilityTracker(activity, new HashSet(), new ViewTrackingConfig(false)))
                .bind(view);
        view.loadDataWithBaseURL("https://ads.example/", "<html><body>creative</body></html>", "text/html", "UTF-8", null);
        AdWebViewClient client = (AdWebViewClient) view.getAdState();
        client.onPageFinished(view.getWebView(), "https://ads.example/");

        // The click gmsg must run the click callback given at build time.
        client.shouldOverrideUrlLoading(view.getWebView(), "gmsg://mobileads.google.com/click");
        // The ended video action should leave the playback controller in state 3.
        client.onLoadResource(view.getWebView(), "gmsg://mobileads.google.com/video?action=ended");
        AdExecutors.lightweightExecutor.submit(() -> { }).get(); // the controller's report to the creative is posted first
        client.onLoadResource(view.getWebView(), "gmsg://mobileads.google.com/trackActiveViewUnit");
        // Idling the main looper runs any work still posted to it before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("click"), heard);
        assertEquals(3, video.getPlaybackState());
        String script = shadowOf(view.getWebView()).getLastEvaluatedJavascript();
        // The active-view update reaches the creative as evaluated JavaScript naming the
        // AFMA_updateActiveView event.
        assertTrue(script, script.contains("\"event\":\"AFMA_updateActiveView\""));
    }
}
