/*
 * Captures a media track's properties in final fields copied from a FormatBuilder, compares
 * Formats field by field, and converts one into an android.media.MediaFormat for a decoder. equals
 * and hashCode cover the same fields, and both treat projectionData by content, so the two methods
 * agree.
 */
package app.ads;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * An immutable media format, built by {@link FormatBuilder} with the builder's field names. The
 * audio readers put the sample MIME type in metadataTitle, the codec string in sampleMime, the
 * channel count in channelMask, the sample rate in bufferSize, the track id in label and the
 * language in containerMime.
 */
public final class Format {
    public final String label;
    public final String language;
    public final String containerMime;
    public final int selectionFlags;
    public final int trackId;
    public final int orderIndex;
    public final String sampleMime;
    public final Metadata drmInitData;
    public final String mimeType;
    public final String metadataTitle;
    public final int sampleRate;
    public final List initData;
    public final ColorInfo colorInfo;
    public final long durationUs;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int stereoMode;
    public final float volume;
    /**
     * Compared and hashed by array content, not identity.
     */
    public final byte[] projectionData;
    public final int colorTransfer;
    public final Extras extras;
    public final int channelMask;
    public final int bufferSize;
    public final int encoderDelay;
    public final int maxInputSize;
    public final int sequence;
    public final int encoderPadding;
    public final int roleFlags;
    /** The bitrate in bits per second, or -1 when unknown. */
    public final int bitrate;

    /**
     * References are copied as they are: initData and projectionData stay shared with the
     * builder's list and array, with no defensive copy.
     */
    public Format(FormatBuilder builder, PlaceholderA2 marker) {
        this.label = builder.label;
        this.language = builder.language;
        this.containerMime = builder.containerMime;
        this.selectionFlags = builder.selectionFlags;
        this.trackId = builder.trackId;
        this.orderIndex = builder.orderIndex;
        this.sampleMime = builder.sampleMime;
        this.drmInitData = builder.drmInitData;
        this.mimeType = builder.mimeType;
        this.metadataTitle = builder.metadataTitle;
        this.sampleRate = builder.sampleRate;
        this.initData = builder.initData;
        this.colorInfo = builder.colorInfo;
        this.durationUs = builder.durationUs;
        this.width = builder.width;
        this.height = builder.height;
        this.frameRate = builder.frameRate;
        this.stereoMode = builder.stereoMode;
        this.volume = builder.volume;
        this.projectionData = builder.projectionData;
        this.colorTransfer = builder.colorTransfer;
        this.extras = builder.extras;
        this.channelMask = builder.channelMask;
        this.bufferSize = builder.bufferSize;
        this.encoderDelay = builder.encoderDelay;
        this.maxInputSize = builder.maxInputSize;
        this.sequence = builder.sequence;
        this.encoderPadding = builder.encoderPadding;
        this.roleFlags = builder.roleFlags;
        this.bitrate = builder.bitrate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Format is final, so the getClass test matches only other Formats and behaves like
        // instanceof.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Format other = (Format) obj;
        // Reference fields go through MediaUtil2.areEqual and primitives through ==. A float
        // compared with == fails for NaN, so two distinct Formats whose frameRate or volume is NaN
        // are unequal even when every field matches.
        return MediaUtil2.areEqual(label, other.label)
                && MediaUtil2.areEqual(language, other.language)
                && MediaUtil2.areEqual(containerMime, other.containerMime)
                && selectionFlags == other.selectionFlags
                && trackId == other.trackId
                && orderIndex == other.orderIndex
                && MediaUtil2.areEqual(sampleMime, other.sampleMime)
                && MediaUtil2.areEqual(drmInitData, other.drmInitData)
                && MediaUtil2.areEqual(mimeType, other.mimeType)
                && MediaUtil2.areEqual(metadataTitle, other.metadataTitle)
                && sampleRate == other.sampleRate
                && MediaUtil2.areEqual(initData, other.initData)
                && MediaUtil2.areEqual(colorInfo, other.colorInfo)
                && durationUs == other.durationUs
                && width == other.width
                && height == other.height
                && frameRate == other.frameRate
                && stereoMode == other.stereoMode
                && volume == other.volume
                && Arrays.equals(projectionData, other.projectionData)
                && colorTransfer == other.colorTransfer
                && MediaUtil2.areEqual(extras, other.extras)
                && channelMask == other.channelMask
                && bufferSize == other.bufferSize
                && encoderDelay == other.encoderDelay
                && maxInputSize == other.maxInputSize
                && sequence == other.sequence
                && encoderPadding == other.encoderPadding
                && roleFlags == other.roleFlags
                && bitrate == other.bitrate;
    }

    @Override
    public int hashCode() {
        // Objects.hash would hash the byte array by identity, which equal Formats need not share,
        // so the array's content hash is added separately. The result is the field hash times 31
        // plus Arrays.hashCode(projectionData), which is 0 when the array is null.
        return Objects.hash(label, language, containerMime, selectionFlags, trackId, orderIndex, sampleMime, drmInitData, mimeType, metadataTitle, sampleRate, initData, colorInfo, durationUs, width, height, frameRate, stereoMode, volume, colorTransfer, extras, channelMask, bufferSize, encoderDelay, maxInputSize, sequence, encoderPadding, roleFlags, bitrate) * 31 + Arrays.hashCode(projectionData);
    }

    /**
     * The format as a codec takes it: the sample MIME type (metadataTitle), the sample rate
     * (bufferSize) and channel count (channelMask) as the extractors set them, the largest sample
     * and the codec's initialization data as csd-0, csd-1 ...
     */
    public final android.media.MediaFormat getMediaFormat() {
        // A new MediaFormat starts with no keys, so anything skipped below is simply absent.
        android.media.MediaFormat mediaFormat = new android.media.MediaFormat();
        // mimeType is not consulted here.
        mediaFormat.setString(android.media.MediaFormat.KEY_MIME, metadataTitle);
        MediaFormatUtil.setIntegerIfSet(mediaFormat, android.media.MediaFormat.KEY_SAMPLE_RATE, bufferSize);
        MediaFormatUtil.setIntegerIfSet(mediaFormat, android.media.MediaFormat.KEY_CHANNEL_COUNT, channelMask);
        // Zero or a negative value leaves KEY_MAX_INPUT_SIZE out of the format.
        if (maxInputSize > 0) {
            mediaFormat.setInteger(android.media.MediaFormat.KEY_MAX_INPUT_SIZE, maxInputSize);
        }
        // With a null list, the format gets no codec-specific data at all.
        if (initData != null) {
            MediaFormatUtil.setCsdBuffers(mediaFormat, initData);
        }
        return mediaFormat;
    }
}
