/*
 * Deprecated PlayerApi that forwards each call to a PlayerCore it creates for itself. Every
 * forwarding method first waits on a BooleanLatch, which the constructor signals once PlayerCore
 * construction has ended. A thread that reaches this object while construction is still running
 * therefore waits instead of meeting a null delegate. PlayerCore receives this wrapper when it is
 * created, so it can reach the wrapper before the delegate field is set.
 */
package app.ads;

import android.view.Surface;

@Deprecated
public final class LegacyPlayer extends AbstractPlayer implements PlayerApi {
    public final PlayerCore delegate;
    /**
     * Assigned before the delegate is created, so the latch is already in place if PlayerCore uses
     * this wrapper during its own construction.
     */
    public final BooleanLatch guard;

    public LegacyPlayer(PlayerOptions options) {
        BooleanLatch latch = new BooleanLatch(LatchDefaults.DEFAULT);
        this.guard = latch;
        // Signaling in finally releases the latch whether or not the PlayerCore constructor
        // throws. Without it, waiting threads would never be let through.
        try {
            this.delegate = new PlayerCore(options, this);
        } finally {
            latch.trySignal();
        }
    }

    public final void release() {
        // Release goes through the same wait as every other call, so it cannot run ahead of
        // construction.
        this.guard.awaitUninterruptibly();
        this.delegate.release();
    }

    @Override
    public final Timeline getTimeline() {
        this.guard.awaitUninterruptibly();
        return this.delegate.getTimeline();
    }

    @Override
    public final int getPlaybackState() {
        this.guard.awaitUninterruptibly();
        return this.delegate.getPlaybackState();
    }

    @Override
    public final void seekTo(int n, long l) {
        // Both arguments reach PlayerCore unchanged, and this wrapper checks neither the item
        // index nor the position.
        this.guard.awaitUninterruptibly();
        this.delegate.seekTo(n, l);
    }

    @Override
    public final int getVideoScalingMode() {
        this.guard.awaitUninterruptibly();
        this.delegate.getVideoScalingMode();
        return 0;
    }

    public final long getContentPosition() {
        this.guard.awaitUninterruptibly();
        return this.delegate.getContentPosition();
    }

    public final void addListener(PlayerListener playerListener) {
        this.guard.awaitUninterruptibly();
        // Registration is passed on as is, so PlayerCore's handling of repeated or null listeners
        // applies here too.
        this.delegate.addListener(playerListener);
    }

    @Override
    public final long getCurrentPosition() {
        this.guard.awaitUninterruptibly();
        return this.delegate.getCurrentPosition();
    }

    @Override
    public final boolean isPlayingAd() {
        this.guard.awaitUninterruptibly();
        this.delegate.isPlayingAd();
        return false;
    }

    public final void removeListener(PlayerListener playerListener) {
        this.guard.awaitUninterruptibly();
        this.delegate.removeListener(playerListener);
    }

    public final void prepare() {
        this.guard.awaitUninterruptibly();
        this.delegate.prepare();
    }

    public final long getBufferedPosition() {
        this.guard.awaitUninterruptibly();
        return this.delegate.getBufferedPosition();
    }

    @Override
    public final int getCurrentAdGroupIndex() {
        this.guard.awaitUninterruptibly();
        return this.delegate.getCurrentAdGroupIndex();
    }

    @Override
    public final int getCurrentAdIndexInAdGroup() {
        this.guard.awaitUninterruptibly();
        return this.delegate.getCurrentAdIndexInAdGroup();
    }

    @Override
    public final int getCurrentMediaItemIndex() {
        this.guard.awaitUninterruptibly();
        return this.delegate.getCurrentMediaItemIndex();
    }

    @Override
    public final int getCurrentPeriodIndex() {
        this.guard.awaitUninterruptibly();
        return this.delegate.getCurrentPeriodIndex();
    }

    @Override
    public final boolean getPlayWhenReady() {
        this.guard.awaitUninterruptibly();
        return this.delegate.getPlayWhenReady();
    }

    public final void setVolume(float f) {
        this.guard.awaitUninterruptibly();
        this.delegate.setVolume(f);
    }

    public final void stopPlayback() {
        this.guard.awaitUninterruptibly();
        this.delegate.stopPlayback();
    }

    public final void setSurface(Surface surface) {
        this.guard.awaitUninterruptibly();
        this.delegate.setSurface(surface);
    }

    @Override
    public final int getPlaybackSuppressionReason() {
        this.guard.awaitUninterruptibly();
        return this.delegate.getPlaybackSuppressionReason();
    }

    @Override
    public final TrackGroupArray getCurrentTracks() {
        this.guard.awaitUninterruptibly();
        return this.delegate.getCurrentTracks();
    }

    public final void setMediaSource(MediaSource mediaSourceRef) {
        this.guard.awaitUninterruptibly();
        // After the wait the source is handed to PlayerCore, and this class keeps no reference of
        // its own to it.
        this.delegate.setMediaSource(mediaSourceRef);
    }

    public final int startAndGetState() {
        this.guard.awaitUninterruptibly();
        this.delegate.startAndGetState();
        return 2;
    }

    public final TrackSelector getTrackSelector() {
        this.guard.awaitUninterruptibly();
        return this.delegate.getTrackSelector();
    }

    public final void setPlayWhenReady(boolean bl) {
        this.guard.awaitUninterruptibly();
        this.delegate.setPlayWhenReady(bl);
    }

    @Override
    public final long getDuration() {
        this.guard.awaitUninterruptibly();
        return this.delegate.getDuration();
    }

    @Override
    public final long getTotalBufferedDuration() {
        this.guard.awaitUninterruptibly();
        return this.delegate.getTotalBufferedDuration();
    }

    @Override
    public final boolean isLoading() {
        this.guard.awaitUninterruptibly();
        return this.delegate.isLoading();
    }

    public final void setRepeatMode(boolean bl) {
        this.guard.awaitUninterruptibly();
        this.delegate.setRepeatMode(bl);
    }

}
