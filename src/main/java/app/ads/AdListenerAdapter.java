/*
 * Instream ad callback whose constructor keeps nothing and whose close and error callbacks do
 * nothing.
 */
package app.ads;

public final class AdListenerAdapter extends InstreamAdCallbackStub {

    public AdListenerAdapter(InstreamAdHolder instreamAdHolder) {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdError(int error) {
    }
}
