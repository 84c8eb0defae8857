package app.ads;

/** Told by {@link AudioFocusController} each time the audio focus or the volume it applies changes. */
public interface AudioFocusListener {
    void onFocusChanged();
}
