/*
 * Runs a background thread that checks whether this process is in the foreground, with the
 * keyguard not restricting input and the screen on. When all three hold, it posts a
 * ViewFetchRunnable to the current activity's content view; otherwise it pauses until wakeUp is
 * called. fetchContentOnUIThread walks the hierarchy into a fresh ContentCollector. WebView text
 * is requested by posting a PageTextExtractor, and processWebViewContent adds the JSON text and
 * flushes the collector once it reports done. paused and started are shared between threads under
 * lock. Callers should use startTask rather than start.
 */
package app.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import ads.client.AdServiceRegistry;
import app.util.SdkVersions;
import ads.ServiceLocator;

/**
 * A background thread that periodically collects text content from the
 * foreground activity's view hierarchy and hands it to a content dispatcher.
 */
public final class ContentFetchTask extends Thread {

    /**
     * Receives finished collectors through dispatch, tryDispatch and flush, and also creates
     * collectors in createCollector.
     */
    public final ContentDispatcher dispatcher;
    /**
     * Guards paused and started. It is also the monitor run waits on and wakeUp notifies.
     */
    public final Object lock = new Object();

    // Configuration loaded at construction time
    public final int fetchParamA;
    /**
     * fetchParamA to fetchParamD, minWidth, minHeight, maxDepth and captureFlag are passed
     * unchanged to every new ContentCollector.
     */
    public final int fetchParamB;
    public final int fetchParamC;
    public final int fetchParamD;
    /**
     * Compared with the root view's tag under the TAG_ID resource; a match skips the whole pass.
     */
    public final String excludeTag;
    /**
     * Sleep between polls, in seconds. It is multiplied by 1000 as an int, so 30 becomes 30000 ms.
     */
    public final int sleepSeconds;
    public final int minWidth;
    public final int minHeight;
    public final int maxDepth;
    /**
     * The WebView title is prepended to its text only when this is false.
     */
    public final boolean includeTitle;

    public final boolean captureFlag;
    /**
     * Used only by createCollector, which passes it to the dispatcher.
     */
    public final boolean contextFlag;
    public boolean paused = false;
    public boolean started = false;

    /** Reads all configuration flags from the flag provider. */
    public ContentFetchTask() {
        super();
        this.dispatcher = new ContentDispatcher();

        // Long flag values are narrowed with intValue, which truncates anything outside the int
        // range.
        this.fetchParamA = ((Long) ContentFlags.contentLengthWeight.get()).intValue();
        this.fetchParamB = ((Long) ContentFlags.contentAgeWeight.get()).intValue();
        this.fetchParamC = ((Long) ContentFlags.minContentLength.get()).intValue();
        this.fetchParamD = ((Long) ContentFlags.fingerprintNumber.get()).intValue();

        // Load feature flags
        Flag minWidthFlag = FeatureFlags3.MIN_WIDTH;
        // The registry value is unboxed, so a null value would throw NullPointerException and
        // abort construction.
        this.minWidth = (Integer) AdServiceRegistry.getInstance().get(minWidthFlag);
        Flag minHeightFlag = FeatureFlags3.MIN_HEIGHT;
        this.minHeight = (Integer) AdServiceRegistry.getInstance().get(minHeightFlag);
        Flag maxDepthFlag = FeatureFlags3.MAX_DEPTH;
        this.maxDepth = (Integer) AdServiceRegistry.getInstance().get(maxDepthFlag);
        this.sleepSeconds = ((Long) ContentFlags.sleepSeconds.get()).intValue();
        Flag excludeTagFlag = FeatureFlags3.EXCLUDE_TAG;
        this.excludeTag = (String) AdServiceRegistry.getInstance().get(excludeTagFlag);
        Flag includeTitleFlag = FeatureFlags3.INCLUDE_TITLE;
        this.includeTitle = (Boolean) AdServiceRegistry.getInstance().get(includeTitleFlag);
        Flag captureFlagFlag = FeatureFlags3.CAPTURE_FLAG;
        this.captureFlag = (Boolean) AdServiceRegistry.getInstance().get(captureFlagFlag);
        Flag contextFlagFlag = FeatureFlags3.CONTEXT_FLAG;
        this.contextFlag = (Boolean) AdServiceRegistry.getInstance().get(contextFlagFlag);

        setName("ContentFetchTask");
    }

