package app.ads;

/**
 * A callback that does nothing when it is called.
 */
public final class NoOpCallback implements AdCallback, EngineLoadCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onJavascriptError() {
    }
}
