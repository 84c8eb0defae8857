package app.ads;

/** What a renderer can play: how far it supports a format, and whether it adapts between formats. */
public interface RendererSupport extends CapabilityInfo {
    /** The support of the format in the low three bits (4 handled, 3 and below less so, 0 not at all). */
    int getFormatSupport(Format format) throws ExoPlaybackException;

    int getAdaptiveSupport();
}
