/*
 * Holds one AdResultParcel and forwards it to the AdEventForwarder2 passed to accept. Any other
 * argument type makes accept throw ClassCastException.
 */
package app.ads;

import ads.client.AdResultParcel;

public final class ConsumerAdapter4 implements ValueCallback2 {
    public final AdResultParcel resultParcel;

    public ConsumerAdapter4(AdResultParcel adResultParcel) {
        this.resultParcel = adResultParcel;
    }

    @Override
    public final void accept(Object obj) {
        AdResultParcel adResultParcel = this.resultParcel;
        ((AdEventForwarder2) obj).forward(adResultParcel);
    }
}
