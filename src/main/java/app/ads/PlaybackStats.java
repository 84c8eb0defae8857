package app.ads;

import java.util.Iterator;
import java.util.List;

public final class PlaybackStats extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final Marker5 parser = new StatsParser();
    private static final PlaybackStats defaultInstance = new PlaybackStats();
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
    private IntList items = GeneratedMessageBase.emptyIntList();
    private int frameCount;

    static {
        GeneratedMessageBase.registerDefaultInstance(PlaybackStats.class, defaultInstance);
    }

    public static PlaybackStats getDefaultInstance() {
        return defaultInstance;
    }

    public static EventBuilder newBuilder25() {
        return (EventBuilder) defaultInstance.newBuilder();
    }

    public static void setConfig(PlaybackStats self, PlaybackConfig config) {
        config.getClass();
        self.config = config;
        self.bitField |= 0x10;
    }

    public static void setStartTime(PlaybackStats self, long value) {
        self.bitField |= 1;
        self.startTime = value;
    }

    public static void setState(PlaybackStats self, PlayerState value) {
        self.state = value.getNumber();
        self.bitField |= 1024;
    }

    public static void setErrorCode(PlaybackStats self, int value) {
        self.bitField |= 256;
        self.errorCode = value;
    }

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

    public static void addAllItems(PlaybackStats self, Iterable items) {
        IntList list = self.items;
        if (!list.isModifiable()) {
            self.items = GeneratedMessageBase.growIntList(list);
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

    public static PlaybackStats parseFrom(byte[] data) {
        return (PlaybackStats) GeneratedMessageBase.parseFromBytes(defaultInstance, data);
    }

    public final long getTotalBytes() {
        return this.totalBytes;
    }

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

    public final List getItemsList() {
        return new MessageList(this.items, parser);
    }

    public final long getStartTime() {
        return this.startTime;
    }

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
                Object[] objects = new Object[20];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                FlagChecker checker = FieldConstants.CHECKER;

                objects[3] = checker;
                objects[4] = "";
                objects[5] = "";
                objects[6] = "";
                objects[7] = PlaybackItem.getVerifier();
                objects[8] = "";
                objects[9] = "";
                objects[10] = checker;
                objects[11] = "";
                objects[12] = checker;
                objects[13] = "";
                objects[14] = checker;
                objects[15] = "";
                objects[16] = "";
                objects[17] = checker;
                objects[18] = "";
                objects[19] = PlayerState.getVerifier();
                return GeneratedMessageBase.newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new PlaybackStats();
            case 4:
                return new EventBuilder((Placeholder6) null);
            case 5:
                return defaultInstance;
        }
    }
}
