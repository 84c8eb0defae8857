/*
 * Drives a video playback controller attached to an ad web view in both directions. Commands go
 * out as events that the view dispatches to the creative. State messages fed through the view's
 * client come back as listener callbacks. Both directions are checked only after waiting on the
 * lightweight executor.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.IBinder;

import ads.client.AdVideoListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Video control: the playback controller sends the creative play, pause and mute, and reports the creative's state to its listener. */
@RunWith(RobolectricTestRunner.class)
public class VideoControlJobTest {
    /**
     * Copy-on-write lists, because the recording may happen off the test thread while the test
     * thread reads.
     */
    private final List<String> sent = new CopyOnWriteArrayList<>();
    private final List<String> heard = new CopyOnWriteArrayList<>();

    /** The ad web view, keeping the events it posts to the creative. */
    private final class RecordingWebView extends AdWebViewImpl {
        RecordingWebView(Context context) {
            // Uses a fixed 320 by 50 banner configuration; the other collaborators are null
            // because the test exercises only event dispatch.
            super(context, Config.forSize(320, 50), "banner", null, new VersionInfo(1, 2, true, false), null, null, null, null);
        }

        @Override
        public void dispatchEvent(String event, Map params) {
            // Records entries such as 'pubVideoCmd play': the event name, a space, and the params'
            // action value. This is the form the first assertion compares.
            sent.add(event + " " + params.get("action"));
        }
    }

    private final AdVideoListener listener = new AdVideoListener() {
        @Override public void onVideoEnd() { heard.add("end"); }
        @Override public void onVideoPlay() { heard.add("play"); }
        @Override public void onVideoPause() { heard.add("pause"); }
        @Override public void onVideoStart() { heard.add("start"); }
        @Override public void onVideoMute(boolean muted) { heard.add("mute " + muted); }
        @Override public IBinder asBinder() { return null; }
    };

    /**
     * Submits an empty task and blocks on its result, so work handed to the executor before this
     * call has had its turn before the test checks what was recorded.
     */
    private static void drainLightweightExecutor() throws Exception {
        AdExecutors.lightweightExecutor.submit(() -> { }).get();
    }

    @Test
    public void videoControlJobSendsCommandsAndReportsTheCreativesStateChanges() throws Exception {
        RecordingWebView view = new RecordingWebView(RuntimeEnvironment.getApplication());
        AdWebViewClient client = (AdWebViewClient) view.getAdState();
        // The client is initialized before any message is fed to it. Every collaborator is left
        // null and the flag false, since the test relies only on its message handling.
        client.initialize(null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null);
        VideoPlaybackController controller = new VideoPlaybackController(view, 0f, true, true);
        // The view must hold the controller for video messages reaching its client to be routed to
        // it; the listener set next receives the reported state.
        view.setVideoPlaybackController(controller);
        controller.setVideoListener(listener);

        controller.play();
        controller.pause();
        controller.mute(true);
        controller.mute(false);
        drainLightweightExecutor();
        assertEquals(List.of("pubVideoCmd play", "pubVideoCmd pause", "pubVideoCmd mute", "pubVideoCmd unmute"), sent);

        // With playbackState=1 at 0.5 s the listener hears start and play, and muted=0 gives 'mute
        // false'. The second message's playbackState=2 gives pause.
        client.onLoadResource(view, "gmsg://mobileads.google.com/videoMeta?volume=1&currentTime=0.5&playbackState=1&muted=0&aspectRatio=1.5");
        client.onLoadResource(view, "gmsg://mobileads.google.com/videoMeta?volume=1&currentTime=1.5&playbackState=2&muted=0&aspectRatio=1.5");
        // The ended action gives 'end' and leaves the playback state at 3. The current time stays
        // 1.5, taken from the last meta message.
        client.onLoadResource(view, "gmsg://mobileads.google.com/video?action=ended");
        drainLightweightExecutor();

        assertEquals(List.of("start", "play", "mute false", "pause", "end"), heard);
        assertEquals(3, controller.getPlaybackState());
        assertEquals(1.5f, controller.getCurrentTime(), 0f);
    }
}
