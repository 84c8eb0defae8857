/*
 * Preloads a video stream into a MediaPlayer2, ExoPlayerWrapper or LegacyPlayer as the CacheConfig
 * picks, reporting progress through postMediaEvent and postTimedEvent and failures through
 * postSignal. canHandle works synchronously, looping under this object's monitor and waiting
 * pollInterval milliseconds between checks. canHandleWithCallback returns at once, and
 * scheduleProgressCheck repeats the same checks as handler posts and notifies the stored callback
 * when done. Both stop on timeout, abort, finish, a stopped player or enough buffered media.
 * onFinished and detachPlayer set their flags under the monitor and notify it, which wakes a
 * blocked canHandle early.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;

import ads.ServiceLocator;
import ads.core.DebugHelper;
import common.FlagStore;
import app.util.Clock;

import java.io.IOException;
import ads.client.AdServiceRegistry;

public final class VideoPrecacher extends PrecacheListener implements PlayerListener {
    /**
     * Set to null by detachPlayer, after which only release() checks for null; the forwarding
     * callbacks need the player still attached.
     */
    public MediaPlayer2 player;
    /**
     * Callback mode only: the last player timestamp passed to postMediaEvent, reset to -1 at the
     * start of a run so the first reading is posted unless it is itself -1.
     */
    public long lastCachedBytes;
    /**
     * finished and aborted are read and written under this object's monitor; finished ends either
     * mode with success, aborted with an externalAbort failure.
     */
    public boolean finished;
    public boolean aborted;
    /**
     * URL of the latest preload request; every reported key is derived from it by cacheKey.
     */
    public String url;
    /**
     * Callback-mode start time that the timeout is measured from.
     */
    public long startTimeMs;
    public AsyncCallTask callback;

    public VideoPrecacher(ActivityAdHost activity, CacheConfig streamsCacheConfig2) {
        super(activity);
        Context context = activity.getContext();
        // useNewPlayer picks the player class; the chosen player gets this object as its listener.
        this.player = (streamsCacheConfig2.useNewPlayer
                ? new ExoPlayerWrapper(context, streamsCacheConfig2, (ActivityAdHost) hostReference.get())
                : new LegacyPlayer(context, streamsCacheConfig2, (ActivityAdHost) hostReference.get()));
        player.addListener(this);
    }

    /**
     * Joins the prefix to AdUtils2.md5Hex of the url; String.valueOf turns a null hash into the
     * text null rather than throwing.
     */
    public static final String cacheKey(String url) {
        return "cache:".concat(String.valueOf(AdUtils2.md5Hex(url)));
    }

    /**
     * Example: type interrupted with the IOException thrown on interrupt gives
     * interrupted/java.io.IOException:Wait interrupted. An anonymous exception class has no
     * canonical name, which appears as null.
     */
    public static String buildErrorMessage(String type, Exception e) {
        return type + "/" + e.getClass().getCanonicalName() + ":" + e.getMessage();
    }

    @Override
    public final boolean canHandle(String masterUrl, String[] sourceUrls) {
        String url = masterUrl;
        this.url = url;
        String key = VideoPrecacher.cacheKey(url);
        // Stays error for any exception raised outside the labelled checks, such as a bad URI,
        // setDataSource failing or a flag lookup failing.
        String lastState = "error";
        try {
            Uri[] uriList = new Uri[sourceUrls.length];
            for (int i = 0; i < sourceUrls.length; i++) {
                uriList[i] = Uri.parse(sourceUrls[i]);
            }
            player.setDataSource(uriList, sourceKey);
            ActivityAdHost activity = (ActivityAdHost) hostReference.get();
            if (activity != null) {
                activity.setPrecacheListener(key, this);
            }
            Clock clock = ServiceLocator.getClock();
            long start = clock.currentTimeMillis();
            long pollIntervalMs = (Long) AdServiceRegistry.getInstance().get(FeatureFlags3.pollInterval);
            long bufferingLimitMs = (Long) AdServiceRegistry.getInstance().get(FeatureFlags3.preloadTimeout);
            // preloadTimeout is in seconds: a flag value of 30 gives a limit of 30000 ms.
            // bufferLimit is later compared against player.getDuration().
            bufferingLimitMs *= 1000L;
            long linearLimitMs = ((Integer) AdServiceRegistry.getInstance().get(FeatureFlags3.bufferLimit)).intValue();
            boolean fetchBitrate = (Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.trackBuffering);
            // Last timestamp posted by this call; -1 lets the first reading through.
            long lastPosition = -1L;
            for (; ; ) {
                // Each pass holds the monitor except while waiting. Checks run in a fixed order:
                // timeout, abort, finished, then the player. finished is tested before any player
                // call, so a player cleared by detachPlayer is never touched here. The timeout is
                // tested only at the top of a pass, so the limit can be passed by up to one poll
                // interval.
                synchronized (this) {
                    long elapsed = clock.currentTimeMillis() - start;
                    boolean timeReached = elapsed > bufferingLimitMs;
                    if (timeReached) {
                        lastState = "downloadTimeout";
                        throw new IOException("Timeout reached. Limit: " + bufferingLimitMs + "");
                    }
                    if (this.aborted) {
                        lastState = "externalAbort";
                        throw new IOException("Abort requested before buffering finished. ");
                    }
                    if (this.finished) {
                        return true;
                    }

                    if (!player.isPlaying()) {
                        lastState = "exoPlayerReleased";
                        throw new IOException("ExoPlayer was released during preloading.");
                    }
                    // Nothing counts as progress until the buffer size is positive; after that a
                    // media event is posted only when the timestamp has moved since the last post.
                    long bufferSize = player.getBufferSize();
                    boolean passedFirstCheck = (bufferSize > 0L);
                    if (passedFirstCheck) {
                        long timestamp = player.getTimestamp();
                        if (timestamp != lastPosition) {
                            boolean isCacheReady = (timestamp > 0L);
                            // With trackBuffering off, buffered position, bitrate and bytes read
                            // are reported as -1.
                            long bufferedPosition = fetchBitrate ? player.getBufferedPosition() : -1L;
                            long bitrate = fetchBitrate ? player.getBitrate() : -1L;
                            long bytesRead = fetchBitrate ? player.getBytesRead() : -1;

                            postMediaEvent(url, key, timestamp, bufferSize, isCacheReady, bufferedPosition, bitrate, bytesRead, MediaPlayer2.getCreatedCount(), MediaPlayer2.getReleasedCount());
                            lastPosition = timestamp;
                        }

                        // Success when the timestamp reaches the buffer size, e.g. timestamp 5000
                        // with buffer size 5000, which also posts a timed event; otherwise success
                        // when the duration is at least bufferLimit and the timestamp is positive,
                        // with no timed event.
                        boolean passedSecondCheck = (timestamp >= bufferSize);
                        if (passedSecondCheck) {
                            postTimedEvent(url, key, bufferSize);
                            return true;
                        }
                        boolean isBelowLinearLimit = (player.getDuration() >= linearLimitMs);
                        boolean passedLinearCheck = timestamp > 0L;
                        if (isBelowLinearLimit && passedLinearCheck) {
                            return true;
                        }
                    }
                    try {
                        // wait releases the monitor so onFinished or detachPlayer can set a flag
                        // and notify, ending the wait early; a poll interval of 0 waits until such
                        // a notify arrives.
                        this.wait(pollIntervalMs);
                    } catch (InterruptedException e) {
                        lastState = "interrupted";
                        throw new IOException("Wait interrupted.");
                    }
                }
            }
        } catch (Exception e) {
            // Every failure, including the IOExceptions thrown above with their lastState, is
            // logged, releases the player, posts one error signal and returns false.
            AdLog.info("Failed to preload url " + url + " Exception: " + e.getMessage());
            ServiceLocator.getThreadPool().logCsiError(e, "VideoStreamExoPlayerCache.preload");
            release();
            postSignal(url, key, lastState, VideoPrecacher.buildErrorMessage(lastState, e));
            return false;
        }
    }


    /**
     * Non-blocking variant: setup matches canHandle, then the first check is posted at once and
     * the outcome is delivered by notifying the callback. A setup failure releases the player,
     * posts an error signal and returns false without notifying the callback.
     */
    @Override
    public final boolean canHandleWithCallback(String masterUrl, String[] sourceUrls, AsyncCallTask callback) {
        String url = masterUrl;
        this.url = url;
        this.callback = callback;
        String key = VideoPrecacher.cacheKey(url);
        try {
            Uri[] uriList = new Uri[sourceUrls.length];
            for (int i = 0; i < sourceUrls.length; i++) {
                uriList[i] = Uri.parse(sourceUrls[i]);
            }
            player.setDataSource(uriList, sourceKey);
            ActivityAdHost activity = (ActivityAdHost) hostReference.get();
            if (activity != null) {
                activity.setPrecacheListener(key, this);
            }
            // startTimeMs and lastCachedBytes are reset before the first post because every later
            // check reads them.
            startTimeMs = ServiceLocator.getClock().currentTimeMillis();
            lastCachedBytes = -1L;
            scheduleProgressCheck(0L);
            return true;
        } catch (Exception e) {
            AdLog.info("Failed to preload url " + url + " Exception: " + e.getMessage());
            ServiceLocator.getThreadPool().logCsiError(e, "VideoStreamExoPlayerCache.preload");
            release();
            postSignal(url, key, "error", VideoPrecacher.buildErrorMessage("error", e));
            return false;
        }
    }

    /**
     * Each post runs one check and either reposts itself after pollInterval or leaves the labelled
     * block, which notifies the callback. Timeout, abort, player release and buffer goals follow
     * the same rules and order as canHandle. Flags are re-read on each check, and a notify from
     * onFinished has no effect here, so an abort is seen on the next check.
     */
    public final void scheduleProgressCheck(long delay) {
        DebugHelper.handler.postDelayed(() -> {
            String key = VideoPrecacher.cacheKey(this.url);
            String lastState = "error";
            // Leaving this block by break notifies the callback; falling through schedules the next check.
            progress:
            {
                try {
                    // The flag lookups sit inside the try, so a failing lookup reports lastState
                    // error and ends the run like any other failure.
                    long timeoutMs = (Long) AdServiceRegistry.getInstance().get(FeatureFlags3.preloadTimeout) * 1000L;
                    long linearLimitMs = ((Integer) AdServiceRegistry.getInstance().get(FeatureFlags3.bufferLimit)).intValue();
                    boolean fetchBitrate = (Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.trackBuffering);
                    synchronized (this) {
                        if (ServiceLocator.getClock().currentTimeMillis() - startTimeMs > timeoutMs) {
                            lastState = "downloadTimeout";
                            throw new IOException("Timeout reached. Limit: " + timeoutMs + "");
                        }
                        if (this.aborted) {
                            lastState = "externalAbort";
                            throw new IOException("Abort requested before buffering finished. ");
                        }
                        if (this.finished) {
                            break progress;
                        }
                        if (!player.isPlaying()) {
                            lastState = "exoPlayerReleased";
                            throw new IOException("ExoPlayer was released during preloading.");
                        }
                        long bufferSize = player.getBufferSize();
                        boolean passedFirstCheck = (bufferSize > 0L);
                        if (passedFirstCheck) {
                            long timestamp = player.getTimestamp();
                            if (timestamp != lastCachedBytes) {
                                boolean isCacheReady = (timestamp > 0L);
                                String currentUrl = this.url;
                                long bufferedPosition = fetchBitrate ? player.getBufferedPosition() : -1L;
                                long bitrate = fetchBitrate ? player.getBitrate() : -1L;
                                long bytesRead = fetchBitrate ? player.getBytesRead() : -1;

                                postMediaEvent(currentUrl, key, timestamp, bufferSize, isCacheReady, bufferedPosition, bitrate, bytesRead, MediaPlayer2.getCreatedCount(), MediaPlayer2.getReleasedCount());
                                lastCachedBytes = timestamp;
                            }

                            boolean passedSecondCheck = timestamp >= bufferSize;
                            if (passedSecondCheck) {
                                postTimedEvent(this.url, key, bufferSize);
                                break progress;
                            }
                            boolean isBelowLinearLimit = (player.getDuration() >= linearLimitMs);
                            boolean passedLinearCheck = timestamp > 0L;
                            if (isBelowLinearLimit && passedLinearCheck) {
                                break progress;
                            }
                        }
                    }
                } catch (Exception exception) {
                    // A failure releases the player and posts the signal, then still leaves
                    // through the block, so the callback is notified on success and failure alike.
                    AdLog.info("Failed to preload url " + this.url + " Exception: " + exception.getMessage());
                    ServiceLocator.getThreadPool().logCsiError(exception, "VideoStreamExoPlayerCache.preload");
                    release();
                    String errorMessage = buildErrorMessage(lastState, exception);
                    postSignal(this.url, key, lastState, errorMessage);
                    break progress;
                }
                // Reached only when no check ended the run; the interval is read from the registry
                // again each time.
                scheduleProgressCheck((Long) AdServiceRegistry.getInstance().get(FeatureFlags3.pollInterval));
                return;
            }
            ServiceLocator.getErrorReporter().notifyFinished(this.callback);
        }, delay);
    }

    /**
     * Forwards the count to the player's repeat mode; this and the other forwarding callbacks need
     * the player still attached.
     */
    @Override
    public final void onCountUpdated(int n) {
        player.setRepeatMode(n);
    }

    @Override
    public final void onRenderedFirstFrame() {
        AdLog.info("Precache onRenderedFirstFrame");
    }

    @Override
    public final void onError(String string, Exception exception) {
        AdLog.error("Precache error", exception);
        ServiceLocator.getThreadPool().logCsiError(exception, "VideoStreamExoPlayerCache.onError");
    }

    @Override
    public final void onException(String msg, Exception e) {
        AdLog.error("Precache exception", e);
        ServiceLocator.getThreadPool().logCsiError(e, "VideoStreamExoPlayerCache.onException");
    }

    /**
     * Uses the key as both master URL and the single source URL, and blocks like canHandle.
     */
    @Override
    public final boolean shouldCache(String cacheKey) {
        return canHandle(cacheKey, new String[]{cacheKey});
    }

    @Override
    public final void release() {
        // Removes this object as listener before releasing; after detachPlayer the null check
        // makes this do nothing.
        if (player != null) {
            player.addListener(null);
            player.release();
        }
    }

    @Override
    public final void onFinished() {
        // Sets aborted and notifies under the monitor so a waiting canHandle wakes and fails with
        // externalAbort; the player is released while the lock is still held. The abort signal is
        // posted only once a preload has set url.
        synchronized (this) {
            aborted = true;
            this.notify();
            release();
        }
        if (url != null) {
            String key = VideoPrecacher.cacheKey(url);
            postSignal(url, key, "externalAbort", "Programmatic precache abort.");
        }
    }

    @Override
    public final void onBufferingChanged(int bufferPercent) {
    }

    @Override
    public final void onProgressUpdated(int n) {
        player.setBufferSize(n);
    }

    @Override
    public final void onConnectivityChange(boolean connected, long value) {
        // Forwards only when the host is available, and the lambda captures that host so the
        // executor call uses the same one.
        ActivityAdHost activityAdHost = (ActivityAdHost) hostReference.get();
        if (activityAdHost != null) {
            AdExecutors.lightweightExecutor.execute(() -> {
                activityAdHost.notifyConnectivity(connected, value);
            });
        }
    }

    @Override
    public final void onVideoSizeChanged(int n, int n2) {
    }

    @Override
    public final void onRetryChanged(int retryCount) {
        player.setAudioSessionId(retryCount);
    }

    @Override
    public final void onErrorCode(int err) {
        player.setLooping(err);
    }

    /**
     * Hands the player to the caller. finished is set and notified under the monitor so a running
     * preload ends with success. The listener is then removed and the field cleared, so later
     * release() calls leave the returned player alone.
     */
    public final MediaPlayer2 detachPlayer() {
        synchronized (this) {
            this.finished = true;
            this.notify();
        }

        player.addListener(null);
        MediaPlayer2 p = player;
        player = null;
        return p;
    }
}
