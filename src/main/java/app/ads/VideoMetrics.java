/*
 * Collects playback metrics for one native video player and sends them once as a ping. Callbacks
 * must arrive in order: setVideoFrame sets loaded, then onLoaded sets firstFrameSeen, then
 * onPlayStarted sets ready, and the next onFrame reports the first rendered frame; each of these
 * fires its event at most once. onFrame also feeds a frames-per-second histogram from the gaps
 * between frames during playback, and fingerprints frames near configured target times.
 * reportMetrics sends the histogram, the fingerprints, device info and the eids list.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import ads.ServiceLocator;
import ads.client.AdServiceLocator;
import ads.client.AdServiceRegistry;
import ads.core.ContextStringCallback;
import ads.core.DebugHelper;
import ads.core.VerboseLog;
import ads.core.Histogram;
import ads.core.HistogramBucket;
import ads.core.SortedEntries;

import com.google.android.gms.internal.ads.zzcgx;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class VideoMetrics {
    public final VersionInfo adRequest;
    public final Context context;
    public final MetricsSink metricsSink;
    public final String requestId;
    public final EventLogger eventLogger;
    public final Histogram fpsTracker;
    /**
     * Target times parsed from the comma-separated flag, kept parallel to frameHashes; an entry
     * that fails to parse becomes -1.
     */
    public final long[] frameTargets;
    /**
     * Each entry stays null until onFrame fingerprints a frame for the matching target; a non-null
     * entry is never recomputed.
     */
    public final String[] frameHashes;
    public boolean firstFrameSeen;
    public boolean firstFrameReported;
    public boolean ready;
    public boolean loaded = false;
    public boolean playing;
    public boolean wasPlaying;
    /**
     * A value of -1 means no frame has arrived yet, which stops the first onFrame from adding a
     * rate sample.
     */
    public long lastFrameTime = -1;
    public boolean reported;
    public zzcgx frameSource;

    public VideoMetrics(Context context, VersionInfo versionInfo, String str, EventLogger eventLogger, MetricsSink metricsSink) {
        // Six rate buckets running from the smallest positive double up to Double.MAX_VALUE, split
        // at 1, 5, 10, 20 and 30 frames per second. For example, a 40 ms gap between frames gives
        // 25 fps, which falls in 20_30.
        SortedEntries builder = new SortedEntries();
        builder.insertSorted("min_1", Double.MIN_VALUE, 1.0d);
        builder.insertSorted("1_5", 1.0d, 5.0d);
        builder.insertSorted("5_10", 5.0d, 10.0d);
        builder.insertSorted("10_20", 10.0d, 20.0d);
        builder.insertSorted("20_30", 20.0d, 30.0d);
        builder.insertSorted("30_max", 30.0d, Double.MAX_VALUE);
        this.fpsTracker = builder.build();
        this.firstFrameSeen = false;
        this.ready = false;
        this.firstFrameReported = false;
        this.context = context;
        this.adRequest = versionInfo;
        this.requestId = str;
        this.eventLogger = eventLogger;
        this.metricsSink = metricsSink;
        Flag frameHashTargetsFlag = Flags.FRAME_HASH_TARGETS;
        String str2 = (String) AdServiceRegistry.getInstance().get(frameHashTargetsFlag);
        // Without the flag both arrays are empty, so onFrame fingerprints nothing and
        // reportMetrics adds no fingerprint entries.
        if (str2 == null) {
            this.frameHashes = new String[0];
            this.frameTargets = new long[0];
            return;
        }
        // For example, "1000,2500,x" yields targets 1000, 2500 and -1, with three null hash slots.
        String[] split = TextUtils.split(str2, ",");
        this.frameHashes = new String[split.length];
        this.frameTargets = new long[split.length];
        for (int i = 0; i < split.length; i++) {
            try {
                this.frameTargets[i] = Long.parseLong(split[i]);
            } catch (NumberFormatException e) {
                AdLog.error("Unable to parse frame hash target time number.", e);
                this.frameTargets[i] = -1;
            }
        }
    }

    /**
     * Only clears playing; the next onFrame then sets wasPlaying false and adds no sample.
     */
    public final void onPlayStopped() {
        this.playing = false;
    }

    /**
     * Sends at most once per instance, and only while the feature gate is on. It expects
     * setVideoFrame to have run, because the player name is read from frameSource.
     */
    public final void reportMetrics() {
        if (((Boolean) FeatureGate.INSTANCE.isEnabled()).booleanValue() && !this.reported) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "native-player-metrics");
            bundle.putString("request", this.requestId);
            bundle.putString("player", this.frameSource.afA());
            // Each bucket adds two entries: its sample count under fps_c_ plus the bucket name,
            // and its percentage under fps_p_ plus the name.
            for (HistogramBucket histogramBucket : (List<HistogramBucket>) this.fpsTracker.getBuckets()) {
                String valueOf = String.valueOf(histogramBucket.name);
                bundle.putString(valueOf.length() != 0 ? "fps_c_".concat(valueOf) : new String("fps_c_"), Integer.toString(histogramBucket.count));
                String valueOf2 = String.valueOf(histogramBucket.name);
                bundle.putString(valueOf2.length() != 0 ? "fps_p_".concat(valueOf2) : new String("fps_p_"), Double.toString(histogramBucket.percent));
            }
            // Only targets that have been fingerprinted are added, each keyed by the target time's
            // decimal text.
            for (int i = 0; i < this.frameTargets.length; i++) {
                String[] strArr = this.frameHashes;
                if (strArr[i] != null) {
                    Long valueOf3 = Long.valueOf(this.frameTargets[i]);
                    String l = valueOf3.toString();
                    bundle.putString(l.length() != 0 ? "".concat(l) : new String(""), strArr[i]);
                }
            }
            ServiceLocator.getViewUtils();
            Context context = this.context;
            String str = this.adRequest.sdkVersion;
            ServiceLocator.getViewUtils();
            bundle.putString("device", DebugHelper.getDeviceInfo());
            bundle.putString("eids", TextUtils.join(",", Flags.getEids()));
            AdServiceLocator.initialize();
            AdUtils.sendGmobRequest(context, str, "gmob-apps", bundle, true, new ContextStringCallback(context, str));
            // The flag is set only after the send call returns, so an exception while building or
            // sending leaves it clear for another attempt.
            this.reported = true;
        }
    }

    public final void onFrame(zzcgx zzcgxVar) {
        // Reports the first frame once, and only after onPlayStarted has set ready.
        if (this.ready && !this.firstFrameReported) {
            if (VerboseLog.isVerboseEnabled() && !this.firstFrameReported) {
                VerboseLog.logVerbose("VideoMetricsMixin first frame");
            }
            EventHelper.report(this.eventLogger, this.metricsSink, "");
            this.firstFrameReported = true;
        }
        long nowMillis = ServiceLocator.getClock().currentTimeMillis();
        // A rate sample needs this frame and the previous one both taken during playback, plus a
        // known previous time. The rate is 1000 ms divided by the gap, so frames 50 ms apart add
        // 20 fps.
        if (this.playing && this.wasPlaying && this.lastFrameTime != -1) {
            this.fpsTracker.addSample(((double) TimeUnit.SECONDS.toMillis(1L)) / (nowMillis - this.lastFrameTime));
        }
        // A frame taken while not playing sets wasPlaying false, so the next playing frame adds no
        // sample across that stop.
        this.wasPlaying = this.playing;
        this.lastFrameTime = nowMillis;
        Flag frameHashThresholdFlag = Flags.FRAME_HASH_THRESHOLD;
        long longValue = ((Long) AdServiceRegistry.getInstance().get(frameHashThresholdFlag)).longValue();
        long frameTime = zzcgxVar.UQB();
        int i = 0;
        while (true) {
            if (i >= this.frameHashes.length) {
                return;
            }
            // Takes the first unfilled target whose distance from this frame's time is below the
            // threshold, and fills at most one slot per frame. For example, with threshold 100,
            // target 5000 and frame time 5050, the distance is 50, so that slot is filled.
            if (this.frameHashes[i] != null || longValue <= Math.abs(frameTime - this.frameTargets[i])) {
                i++;
            } else {
                // The 8 by 8 bitmap is read row by row: pixel (0,0) sets bit 63 and the last pixel
                // sets bit 0, each bit set when red plus green plus blue exceeds 128.
                Bitmap bitmap = zzcgxVar.getBitmap(8, 8);
                long j = 63;
                long j2 = 0;
                for (int i2 = 0; i2 < 8; i2++) {
                    for (int i3 = 0; i3 < 8; i3++) {
                        int pixel = bitmap.getPixel(i3, i2);
                        j2 |= (Color.blue(pixel) + (Color.red(pixel) + Color.green(pixel)) > 128 ? 1L : 0L) << ((int) j);
                        j--;
                    }
                }
                // Storing any non-null string marks the slot as done, so it is not fingerprinted
                // again.
                this.frameHashes[i] = String.format("", Long.valueOf(j2));
                return;
            }
        }
    }

    /**
     * Sets firstFrameSeen once, and only after setVideoFrame has set loaded.
     */
    public final void onLoaded() {
        if (this.loaded && !this.firstFrameSeen) {
            EventHelper.report(this.eventLogger, this.metricsSink, "");
            this.firstFrameSeen = true;
        }
    }

    /**
     * playing is set on every start, but ready and its event are set only once, after onLoaded.
     */
    public final void onPlayStarted() {
        this.playing = true;
        if (this.firstFrameSeen && !this.ready) {
            EventHelper.report(this.eventLogger, this.metricsSink, "");
            this.ready = true;
        }
    }

    /**
     * Fires an event and logs the player's afA value, then keeps the frame source whose afA value
     * reportMetrics sends as the player.
     */
    public final void setVideoFrame(zzcgx zzcgxVar) {
        EventHelper.report(this.eventLogger, this.metricsSink, "");
        this.loaded = true;
        this.eventLogger.logEvent("", zzcgxVar.afA());
        this.frameSource = zzcgxVar;
    }
}
