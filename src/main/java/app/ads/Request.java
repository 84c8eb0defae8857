package app.ads;

import ads.client.AdErrorParcel;

/**
 * Builds one monitoring event: a step of the ad client (its kind is chosen by {@link
 * AdapterFactory}) from start to its outcome, which {@link CuiMonitor#logEvent} then buffers. A
 * {@link RequestResolver} resolves it.
 */
public interface Request {
    /** Marks the moment the step starts; the event's duration runs from here. */
    void start();

    void setAdapterName(String adapterName);

    void setSuccess(boolean success);

    void setTimeout(int timeout);

    void setPattern(String pattern);

    void setError(AdErrorParcel error);

    /** Counts one result passed on by the step. */
    void flush();

    /** The event as it stands, or null when nothing is recorded. */
    CuiEvent build();
}
