/*
 * Turns adapter callbacks into updates on the AdapterStatus held as the bundle's source: ready, an
 * error parcel, or an error message. Only the bundle is kept from the constructor arguments.
 */
package app.ads;

import ads.client.AdErrorParcel;

public final class ProxyListener extends AdapterCallback {
    public final ValueBundle bundle;

    public ProxyListener(RemoteAdLoader remoteAdLoader, ValueBundle valueBundle, ProxyListenerMarker marker) {
        this.bundle = valueBundle;
    }

    @Override
    public final void onReady() {
        ((AdapterStatus) this.bundle.source).setReady();
    }

    @Override
    public final void onError(AdErrorParcel adErrorParcel) {
        ((AdapterStatus) this.bundle.source).setError(adErrorParcel);
    }

    @Override
    public final void onErrorMessage(String str) {
        ((AdapterStatus) this.bundle.source).setErrorCode(0, str);
    }
}
