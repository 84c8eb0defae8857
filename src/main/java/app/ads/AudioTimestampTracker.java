/*
 * Drives an AudioTimestampSource through a small state machine that decides how often to poll it
 * and whether a fresh timestamp counts. Callers pass the current time in microseconds to
 * updateTimestamp. State 0 waits for a first timestamp, 1 checks that the frame position advances,
 * 2 keeps accepting updates, 3 follows a source that gave nothing, and 4 is the stopped state; a
 * failed poll in states 1 and 2 returns to 0.
 */
package app.ads;

import android.annotation.TargetApi;
import android.media.AudioTrack;

public final class AudioTimestampTracker {
    public long baseNanoTime;
    public long lastFramePosition;
    public long lastPositionUs;
    public int state;
    public long timeoutUs;
    public final AudioTimestampSource audioTimestamp;

    public AudioTimestampTracker(AudioTrack audioTrack) {
        int i = MediaUtil2.SDK_INT;
        this.audioTimestamp = new AudioTimestampSource(audioTrack);
        setState(0);
    }

    // Each state polls the timestamp at its own interval (microseconds).
    public final void setState(int i) {
        long j;
        this.state = i;
        if (i == 0) {
            this.lastFramePosition = 0L;
            this.lastPositionUs = -1L;
            this.baseNanoTime = System.nanoTime() / 1000;
            j = 10000;
        } else if (i == 1) {
            j = 10000;
        } else {
            // States 2 and 3 poll every 10 s, state 4 and any other value every 0.5 s, against 10
            // ms for states 0 and 1.
            j = (i == 2 || i == 3) ? 10000000 : 500000;
        }
        this.timeoutUs = j;
    }

    public final void setStateStopped() {
        setState(4);
    }

    @TargetApi(19)
    public final long getPositionUs() {
        return this.audioTimestamp.getFramePosition();
    }

    @TargetApi(19)
    public final long getTimestampNanos() {
        return this.audioTimestamp.getTimestampTimeUs();
    }

    public final boolean isStalled() {
        return this.state == 2;
    }

    @TargetApi(19)
    public final boolean updateTimestamp(long j) {
        AudioTimestampSource timestamp = this.audioTimestamp;
        boolean result = false;
        // lastFramePosition holds the time of the last poll here, so calls closer together than
        // timeoutUs return false without touching the source.
        if (j - this.lastFramePosition >= this.timeoutUs) {
            this.lastFramePosition = j;
            boolean updated = timestamp.maybeUpdate();
            int i = this.state;
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        if (updated) {
                            result = updated;
                        } else {
                            setState(0);
                        }
                    } else if (i == 3) {
                        if (updated) {
                            setState(0);
                            result = updated;
                        }
                    } else {
                        result = updated;
                    }
                } else if (updated) {
                    if (this.audioTimestamp.getFramePosition() > this.lastPositionUs) {
                        setState(2);
                        return updated;
                    }
                    result = updated;
                } else {
                    setState(0);
                }
            } else if (updated) {
                // A timestamp taken before the last reset is ignored, and the state stays at 0.
                if (this.audioTimestamp.getTimestampTimeUs() < this.baseNanoTime) {
                    return false;
                }
                this.lastPositionUs = this.audioTimestamp.getFramePosition();
                setState(1);
                result = updated;
            } else if (j - this.baseNanoTime > 500000) {
                setState(3);
            }
            return result;
        }
        return false;
    }

    public final void reset() {
        setState(0);
    }

    public final void resetIfPaused() {
        if (this.state == 4) {
            setState(0);
        }
    }
}
