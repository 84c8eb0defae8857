/*
 * Holds a flat record of frame, track and stream values, mostly longs plus ints, booleans,
 * strings, byte strings and one nested FormatInfo, each written by a static setter that takes the
 * target message first. The class registers its shared empty instance when it loads. dynamicMethod
 * answers the runtime's numbered requests with a new message, a FrameBuilder, that default, or the
 * field table, which names every field in declaration order.
 */
package app.ads;

/** Frame, track and stream properties set through {@link FrameBuilder}. */
public final class FrameMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    /**
     * Every setter writes straight into whichever instance it is given; a new mutable message
     * comes from dynamicMethod, while this one is the shared empty value.
     */
    private static final FrameMessage DEFAULT_INSTANCE = new FrameMessage();
    private long delayUs_;
    private int channelCount_;
    private long sampleRate_;
    private long bufferSize_;
    private long origin_;
    private long position_;
    private long frameCount_;
    private long channelMask_;
    private long length_;
    private long marker_;
    private long alignment_;
    private long weight_;
    private long total_;
    private long index_;
    private long gain_;
    private long padding_;
    private long duration_;
    /**
     * Text fields start as the empty string and byte fields as ByteString.EMPTY, so unset ones
     * read as empty rather than null.
     */
    private String title_ = "";
    private String name_ = "";
    private String path_ = "";
    private ByteString extensions_ = ByteString.EMPTY;
    private long trackId_;
    private long limit_;
    private long delay_;
    private long priority_;
    private long chunkSize_;
    private long presentationTime_;
    private long endTime_;
    private long maxSize_;
    private long size_;
    private long modifiedTime_;
    private long creationTime_;
    private long rate_;
    private String label_ = "";
    private int bitRate_;
    private int version_;
    private long offset_;
    /**
     * Booleans and ints start at false and 0, like the longs, by Java's field defaults.
     */
    private boolean enabled_;
    private int flags_;
    private ByteString byteString_ = ByteString.EMPTY;
    private long startTime_;
    private long step_;
    private String url_ = "";
    private long window_;
    private String source_ = "";
    private int sizeCode_;
    private long offsetUs_;
    private long durationUs_;
    private int width_;
    private String mimeType_ = "";
    /**
     * The one reference field with no initial value: it stays null until setFormat is called.
     */
    private FormatInfo format_;
    private String language_ = "";
    private String required_ = "";
    private long timestampUs_;
    private long value_;
    private String id_ = "";
    private boolean limitAdTracking_;
    private int idSource_;

    static {
        // Static initializers run in textual order, so the instance above exists before it is
        // registered.
        GeneratedMessageBase.registerDefaultInstance(FrameMessage.class, DEFAULT_INSTANCE);
    }

    public static FrameMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Numeric setters store any value as given, with no range check; a negative delay, for
     * example, is kept as is.
     */
    public static void setDelayUs(FrameMessage message, long value) {
        message.delayUs_ = value;
    }

    /**
     * channelCount_ is an int while sampleRate_ and most others are longs, so the setter
     * signatures differ by field.
     */
    public static void setChannelCount(FrameMessage message, int value) {
        message.channelCount_ = value;
    }

    public static void setSampleRate(FrameMessage message, long value) {
        message.sampleRate_ = value;
    }

    public static void setBufferSize(FrameMessage message, long value) {
        message.bufferSize_ = value;
    }

    public static void setOrigin(FrameMessage message, long value) {
        message.origin_ = value;
    }

    public static void setPosition(FrameMessage message, long value) {
        message.position_ = value;
    }

    public static void setFrameCount(FrameMessage message, long value) {
        message.frameCount_ = value;
    }

    public static void setChannelMask(FrameMessage message, long value) {
        message.channelMask_ = value;
    }

    public static void setLength(FrameMessage message, long value) {
        message.length_ = value;
    }

    public static void setMarker(FrameMessage message, long value) {
        message.marker_ = value;
    }

    public static void setAlignment(FrameMessage message, long value) {
        message.alignment_ = value;
    }

    public static void setWeight(FrameMessage message, long value) {
        message.weight_ = value;
    }

    public static void setTotal(FrameMessage message, long value) {
        message.total_ = value;
    }

    public static void setIndex(FrameMessage message, long value) {
        message.index_ = value;
    }

    public static void setGain(FrameMessage message, long value) {
        message.gain_ = value;
    }

    public static void setPadding(FrameMessage message, long value) {
        message.padding_ = value;
    }

    public static void setDuration(FrameMessage message, long value) {
        message.duration_ = value;
    }

    public static void setTitle(FrameMessage message, String value) {
        // Calling getClass on null throws NullPointerException before the assignment, so a failed
        // call leaves the previous title in place and the field never holds null.
        value.getClass();
        message.title_ = value;
    }

    public static void setName(FrameMessage message, String value) {
        value.getClass();
        message.name_ = value;
    }

    public static void setPath(FrameMessage message, String value) {
        value.getClass();
        message.path_ = value;
    }

    public static void setExtensions(FrameMessage message, ByteString value) {
        // The same null guard applies to byte strings: ByteString.EMPTY, not null, stands for no
        // bytes.
        value.getClass();
        message.extensions_ = value;
    }

    public static void setTrackId(FrameMessage message, long value) {
        message.trackId_ = value;
    }

    public static void setLimit(FrameMessage message, long value) {
        message.limit_ = value;
    }

    public static void setDelay(FrameMessage message, long value) {
        message.delay_ = value;
    }

    public static void setPriority(FrameMessage message, long value) {
        message.priority_ = value;
    }

    public static void setChunkSize(FrameMessage message, long value) {
        message.chunkSize_ = value;
    }

    public static void setPresentationTime(FrameMessage message, long value) {
        message.presentationTime_ = value;
    }

    public static void setEndTime(FrameMessage message, long value) {
        message.endTime_ = value;
    }

    public static void setMaxSize(FrameMessage message, long value) {
        message.maxSize_ = value;
    }

    public static void setSize(FrameMessage message, long value) {
        message.size_ = value;
    }

    public static void setModifiedTime(FrameMessage message, long value) {
        message.modifiedTime_ = value;
    }

    public static void setCreationTime(FrameMessage message, long value) {
        message.creationTime_ = value;
    }

    public static void setRate(FrameMessage message, long value) {
        message.rate_ = value;
    }

    public static void setLabel(FrameMessage message, String value) {
        value.getClass();
        message.label_ = value;
    }

    public static void setBitRate(FrameMessage message, int value) {
        message.bitRate_ = value;
    }

    public static void setVersion(FrameMessage message, int value) {
        message.version_ = value;
    }

    public static void setOffset(FrameMessage message, long value) {
        message.offset_ = value;
    }

    /**
     * Stores the boolean directly; false is also the field's initial value.
     */
    public static void setEnabled(FrameMessage message, boolean value) {
        message.enabled_ = value;
    }

    public static void setFlags(FrameMessage message, int value) {
        message.flags_ = value;
    }

    public static void setByteString(FrameMessage message, ByteString value) {
        value.getClass();
        message.byteString_ = value;
    }

    public static void setStartTime(FrameMessage message, long value) {
        message.startTime_ = value;
    }

    public static void setStep(FrameMessage message, long value) {
        message.step_ = value;
    }

    public static void setUrl(FrameMessage message, String value) {
        value.getClass();
        message.url_ = value;
    }

    public static void setWindow(FrameMessage message, long value) {
        message.window_ = value;
    }

    public static void setSource(FrameMessage message, String value) {
        value.getClass();
        message.source_ = value;
    }

    /**
     * This int overload writes sizeCode_, while the long overload above writes size_. Java picks
     * by the argument's static type, so setSize(m, 5) reaches sizeCode_ and setSize(m, 5L) reaches
     * size_; an int variable meant for size_ must be cast to long.
     */
    public static void setSize(FrameMessage message, int value) {
        message.sizeCode_ = value;
    }

    public static void setOffsetUs(FrameMessage message, long value) {
        message.offsetUs_ = value;
    }

    public static void setDurationUs(FrameMessage message, long value) {
        message.durationUs_ = value;
    }

    public static void setWidth(FrameMessage message, int value) {
        message.width_ = value;
    }

    public static void setMimeType(FrameMessage message, String value) {
        value.getClass();
        message.mimeType_ = value;
    }

    public static void setFormat(FrameMessage message, FormatInfo value) {
        // Rejects null like the string setters, so once set, format_ cannot return to null through
        // this method.
        value.getClass();
        message.format_ = value;
    }

    public static void setLanguage(FrameMessage message, String value) {
        value.getClass();
        message.language_ = value;
    }

    public static void setRequired(FrameMessage message, String value) {
        value.getClass();
        message.required_ = value;
    }

    public static void setTimestampUs(FrameMessage message, long value) {
        message.timestampUs_ = value;
    }

    /**
     * Sets value_ back to 0, its initial value.
     */
    public static void clearValue(FrameMessage message) {
        message.value_ = 0;
    }

    public static void setId(FrameMessage message, String value) {
        value.getClass();
        message.id_ = value;
    }

    public static void setLimitAdTracking(FrameMessage message, boolean value) {
        message.limitAdTracking_ = value;
    }

    public static void setIdSource(FrameMessage message, int value) {
        message.idSource_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The code minus one selects the reply; 1 and any code not listed fall through to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The names in the array follow the field declarations one for one and in the same
                // order; a field added, removed or moved above needs the same change here.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\72\1\3\0\2\5\0\3\3\0\4\3\0\5\3\0\6\3\0\7\3\0\10\3\0\11\3\0\12\3\0\13\3\0\14\3\0\15\3\0\16\3\0\17\3\0\20\3\0\21\3\0\22\11\0\23\11\0\24\11\0\25\14\0\26\3\0\27\3\0\30\3\0\31\3\0\32\3\0\33\3\0\34\3\0\35\3\0\36\3\0\37\3\0\40\3\0\41\3\0\42\11\0\43\5\0\44\5\0\45\3\0\46\10\0\47\5\0\50\14\0\51\3\0\52\3\0\53\11\0\54\3\0\55\11\0\56\5\0\57\3\0\60\3\0\61\5\0\62\11\0\63\13\0\64\11\0\65\11\0\66\3\0\67\3\0\70\11\0\71\10\0\72\5\0", new Object[]{"delayUs_", "channelCount_", "sampleRate_", "bufferSize_", "origin_", "position_", "frameCount_", "channelMask_", "length_", "marker_", "alignment_", "weight_", "total_", "index_", "gain_", "padding_", "duration_", "title_", "name_", "path_", "extensions_", "trackId_", "limit_", "delay_", "priority_", "chunkSize_", "presentationTime_", "endTime_", "maxSize_", "size_", "modifiedTime_", "creationTime_", "rate_", "label_", "bitRate_", "version_", "offset_", "enabled_", "flags_", "byteString_", "startTime_", "step_", "url_", "window_", "source_", "sizeCode_", "offsetUs_", "durationUs_", "width_", "mimeType_", "format_", "language_", "required_", "timestampUs_", "value_", "id_", "limitAdTracking_", "idSource_"});
            case 3:
                // A fresh message with every field at its initial value, separate from the shared
                // default.
                return new FrameMessage();
            case 4:
                // FrameBuilder's constructor receives null as its argument, as FormatInfo's
                // Builder does.
                return new FrameBuilder(null);
            case 5:
                // Returns the same registered instance each time rather than a copy.
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
