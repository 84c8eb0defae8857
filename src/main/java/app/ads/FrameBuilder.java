/*
 * Builds a FrameMessage through chained setters that each return this builder. Both constructors
 * start from FrameMessage.getDefaultInstance(). Every mutator first checks the inherited isBuilt
 * flag; when it is set, the mutator calls copyOnWrite and clears the flag. Only then does it pass
 * the inherited instance, cast to FrameMessage, to the matching static FrameMessage method. After
 * the first mutator runs, later calls skip copyOnWrite until the flag is set again.
 */
package app.ads;

/**
 * Builder for {@link FrameMessage}.
 */
public final class FrameBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {

    public FrameBuilder() {
        super(FrameMessage.getDefaultInstance());
    }

    /**
     * The marker argument is never read, so the result matches the no-argument constructor.
     */
    public FrameBuilder(Placeholder6 marker) {
        super(FrameMessage.getDefaultInstance());
    }

    /**
     * Each setter returns this, so calls chain. For example, new
     * FrameBuilder().setDelayUs(10).setChannelCount(2) applies both values in call order.
     */
    public final FrameBuilder setDelayUs(long value) {
        // copyOnWrite runs before the write. Moving the write ahead of it would apply the value
        // before copyOnWrite runs.
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setDelayUs((FrameMessage) instance, value);
        return this;
    }

    /**
     * Takes an int, unlike most numeric setters here, which take long.
     */
    public final FrameBuilder setChannelCount(int value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setChannelCount((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setSampleRate(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setSampleRate((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setBufferSize(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setBufferSize((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setOrigin(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setOrigin((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setPosition(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setPosition((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setFrameCount(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setFrameCount((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setChannelMask(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setChannelMask((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setLength(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setLength((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setMarker(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setMarker((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setAlignment(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setAlignment((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setWeight(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setWeight((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setTotal(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setTotal((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setIndex(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setIndex((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setGain(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setGain((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setPadding(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setPadding((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setDuration(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setDuration((FrameMessage) instance, value);
        return this;
    }

    /**
     * The String setters pass the reference through unchanged, so handling of null or empty text
     * is left to FrameMessage.setTitle.
     */
    public final FrameBuilder setTitle(String value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setTitle((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setName(String value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setName((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setPath(String value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setPath((FrameMessage) instance, value);
        return this;
    }

    /**
     * The ByteString is handed over as given; no copy is made in this builder.
     */
    public final FrameBuilder setExtensions(ByteString value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setExtensions((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setTrackId(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setTrackId((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setLimit(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setLimit((FrameMessage) instance, value);
        return this;
    }

    /**
     * Marked deprecated. It writes through FrameMessage.setDelay, a different method from the one
     * setDelayUs calls.
     */
    @Deprecated
    public final FrameBuilder setDelay(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setDelay((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setPriority(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setPriority((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setChunkSize(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setChunkSize((FrameMessage) instance, value);
        return this;
    }

    /**
     * Time setters such as this one, setEndTime and setStartTime do no range or ordering check
     * here. An end time before a start time is passed on as given.
     */
    public final FrameBuilder setPresentationTime(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setPresentationTime((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setEndTime(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setEndTime((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setMaxSize(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setMaxSize((FrameMessage) instance, value);
        return this;
    }

    /**
     * Long overload of setSize. An int argument such as setSize(5) resolves to the int overload
     * further down, while setSize(5L) lands here.
     */
    public final FrameBuilder setSize(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setSize((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setModifiedTime(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setModifiedTime((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setCreationTime(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setCreationTime((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setRate(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setRate((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setLabel(String value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setLabel((FrameMessage) instance, value);
        return this;
    }

    /**
     * Int setter, so a long value must be narrowed by the caller before it reaches here.
     */
    public final FrameBuilder setBitRate(int value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setBitRate((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setVersion(int value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setVersion((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setOffset(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setOffset((FrameMessage) instance, value);
        return this;
    }

    /**
     * Boolean field; it follows the same flag check then write as the numeric setters.
     */
    public final FrameBuilder setEnabled(boolean value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setEnabled((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setFlags(int value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setFlags((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setByteString(ByteString value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setByteString((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setStartTime(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setStartTime((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setStep(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setStep((FrameMessage) instance, value);
        return this;
    }

    /**
     * No format check is done on the text here; it goes straight to FrameMessage.setUrl.
     */
    public final FrameBuilder setUrl(String value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setUrl((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setWindow(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setWindow((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setSource(String value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setSource((FrameMessage) instance, value);
        return this;
    }

    /**
     * Int overload of setSize. Java picks it for an int argument, so setSize(5) ends here and
     * setSize(5L) at the long version above.
     */
    public final FrameBuilder setSize(int value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setSize((FrameMessage) instance, value);
        return this;
    }

    /**
     * Like setDurationUs and setTimestampUs, this takes a long and does no unit conversion in this
     * class.
     */
    public final FrameBuilder setOffsetUs(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setOffsetUs((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setDurationUs(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setDurationUs((FrameMessage) instance, value);
        return this;
    }

    /**
     * No bound check is done here, so zero or negative widths pass through.
     */
    public final FrameBuilder setWidth(int value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setWidth((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setMimeType(String value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setMimeType((FrameMessage) instance, value);
        return this;
    }

    /**
     * Passes the FormatInfo reference through without inspecting it.
     */
    public final FrameBuilder setFormat(FormatInfo value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setFormat((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setLanguage(String value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setLanguage((FrameMessage) instance, value);
        return this;
    }

    /**
     * Takes a String value, passed through like the other text setters.
     */
    public final FrameBuilder setRequired(String value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setRequired((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setTimestampUs(long value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setTimestampUs((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setId(String value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setId((FrameMessage) instance, value);
        return this;
    }

    /**
     * Boolean setter, handled like setEnabled.
     */
    public final FrameBuilder setLimitAdTracking(boolean value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setLimitAdTracking((FrameMessage) instance, value);
        return this;
    }

    public final FrameBuilder setIdSource(int value) {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.setIdSource((FrameMessage) instance, value);
        return this;
    }

    /**
     * The only mutator with no value. It still runs the isBuilt check first, so the clear is made
     * after any copyOnWrite, and it returns this for chaining.
     */
    public final FrameBuilder clearValue() {
        if (isBuilt) { copyOnWrite(); isBuilt = false; }
        FrameMessage.clearValue((FrameMessage) instance);
        return this;
    }

}
