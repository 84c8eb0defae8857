package app.ads;

/** What a renderer can play. */
public interface CapabilityInfo {
}
