package app.api.internal;

/**
 * A client that accepts the attribution tag of the context it serves.
 */
public interface AttributionAware {
    void setAttributionTag(String tag);
}
