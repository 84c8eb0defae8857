package app.ads;

/** Listener of a player's DRM sessions; {@link SignalEventListener} is one. */
public interface DrmEventListener {
}
