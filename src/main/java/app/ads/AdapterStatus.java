package app.ads;

import ads.client.AdErrorParcel;

/**
 * The status of one bidding (RTB) adapter that EngineFactory pairs with it: ready once the adapter
 * says so, or the error it reported (a bare message is kept with its code).
 */
public final class AdapterStatus implements ValueSource {
    public boolean ready;
    public AdErrorParcel error;

    public final synchronized void setReady() {
        this.ready = true;
        this.error = null;
    }

    public final synchronized void setError(AdErrorParcel error) {
        this.ready = false;
        this.error = error;
    }

    public final synchronized void setErrorCode(int code, String message) {
        setError(AdErrorFactory.create(code, message, null));
    }
}