    /**
     * Runs on the UI thread: skips views tagged with the excluded tag, collects the
     * content of the hierarchy under the given view and hands the collector to the
     * dispatcher. If any WebView content is still pending, the collector is
     * dispatched right away; otherwise it is dispatched only if it holds content.
     */
    public final void fetchContentOnUIThread(final View rootView) {
        try {
            // Each pass gets its own collector, so no content carries over between passes.
            final ContentCollector collector = new ContentCollector(fetchParamA, fetchParamB, fetchParamC, fetchParamD, minWidth, minHeight, maxDepth, captureFlag);

            Context collected = ServiceLocator.getLogger().getContext();
            // The exclusion check runs only with a context and a non-empty excludeTag; otherwise
            // every root is collected.
            if (collected != null && !TextUtils.isEmpty(excludeTag)) {
                Resources queue = collected.getResources();
                Flag tagIdFlag = FeatureFlags3.TAG_ID;
                String live = (String) AdServiceRegistry.getInstance().get(tagIdFlag);
                // The resource name comes from the TAG_ID flag and is looked up in the app's own
                // package.
                int flushed = (int) queue.getIdentifier(live, "", collected.getPackageName());
                String discarded = (String) rootView.getTag(flushed);
                if (discarded != null && discarded.equals(excludeTag)) {
                    return;
                }
            }

            CollectResult snapshot = collectViewContent(rootView, collector);
            // finish is called after the traversal and before any count is checked, even when the
            // pass then ends without dispatching.
            collector.finish();

            // The hierarchy had no text views with text and no WebViews, so there is nothing to
            // send.
            if (snapshot.textCount == 0 && snapshot.webCount == 0) {
                return;
            }
            if (snapshot.webCount == 0) {
                // Text was offered, but the collector reports no content, so nothing is
                // dispatched.
                if (collector.getContentCount() == 0) {
                    return;
                }
            } else {
                // With a WebView pending, the collector is dispatched now, and
                // processWebViewContent flushes it later once it reports done.
                dispatcher.dispatch(collector);
                return;
            }
            // If tryDispatch returns false, the collector is passed to dispatch instead.
            if (dispatcher.tryDispatch(collector)) {
                return;
            }
            dispatcher.dispatch(collector);
        } catch (Exception ex) {
            AdLog.error("Exception in fetchContentOnUIThread", ex);
            ServiceLocator.getThreadPool().reportThrowable(ex, "ContentFetchTask.fetchContent");
        }
    }

    /**
     * Recursively traverses the view hierarchy on the UI thread. For TextView
     * views, adds the text synchronously. For plain WebViews, posts a
     * PageTextExtractor to the WebView. For ViewGroups, recursively processes
     * each child. Returns the combined text/web view counts.
     */
    public final CollectResult collectViewContent(View view, ContentCollector collector) {
        // A null child adds nothing to its parent's totals.
        if (view == null) return new CollectResult(this, 0, 0);

        Rect screenBounds = new Rect();
        // The return value says whether any part of the view is visible on screen, and it is
        // passed on as the visibility flag.
        boolean active = view.getGlobalVisibleRect(screenBounds);
        int extractedContent = 0;

        // EditText extends TextView, so it is excluded explicitly and editable fields are not
        // collected.
        if (view instanceof TextView && !(view instanceof EditText)) {
            CharSequence publishedContent = ((TextView) view).getText();
            if (!TextUtils.isEmpty(publishedContent)) {
                String flushedPayload = String.valueOf(publishedContent);
                collector.addText(flushedPayload, active, view.getX(), view.getY(), view.getWidth(), view.getHeight());
                extractedContent = 1;
            }
            // A TextView never recurses. Empty text counts as (0, 0).
            return new CollectResult(this, extractedContent, 0);
        }

        // AdWebView instances are skipped here and fall through to the ViewGroup check.
        if ((view instanceof WebView) && !(view instanceof AdWebView)) {
            WebView publishedState = (WebView) view;
            // Below KitKat a WebView counts as nothing and is not marked pending.
            if (!SdkVersions.isAtLeastKitKat()) {
                return new CollectResult(this, extractedContent, 0);
            }

            // The pending state is set before posting, so it is in place before PageTextExtractor
            // can run.
            collector.markPending();
            publishedState.post(new PageTextExtractor(this, collector, publishedState, active));
            // The WebView counts as one web item even though its text arrives later.
            return new CollectResult(this, 0, 1);
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int totalText = 0;
            int totalWeb = 0;
            // No depth limit is applied here; maxDepth goes only to the collector.
            for (int childIndex = 0; childIndex < viewGroup.getChildCount(); childIndex++) {
                CollectResult outcome = collectViewContent(viewGroup.getChildAt(childIndex), collector);
                totalText += outcome.textCount;
                totalWeb += outcome.webCount;
            }
            // Counts add up over children. For example, a layout with two non-empty TextViews and
            // one WebView returns text 2 and web 1.
            return new CollectResult(this, totalText, totalWeb);
        }
        return new CollectResult(this, extractedContent, 0);
    }

    /** Creates a new collector from the dispatcher, passing the context flag. */
    public final ContentCollector createCollector() {
        return dispatcher.newCollector(contextFlag);
    }

