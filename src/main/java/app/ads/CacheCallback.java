package app.ads;

/** The task a precache runs under when it runs in the background (AsyncCallTask). */
public interface CacheCallback {
}
