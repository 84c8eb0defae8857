/*
 * Mutable, chainable holder of media format properties; build creates a Format from it. The
 * no-argument constructor starts most numeric fields at -1 as the unset marker, with duration at
 * Long.MAX_VALUE, volume at 1.0 and role flags at 0. The other constructor copies every field of
 * an existing Format, so a caller can change a few fields and build again. Static accessors read a
 * builder passed as an argument, and each setter returns the same builder so calls can be chained.
 */
package app.ads;

import java.util.List;

public final class FormatBuilder {
    public String containerMime;
    public int selectionFlags;
    public int sequence;
    public int trackId;
    public String language;
    public String label;
    public int orderIndex;
    public String sampleMime;
    public int bufferSize;
    public int width;
    public int height;
    public float frameRate;
    public int stereoMode;
    public byte[] projectionData;
    public int colorTransfer;
    public int sampleRate;
    public Metadata drmInitData;
    public String mimeType;
    public int encoderDelay;
    public Extras extras;
    public List initData;
    public int channelMask;
    public int encoderPadding;
    public ColorInfo colorInfo;
    public float volume;
    public int maxInputSize;
    public int roleFlags;
    public String metadataTitle;
    public long durationUs;
    public int bitrate;

    public FormatBuilder() {
        // -1 marks a value as unset. Fields not assigned here keep Java defaults: 0 for
        // selectionFlags, sequence, stereoMode and maxInputSize, and null for strings, arrays,
        // lists and objects.
        this.trackId = -1;
        this.orderIndex = -1;
        this.sampleRate = -1;
        // Unlike the other numeric fields, duration starts at Long.MAX_VALUE instead of -1.
        this.durationUs = Long.MAX_VALUE;
        this.width = -1;
        this.height = -1;
        this.frameRate = -1.0f;
        // Volume starts at 1.0, not at the -1 unset marker.
        this.volume = 1.0f;
        this.colorTransfer = -1;
        this.channelMask = -1;
        this.bufferSize = -1;
        this.bitrate = -1;
        this.encoderDelay = -1;
        this.encoderPadding = -1;
        // Role flags start at 0, with no bits set.
        this.roleFlags = 0;
    }

    /**
     * Each call creates a new Format from the builder's current field values, so one builder can
     * produce several formats.
     */
    public final Format build() {
        return new Format(this, null);
    }

    /**
     * Copies every field of format, so building with no changes gives a Format with the same field
     * values. Lists, arrays and objects are copied by reference and stay shared with format.
     */
    public FormatBuilder(Format format, PlaceholderA2 marker) {
        this.label = format.label;
        this.bitrate = format.bitrate;
        this.language = format.language;
        this.containerMime = format.containerMime;
        this.selectionFlags = format.selectionFlags;
        this.trackId = format.trackId;
        this.orderIndex = format.orderIndex;
        this.sampleMime = format.sampleMime;
        this.drmInitData = format.drmInitData;
        this.mimeType = format.mimeType;
        this.metadataTitle = format.metadataTitle;
        this.sampleRate = format.sampleRate;
        this.initData = format.initData;
        this.colorInfo = format.colorInfo;
        this.durationUs = format.durationUs;
        this.width = format.width;
        this.height = format.height;
        this.frameRate = format.frameRate;
        this.stereoMode = format.stereoMode;
        this.volume = format.volume;
        this.projectionData = format.projectionData;
        this.colorTransfer = format.colorTransfer;
        this.extras = format.extras;
        this.channelMask = format.channelMask;
        this.bufferSize = format.bufferSize;
        this.encoderDelay = format.encoderDelay;
        this.maxInputSize = format.maxInputSize;
        this.sequence = format.sequence;
        this.encoderPadding = format.encoderPadding;
        this.roleFlags = format.roleFlags;
    }

    // Static accessors for the builder's fields.
    public static int getSelectionFlags(FormatBuilder builder) {
        return builder.selectionFlags;
    }

    public static int getWidth(FormatBuilder builder) {
        return builder.width;
    }

    public static int getBufferSize(FormatBuilder builder) {
        return builder.bufferSize;
    }

    public static String getSampleMime(FormatBuilder builder) {
        return builder.sampleMime;
    }

    public static int getSequence(FormatBuilder builder) {
        return builder.sequence;
    }

    public static ColorInfo getColorInfo(FormatBuilder builder) {
        return builder.colorInfo;
    }

    public static String getLabel(FormatBuilder builder) {
        return builder.label;
    }

    public static int getHeight(FormatBuilder builder) {
        return builder.height;
    }

    public static int getRoleFlags(FormatBuilder builder) {
        return builder.roleFlags;
    }

    public static int getStereoMode(FormatBuilder builder) {
        return builder.stereoMode;
    }

    public static String getContainerMime(FormatBuilder builder) {
        return builder.containerMime;
    }

    public static float getFrameRate(FormatBuilder builder) {
        return builder.frameRate;
    }

    public static List getInitData(FormatBuilder builder) {
        return builder.initData;
    }

    public static Extras getExtras(FormatBuilder builder) {
        return builder.extras;
    }

    public static byte[] getProjectionData(FormatBuilder builder) {
        return builder.projectionData;
    }

    public static int getMaxInputSize(FormatBuilder builder) {
        return builder.maxInputSize;
    }

    public static float getVolume(FormatBuilder builder) {
        return builder.volume;
    }

