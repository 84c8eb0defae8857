package app.ads;

/** The click listener LazyMediaHolder hands out: tells the app's listener which asset of the ad was clicked. */
public final class SignalServiceStub extends CustomClickListenerStub {
    public final LazyMediaHolder holder;

    public SignalServiceStub(LazyMediaHolder holder, Object unused) {
        this.holder = holder;
    }

    @Override
    public final void sendSignal(RemoteServiceApi ad, String assetName) {
        LazyMediaHolder.getSuccessListener(holder).onCustomClick(LazyMediaHolder.obtainHandle(holder, ad), assetName);
    }
}
