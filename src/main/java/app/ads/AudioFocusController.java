/*
 * Holds Android audio focus only while playback is active, unmuted and at a volume above zero, and
 * reports each focus change to the listener. play, pause, setMuted and setVolume record their
 * state and then call updateFocus, which requests or abandons focus to match. System focus
 * callbacks update hasFocus directly, and getEffectiveVolume combines all of this into the level
 * to apply.
 */
package app.ads;

import android.content.Context;
import android.media.AudioManager;

public final class AudioFocusController implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager audioManager;
    public boolean active;
    public boolean hasFocus;
    public final AudioFocusListener listener;
    public boolean muted;
    public float volume = 1.0f;

    public AudioFocusController(Context context, AudioFocusListener audioFocusListener) {
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.listener = audioFocusListener;
    }

    public final void setMuted(boolean z) {
        this.muted = z;
        updateFocus();
    }

    /**
     * Returns 0 when muted or without focus, otherwise the stored volume; for example volume 0.5
     * with focus and not muted gives 0.5.
     */
    public final float getEffectiveVolume() {
        float f;
        if (this.muted) {
            f = 0.0f;
        } else {
            f = this.volume;
        }
        return this.hasFocus ? f : 0.0f;
    }

    public final void pause() {
        this.active = false;
        updateFocus();
    }

    public final void updateFocus() {
        boolean z = false;
        // Focus is unwanted when not playing, muted or at volume 0 or below; if focus is already
        // in the wanted state, the method returns without notifying.
        if (!this.active || this.muted || this.volume <= 0.0f) {
            if (this.hasFocus) {
                AudioManager audioManager2 = this.audioManager;
                if (audioManager2 != null) {
                    // abandonAudioFocus returns 1 on success, so hasFocus stays true only if the
                    // release failed (result 0).
                    if (audioManager2.abandonAudioFocus(this) == 0) {
                        z = true;
                    }
                    this.hasFocus = z;
                }
            } else {
                return;
            }
        } else if (!this.hasFocus) {
            AudioManager audioManager3 = this.audioManager;
            if (audioManager3 != null) {
                // Requests transient focus (2) on the music stream (3); hasFocus becomes true only
                // if the request is granted (1).
                if (audioManager3.requestAudioFocus(this, 3, 2) == 1) {
                    z = true;
                }
                this.hasFocus = z;
            }
        } else {
            return;
        }
        // Reached whenever a request or release was needed, even if audioManager is null and
        // hasFocus is unchanged.
        this.listener.onFocusChanged();
    }

    public final void setVolume(float f) {
        this.volume = f;
        updateFocus();
    }

    @Override
    public final void onAudioFocusChange(int i) {
        // Positive change codes are gains and negative codes are losses, so any gain sets focus
        // and any loss clears it.
        this.hasFocus = i > 0;
        this.listener.onFocusChanged();
    }

    public final void play() {
        this.active = true;
        updateFocus();
    }
}
