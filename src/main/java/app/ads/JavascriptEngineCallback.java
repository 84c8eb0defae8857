/*
 * On a JavaScript engine error, fails the wrapped DelegatingFuture with a LoadException carrying a
 * fixed message.
 */
package app.ads;

public final class JavascriptEngineCallback implements EngineLoadCallback {
    public final DelegatingFuture callback;

    public JavascriptEngineCallback(DelegatingFuture delegatingFuture) {
        this.callback = delegatingFuture;
    }

    @Override
    public final void onJavascriptError() {
        this.callback.setException(new LoadException("Cannot get Javascript Engine"));
    }
}
