package app.ads;

import java.util.List;

/** The attribution ("Ad" badge) of a native ad: its text, images, colours and timing. */
public final class AttributionInfo {
    public final String text;
    public final List images;
    public final Integer backgroundColor;
    public final Integer textColor;
    /** Null leaves the default text size in place. */
    public final Integer textSize;
    /** How long the badge shows, animation included, in milliseconds. */
    public final int durationMs;
    /** Where the badge is placed (the ad choices placement of the native ad options). */
    public final int placement;
    public final boolean allowPubRendering;

    public AttributionInfo(String text, List images, Integer backgroundColor, Integer textColor,
            Integer textSize, int durationMs, int placement, boolean allowPubRendering) {
        this.text = text;
        this.images = images;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.durationMs = durationMs;
        this.placement = placement;
        this.allowPubRendering = allowPubRendering;
    }
}
