/*
 * A message type for playback statistics: eleven fields that each carry a presence bit in
 * bitField, plus a repeated list of item values. Static setters take the target instance as their
 * first argument and update the field and its bit together. Instance getters read the fields and
 * substitute defaults for unset or unknown values. dynamicMethod supplies the field layout, new
 * instances, a builder and the default instance by selector number. The static block registers the
 * default instance with GeneratedMessageBase.
 */
package app.ads;

import java.util.Iterator;
import java.util.List;

public final class PlaybackStats extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final StatsParser parser = new StatsParser();
    private static final PlaybackStats defaultInstance = new PlaybackStats();
    /**
     * Presence bits, one per setter: startTime 1, cacheSize 2, bufferedBytes 4, totalBytes 8,
     * config 0x10, sampleCount 32, frameCount 64, queueSize 128, errorCode 256, retryCount 512,
     * state 1024; items has no bit.
     */
    private int bitField;
    private long startTime;
    private int cacheSize;
    private long bufferedBytes;
    private long totalBytes;
    private PlaybackConfig config;
    private int queueSize;
    private int errorCode;
    private int sampleCount;
    private int retryCount;
    private int state;
    /**
     * Starts as the list from emptyIntList; addAllItems swaps it for a mutable copy before its
     * first add.
     */
    private IntList items = GeneratedMessageBase.emptyIntList();
    private int frameCount;

    static {
        // Static initializers run in textual order, so defaultInstance already exists when it is
        // registered here.
        GeneratedMessageBase.registerDefaultInstance(PlaybackStats.class, defaultInstance);
    }

    public static PlaybackStats getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Casts the default instance's builder to EventBuilder, the type that dynamicMethod selector 5
     * creates.
     */
    public static EventBuilder newBuilder25() {
        return (EventBuilder) defaultInstance.createBuilder();
    }

    /**
     * getClass() makes a null config throw NullPointerException before the field or its 0x10 bit
     * changes.
     */
    public static void setConfig(PlaybackStats self, PlaybackConfig config) {
        config.getClass();
        self.config = config;
        self.bitField |= 0x10;
    }

    public static void setStartTime(PlaybackStats self, long value) {
        self.bitField |= 1;
        self.startTime = value;
    }

    /**
     * Stores the enum's number, not the enum; getState maps it back and falls back to UNSPECIFIED
     * for any number that forNumber does not recognise.
     */
    public static void setState(PlaybackStats self, PlayerState value) {
        self.state = value.getNumber();
        self.bitField |= 1024;
    }

    public static void setErrorCode(PlaybackStats self, int value) {
        self.bitField |= 256;
        self.errorCode = value;
    }

    /**
     * The five int counters (cacheSize, sampleCount, frameCount, queueSize, retryCount) store
     * value minus one: setCacheSize(5) keeps 4, setCacheSize(1) keeps 0, and Integer.MIN_VALUE
     * wraps. Their getters pass the stored number through ProtoHelper.decodeValue and return 1
     * whenever that yields 0.
     */
    public static void setCacheSize(PlaybackStats self, int value) {
        self.cacheSize = (value - 1);
        self.bitField |= 2;
    }

    public static void setSampleCount(PlaybackStats self, int value) {
        self.sampleCount = (value - 1);
        self.bitField |= 32;
    }

    public static void setBufferedBytes(PlaybackStats self, long value) {
        self.bitField |= 4;
        self.bufferedBytes = value;
    }

    public static void setTotalBytes(PlaybackStats self, long value) {
        self.bitField |= 8;
        self.totalBytes = value;
    }

    /**
     * If the current list reports that it is not modifiable, it is replaced by mutableCopy before
     * adding, so that list object itself is not changed. Each element must be a PlaybackItem, or a
     * ClassCastException is thrown, and only its getValue() int is stored. Elements added before a
     * failing one stay added, and no presence bit is set.
     */
    public static void addAllItems(PlaybackStats self, Iterable items) {
        IntList list = self.items;
        if (!list.isModifiable()) {
            self.items = GeneratedMessageBase.mutableCopy(list);
        }
        Iterator<PlaybackItem> iterator = ((Iterable<PlaybackItem>) items).iterator();

        while (iterator.hasNext()) {
            self.items.addInt(iterator.next().getValue());
        }

    }

    public static void setFrameCount(PlaybackStats self, int value) {
        self.frameCount = (value - 1);
        self.bitField |= 64;
    }

    public static void setQueueSize(PlaybackStats self, int value) {
        self.queueSize = (value - 1);
        self.bitField |= 128;
    }

    public static void setRetryCount(PlaybackStats self, int value) {
        self.retryCount = (value - 1);
        self.bitField |= 512;
    }

    /**
     * Parses the bytes against the default instance and casts the result.
     */
    public static PlaybackStats parseFrom(byte[] data) {
        return (PlaybackStats) GeneratedMessageBase.parseFrom(defaultInstance, data);
    }

    public final long getTotalBytes() {
        return this.totalBytes;
    }

    /**
     * An unset (null) config yields PlaybackConfig.getDefaultInstance() instead.
     */
    public final PlaybackConfig getConfig() {
        PlaybackConfig current = this.config;
        if (current == null) {
            current = PlaybackConfig.getDefaultInstance();
        }

        return current;
    }

    public final PlayerState getState() {
        PlayerState current = PlayerState.forNumber(this.state);
        if (current == null) {
            current = PlayerState.UNSPECIFIED;
        }

        return current;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final int getQueueSize() {
        int value = ProtoHelper.decodeValue(this.queueSize);
        if (value == 0) {
            value = 1;
        }

        return value;
    }

    public final int getRetryCount() {
        int value = ProtoHelper.decodeValue(this.retryCount);
        if (value == 0) {
            value = 1;
        }

        return value;
    }

    public final int getCacheSize() {
        int value = ProtoHelper.decodeValue(this.cacheSize);
        if (value == 0) {
            value = 1;
        }

        return value;
    }

    public final long getBufferedBytes() {
        return this.bufferedBytes;
    }

    public final int getFrameCount() {
        int value = ProtoHelper.decodeValue(this.frameCount);
        if (value == 0) {
            value = 1;
        }

        return value;
    }

    public final int getSampleCount() {
        int value = ProtoHelper.decodeValue(this.sampleCount);
        if (value == 0) {
            value = 1;
        }

        return value;
    }

    /**
     * Builds a new MessageList view over items with the shared parser on every call.
     */
    public final List getItemsList() {
        return new MessageList(this.items, parser);
    }

    public final long getStartTime() {
        return this.startTime;
    }

    /**
     * The selector is shifted down by one: 1 returns byte 1, 3 the field layout, 4 a fresh empty
     * instance, 5 a new EventBuilder and 6 the default instance; 2 and any other value return
     * null.
     */
    @Override
    public final Object dynamicMethod(int which2, Object arg1, Object arg2) {
        int which = which2 - 1;
        switch (which) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                FlagChecker checker = FieldConstants.CHECKER;
                // Field names are interleaved with checker or verifier objects after cacheSize,
                // queueSize, sampleCount, retryCount, state, items and frameCount, the fields
                // whose setters shift or convert the value. This array and the layout string go to
                // newMessageInfo together.
                Object[] objects = {"bitField", "startTime", "cacheSize", checker, "bufferedBytes", "totalBytes", "config", "queueSize", checker, "errorCode", "sampleCount", checker, "retryCount", checker, "state", PlayerState.getVerifier(), "items", PlaybackItem.getVerifier(), "frameCount", checker};
                return GeneratedMessageBase.newMessageInfo(defaultInstance, "\1\14\1\3\1\2\216\2\3\3\3\4\3\4\5\13\5\6\216\10\7\5\11\10\216\6\11\216\12\12\216\13\13\256\0\14\216\7", objects);
            case 3:
                return new PlaybackStats();
            case 4:
                return new EventBuilder((Placeholder6) null);
            case 5:
                return defaultInstance;
        }
    }
}
