package app.ads;

/**
 * Told when the JavaScript engine that an {@link EngineFuture} waits for cannot be had.
 */
public interface EngineLoadCallback {
    void onJavascriptError();
}