    public static int getTrackId(FormatBuilder builder) {
        return builder.trackId;
    }

    public static String getLanguage(FormatBuilder builder) {
        return builder.language;
    }

    public static int getChannelMask(FormatBuilder builder) {
        return builder.channelMask;
    }

    public static Metadata getDrmInitData(FormatBuilder builder) {
        return builder.drmInitData;
    }

    public static String getMimeType(FormatBuilder builder) {
        return builder.mimeType;
    }

    public static int getEncoderPadding(FormatBuilder builder) {
        return builder.encoderPadding;
    }

    public static String getMetadataTitle(FormatBuilder builder) {
        return builder.metadataTitle;
    }

    public static int getEncoderDelay(FormatBuilder builder) {
        return builder.encoderDelay;
    }

    public static int getColorTransfer(FormatBuilder builder) {
        return builder.colorTransfer;
    }

    public static int getSampleRate(FormatBuilder builder) {
        return builder.sampleRate;
    }

    public static long getDurationUs(FormatBuilder builder) {
        return builder.durationUs;
    }

    public static int getOrderIndex(FormatBuilder builder) {
        return builder.orderIndex;
    }

    /**
     * Each setter stores its argument unchanged, with no range check, and returns this builder for
     * chaining.
     */
    public final FormatBuilder setTrackId(int trackId) {
        this.trackId = trackId;
        return this;
    }

    public final FormatBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * Stores the number as its decimal string; for example 7 becomes the label "7" and -3 becomes
     * "-3".
     */
    public final FormatBuilder setLabelFromInt(int value) {
        this.label = Integer.toString(value);
        return this;
    }

    public final FormatBuilder setLanguage(String language) {
        this.language = language;
        return this;
    }

    /**
     * Replaces the whole flag set; it does not OR into the existing bits.
     */
    public final FormatBuilder setRoleFlags(int roleFlags) {
        this.roleFlags = roleFlags;
        return this;
    }

    /**
     * Overwrites all selection flags at once rather than adding to them.
     */
    public final FormatBuilder setSelectionFlags(int selectionFlags) {
        this.selectionFlags = selectionFlags;
        return this;
    }

    public final FormatBuilder setContainerMime(String containerMime) {
        this.containerMime = containerMime;
        return this;
    }

    public final FormatBuilder setSampleMime(String sampleMime) {
        this.sampleMime = sampleMime;
        return this;
    }

    public final FormatBuilder setDrmInitData(Metadata drmInitData) {
        this.drmInitData = drmInitData;
        return this;
    }

    public final FormatBuilder setMetadataTitle(String metadataTitle) {
        this.metadataTitle = metadataTitle;
        return this;
    }

    /**
     * Keeps the caller's list object, so later changes to that list show through in the builder
     * and in formats built from it.
     */
    public final FormatBuilder setInitData(List initData) {
        this.initData = initData;
        return this;
    }

    // The argument is ignored; the MIME type is always JPEG.
    public final FormatBuilder setJpegMimeType(String mimeType) {
        this.mimeType = "image/jpeg";
        return this;
    }

    /**
     * Passing -1 restores the unset default.
     */
    public final FormatBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * Passing -1 restores the unset default.
     */
    public final FormatBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public final FormatBuilder setVolume(float volume) {
        this.volume = volume;
        return this;
    }

    public final FormatBuilder setStereoMode(int stereoMode) {
        this.stereoMode = stereoMode;
        return this;
    }

    public final FormatBuilder setChannelCount(int value) {
        this.sampleRate = value;
        return this;
    }

    /**
     * Passing Long.MAX_VALUE restores the blank-builder default.
     */
    public final FormatBuilder setDurationUs(long durationUs) {
        this.durationUs = durationUs;
        return this;
    }

    public final FormatBuilder setColorInfo(ColorInfo colorInfo) {
        this.colorInfo = colorInfo;
        return this;
    }

    public final FormatBuilder setSequence(int sequence) {
        this.sequence = sequence;
        return this;
    }

    /**
     * Passing -1 restores the unset default.
     */
    public final FormatBuilder setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
        return this;
    }

    public final FormatBuilder setColorTransfer(int colorTransfer) {
        this.colorTransfer = colorTransfer;
        return this;
    }

    public final FormatBuilder setMaxInputSize(int maxInputSize) {
        this.maxInputSize = maxInputSize;
        return this;
    }

    public final FormatBuilder setExtras(Extras extras) {
        this.extras = extras;
        return this;
    }

    public final FormatBuilder setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
        return this;
    }

    /**
     * Passing -1.0f restores the unset default.
     */
    public final FormatBuilder setFrameRate(float frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    /**
     * Stores the array reference, not a copy, so later writes to the array change what the builder
     * holds.
     */
    public final FormatBuilder setProjectionData(byte[] projectionData) {
        this.projectionData = projectionData;
        return this;
    }

    /**
     * Passing -1 restores the unset default.
     */
    public final FormatBuilder setEncoderDelay(int encoderDelay) {
        this.encoderDelay = encoderDelay;
        return this;
    }

    /**
     * Passing -1 restores the unset default.
     */
    public final FormatBuilder setEncoderPadding(int encoderPadding) {
        this.encoderPadding = encoderPadding;
        return this;
    }

    public final FormatBuilder setChannelMask(int channelMask) {
        this.channelMask = channelMask;
        return this;
    }
}
