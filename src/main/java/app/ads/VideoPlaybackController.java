/*
 * Tracks an ad video's playback state for a host and turns state updates into listener callbacks.
 * Playback fields are guarded by stateLock. updateState and markEnded change them under the lock,
 * then notify the remote controller and schedule listener callbacks after releasing it. Commands
 * such as play or mute do not change local state. They go to the host as "pubVideoCmd" events on
 * the lightweight executor, and the resulting state arrives later through updateState.
 */
package app.ads;

import android.os.RemoteException;

import ads.client.AdListenerAdapter;
import ads.client.AdVideoListener;
import ads.client.VideoControllerStub;
import app.util.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

public final class VideoPlaybackController extends VideoControllerStub {
    public AdVideoListener videoListener;
    public final boolean clickToExpandAllowed;
    public final boolean customControlsAllowed;
    public final ActivityAdHost host;
    /**
     * Guards every mutable field below; all getters and setters synchronize on it.
     */
    public final Object stateLock = new Object();
    public float currentTime;
    public float volume;
    public int playbackState;
    public float aspectRatio;
    /**
     * Starts muted until an update reports otherwise.
     */
    public boolean muted = true;
    public boolean customControlsRequested;
    public boolean clickToExpandRequested;
    public VideoCallbacks remoteController;
    /**
     * Becomes true once onVideoStart has been reported.
     */
    public boolean playing;

    public VideoPlaybackController(ActivityAdHost host, float currentTime,
            boolean customControlsAllowed, boolean clickToExpandAllowed) {
        this.host = host;
        this.currentTime = currentTime;
        this.customControlsAllowed = customControlsAllowed;
        this.clickToExpandAllowed = clickToExpandAllowed;
    }

    public final void setVideoCallbacks(VideoCallbacks controller) {
        synchronized (this.stateLock) {
            this.remoteController = controller;
        }
    }

    public final void markEnded() {
        boolean currentMuted;
        int previousState;
        synchronized (this.stateLock) {
            currentMuted = this.muted;
            previousState = this.playbackState;
            this.playbackState = 3;
        }
        // Old and new muted are the same, so no mute callback fires. The dispatch runs after the
        // lock is released.
        dispatchStateChange(previousState, 3, currentMuted, currentMuted);
    }

    @Override
    public final float getAspectRatio() {
        synchronized (this.stateLock) {
            return this.aspectRatio;
        }
    }

    @Override
    public final int getPlaybackState() {
        synchronized (this.stateLock) {
            return this.playbackState;
        }
    }

    @Override
    public final boolean isMuted() {
        synchronized (this.stateLock) {
            return this.muted;
        }
    }

    @Override
    public final float getCurrentTime() {
        synchronized (this.stateLock) {
            return this.currentTime;
        }
    }

    @Override
    public final float getDuration() {
        synchronized (this.stateLock) {
            return this.volume;
        }
    }

    @Override
    public final void mute(boolean mute) {
        // Only asks the host; muted changes only when updateState later reports it.
        sendCommand(mute ? "mute" : "unmute", null);
    }

    @Override
    public final void stop() {
        sendCommand("stop", null);
    }

    public final void setVolume(float volume) {
        synchronized (this.stateLock) {
            this.volume = volume;
        }
    }

    @Override
    public final void play() {
        sendCommand("play", null);
    }

    @Override
    public final void pause() {
        sendCommand("pause", null);
    }

    @Override
    public final AdVideoListener getVideoListener() {
        synchronized (this.stateLock) {
            return this.videoListener;
        }
    }

    @Override
    public final void setVideoListener(AdVideoListener listener) {
        synchronized (this.stateLock) {
            this.videoListener = listener;
        }
    }

    @Override
    public final boolean isClickToExpandEnabled() {
        boolean result;
        // Fetched before taking the lock, since that method takes stateLock itself. Example: with
        // both features allowed and requested, custom controls win and this returns false.
        boolean customControls = isCustomControlsEnabled();
        synchronized (this.stateLock) {
            result = !customControls && this.clickToExpandRequested && this.clickToExpandAllowed;
        }
        return result;
    }

    @Override
    public final boolean isCustomControlsEnabled() {
        boolean result;
        synchronized (this.stateLock) {
            result = this.customControlsAllowed && this.customControlsRequested;
        }
        return result;
    }

