/*
 * Copies the twenty values of a ConfigBuilder9 into final fields once, at construction.
 * fallbackDuration is the only field not taken from the builder.
 */
package app.ads;

/**
 * Immutable media metadata, built by {@link ConfigBuilder9}; every field may be null for "not
 * set".
 */
public final class ConfigValues {
    public final CharSequence title;
    public final CharSequence text;
    public final CharSequence subtitle;
    public final CharSequence summary;
    public final CharSequence description;
    /**
     * The builder's array reference is stored, not a copy, so later writes to that array also show
     * here.
     */
    public final byte[] data;
    public final Integer dataType;
    public final Integer width;
    public final Integer height;
    public final Integer duration;
    public final Integer bitrate;
    public final Integer fps;
    public final Integer sampleRate;
    public final Integer channels;
    public final Integer volume;
    public final CharSequence tag;
    public final CharSequence label;
    public final CharSequence owner;
    public final CharSequence note;
    public final CharSequence extra;
    /** A duration to use when duration is not set; the builder sets none. */
    public final Integer fallbackDuration;

    /**
     * The marker argument is ignored. Apart from the shared data array, later changes to the
     * builder do not reach this object.
     */
    public ConfigValues(ConfigBuilder9 builder, PlaceholderA2 marker) {
        this.title = builder.title;
        this.text = builder.text;
        this.subtitle = builder.subtitle;
        this.summary = builder.summary;
        this.description = builder.description;
        this.data = builder.data;
        this.dataType = builder.dataType;
        this.width = builder.width;
        this.height = builder.height;
        this.duration = builder.duration;
        this.bitrate = builder.bitrate;
        this.fps = builder.fps;
        this.sampleRate = builder.sampleRate;
        this.channels = builder.channels;
        this.volume = builder.volume;
        this.tag = builder.tag;
        this.label = builder.label;
        this.owner = builder.owner;
        this.note = builder.note;
        this.extra = builder.extra;
        this.fallbackDuration = null;
    }
}
