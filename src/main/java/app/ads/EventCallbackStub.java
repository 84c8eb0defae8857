package app.ads;

/** The loaded listener LazyMediaHolder hands out: tells the app's listener of the loaded ad. */
public final class EventCallbackStub extends AdLoadedListenerStub {
    public final LazyMediaHolder holder;

    public EventCallbackStub(LazyMediaHolder holder, Object unused) {
        this.holder = holder;
    }

    @Override
    public final void notifyResult(RemoteServiceApi ad) {
        LazyMediaHolder.getErrorListener(holder).onCustomTemplateAdLoaded(LazyMediaHolder.obtainHandle(holder, ad));
    }
}
