package app.ads;

import ads.client.AdErrorParcel;

/** The request handed out when monitoring is off: it records nothing and builds no event. */
public final class NoopRequest implements Request {
    @Override
    public final void start() {
    }

    @Override
    public final void setAdapterName(String adapterName) {
    }

    @Override
    public final void setSuccess(boolean success) {
    }

    @Override
    public final void setTimeout(int timeout) {
    }

    @Override
    public final void setPattern(String pattern) {
    }

    @Override
    public final void setError(AdErrorParcel error) {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final CuiEvent build() {
        return null;
    }
}