    public final void updateState(float volume, float currentTime, int playbackState,
            boolean muted, float aspectRatio) {
        int previousState;
        boolean hasChanged;
        boolean previousMuted;
        VideoCallbacks controller;
        synchronized (this.stateLock) {
            // Only a time or aspect-ratio change counts. A change of state or mute alone skips the
            // remote notification but still dispatches listener callbacks.
            hasChanged = currentTime != this.currentTime || aspectRatio != this.aspectRatio;
            // Captured under the lock so the remote call below can run without holding it.
            controller = this.remoteController;
            this.currentTime = currentTime;
            this.volume = volume;
            previousMuted = this.muted;
            this.muted = muted;
            previousState = this.playbackState;
            this.playbackState = playbackState;
            float oldAspectRatio = this.aspectRatio;
            this.aspectRatio = aspectRatio;
            // A change above 1.0E-4 redraws the host view, as from 1.5 to 1.6, while a drift of
            // 0.00005 does not.
            if (Math.abs(this.aspectRatio - oldAspectRatio) > 1.0E-4f) {
                this.host.getView().invalidate();
            }
        }
        if (hasChanged) {
            try {
                if (controller != null) {
                    controller.notifyStateChanged();
                }
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            }
        }
        // Passes the previous state and mute captured under the lock, so listeners see this exact
        // transition.
        dispatchStateChange(previousState, playbackState, previousMuted, muted);
    }

    /**
     * The callbacks run later on the lightweight executor, not on the caller's thread.
     */
    public final void dispatchStateChange(int oldState, int newState, boolean oldMuted, boolean newMuted) {
        // Translates the state transition into listener callbacks while holding the state lock.
        AdExecutors.lightweightExecutor.execute(() -> {
            boolean videoPlayStarted;
            boolean videoPauseStarted;
            boolean videoBuffering;
            boolean videoEnded;
            synchronized (stateLock) {
                // The start is reported only while playing is false. Nothing here resets it, so
                // onVideoStart fires at most once per instance.
                videoPlayStarted = !playing && newState == 1;
                // State 1 reached from a different state fires onVideoPlay, while a repeated 1
                // does not. Example: the first update from 0 to 1 fires both onVideoStart and
                // onVideoPlay.
                videoPauseStarted = oldState != newState && newState == 1;
                videoBuffering = oldState != newState && newState == 2;
                videoEnded = oldState != newState && newState == 3;
                playing = playing || videoPlayStarted;
                // All callbacks share one try block, so a RemoteException skips the callbacks
                // after it in this batch.
                try {
                    if (videoPlayStarted && videoListener != null) {
                        videoListener.onVideoStart();
                    }
                    if (videoPauseStarted && videoListener != null) {
                        videoListener.onVideoPlay();
                    }
                    if (videoBuffering && videoListener != null) {
                        videoListener.onVideoPause();
                    }
                    // host.notifyEnded runs on every change into state 3, even when no listener is
                    // set.
                    if (videoEnded) {
                        if (videoListener != null) {
                            videoListener.onVideoEnd();
                        }
                        host.notifyEnded();
                    }
                    if (oldMuted != newMuted && videoListener != null) {
                        videoListener.onVideoMute(newMuted);
                    }
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                }
            }
        });
    }

    public final void sendCommand(String action, Map<String, ?> payload) {
        // Copies the payload so the caller's map is never changed; any "action" key in it is
        // overwritten.
        Map<String, Object> params = payload == null ? new HashMap<>() : new HashMap<>((Map<String, Object>) payload);
        params.put("action", action);
        AdExecutors.lightweightExecutor.execute(() -> host.dispatchEvent("pubVideoCmd", params));
    }

    public final void applyInitialState(AdListenerAdapter adFlags) {
        boolean muteStart = adFlags.flag1;
        boolean customControls = adFlags.flag2;
        boolean clickToExpand = adFlags.flag3;
        String muteFlag;
        String controlsFlag;
        String expandFlag;
        synchronized (this.stateLock) {
            // Only the requested flags are stored. muteStart is sent to the host but does not
            // change muted.
            this.customControlsRequested = customControls;
            this.clickToExpandRequested = clickToExpand;
            // Booleans are sent as the strings "1" or "0".
            muteFlag = muteStart ? "1" : "0";
            controlsFlag = customControls ? "1" : "0";
            expandFlag = clickToExpand ? "1" : "0";
        }
        sendCommand("initialState", CollectionUtils.mapOf("muteStart", muteFlag, "customControlsRequested", controlsFlag, "clickToExpandRequested", expandFlag));
    }
}