    /** Parses the WebView's JSON payload into the collector and flushes it once it is done. */
    public final void processWebViewContent(ContentCollector collector, WebView webView, String rawJson, boolean isVisible) {
        // The reset happens before parsing, so it takes effect even if the JSON is malformed.
        collector.resetForSlot();
        try {
            // Null or empty JSON adds nothing, but the isDone check below still runs.
            if (!TextUtils.isEmpty(rawJson)) {
                JSONObject deserializedState = new JSONObject(rawJson);
                // A missing text key does not throw; optString returns an empty value.
                String displayLabel = deserializedState.optString("text");

                // For example, title "News" with text "Body" is added as "News\nBody".
                if (!includeTitle && !TextUtils.isEmpty(webView.getTitle())) {
                    collector.addContent(webView.getTitle() + "\n" + displayLabel, isVisible, webView.getX(), webView.getY(), webView.getWidth(), webView.getHeight());
                } else {
                    collector.addContent(displayLabel, isVisible, webView.getX(), webView.getY(), webView.getWidth(), webView.getHeight());
                }
            }

            // The collector is flushed only once it reports done.
            if (collector.isDone()) {
                dispatcher.flush(collector);
            }
        } catch (JSONException parseFault) {
            AdLog.debug("Json string may be malformed.");
        } catch (Throwable ex) {
            AdLog.warn("Failed to get webview content.", ex);
            ServiceLocator.getThreadPool().reportThrowable(ex, "ContentFetchTask.processWebViewContent");
        }
    }

    public final boolean isPaused() {
        return paused;
    }

    /**
     * Clearing paused and notifying lets run leave its wait loop.
     */
    public final void wakeUp() {
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
            AdLog.debug("ContentFetchThread: wakeup");
        }
    }

    /**
     * run blocks at the end of its current pass until wakeUp is called.
     */
    public final void pauseTask() {
        synchronized (lock) {
            paused = true;
            AdLog.debug("ContentFetchThread: paused, mPause = " + paused);
        }
    }

    /**
     * The check-and-set of started under lock makes repeat calls return early. Calling start
     * directly a second time would throw IllegalThreadStateException.
     */
    public final void startTask() {
        synchronized (lock) {
            if (started) {
                AdLog.debug("Content hash thread already started, quiting...");
                return;
            }
            started = true;
        }
        // start is called outside the lock, after started is already true.
        start();
    }

    /**
     * Main background loop: if the app is in the foreground with the screen on,
     * posts a ViewFetchRunnable for the current activity's content view; otherwise
     * pauses. Then sleeps for sleepSeconds and waits while paused.
     */
    @Override
    public final void run() {
        while (true) {
            try {
                // Stays false if any lookup is missing or throws, which sends the loop to
                // pauseTask.
                boolean screenOn = false;
                try {
                    Context context = ServiceLocator.getLogger().getContext();
                    if (context != null) {
                        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

                        if (activityManager != null && keyguardManager != null) {
                            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                            if (processes != null) {
                                int myPid = android.os.Process.myPid();

                                // Only the first process entry with this process's pid counts
                                for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
                                    if (myPid == processInfo.pid) {
                                        boolean isForeground = processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                                        // A foreground process counts only when the keyguard is
                                        // not restricting input.
                                        boolean shouldShow = isForeground && !keyguardManager.inKeyguardRestrictedInputMode();
                                        if (shouldShow) {
                                            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                                            if (powerManager != null) {
                                                screenOn = powerManager.isScreenOn();
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                    // A failed foreground check is reported. screenOn stays false, so the task
                    // pauses.
                    ServiceLocator.getThreadPool().reportThrowable(t, "ContentFetchTask.isInForeground");
                }

                if (screenOn) {
                    final Activity currentActivity = ServiceLocator.getLogger().getCurrentActivity();
                    if (currentActivity == null) {
                        AdLog.debug("ContentFetchThread: no activity. Sleeping.");
                        pauseTask();
                    } else {
                        // A null content view posts nothing this round but does not pause the
                        // task.
                        final View rootView = extractContent(currentActivity);
                        View contentRoot = rootView;

                        if (rootView != null) {
                            rootView.post(new ViewFetchRunnable(this, contentRoot));
                        }
                    }
                } else {
                    AdLog.debug("ContentFetchTask: sleeping");
                    pauseTask();
                }
                // The sleep runs every pass, including right after pauseTask, before the pause
                // wait below.
                Thread.sleep(sleepSeconds * 1000);
            } catch (InterruptedException ie) {
                // An interrupt during the sleep is only logged, and the loop goes on to the pause
                // check.
                AdLog.error("Error in ContentFetchTask", ie);
            } catch (Exception ex) {
                AdLog.error("Error in ContentFetchTask", ex);
                ServiceLocator.getThreadPool().reportThrowable(ex, "ContentFetchTask.run");
            }

            // The thread blocks while paused, and only wakeUp clears the flag. Interrupts during
            // the wait are swallowed and waiting resumes.
            synchronized (lock) {
                while (paused) {
                    try {
                        AdLog.debug("ContentFetchTask: waiting");
                        lock.wait();
                    } catch (InterruptedException ie2) {
                    }
                }
            }
        }
    }

    /**
     * Returns the android.R.id.content view from the decor view, or null if the window or decor
     * view is missing or the lookup throws.
     */
    private static View extractContent(Activity activity) {
        View rootView = null;
        try {
            if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
                rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            }
        } catch (Exception ex) {
            ServiceLocator.getThreadPool().reportThrowable(ex, "ContentFetchTask.extractContent");
            AdLog.debug("Failed getting root view of activity. Content not extracted.");
        }
        return rootView;
    }
}
