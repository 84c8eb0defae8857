/*
 * Keeps an audience's two filter lists as repeated message fields, each starting as the shared
 * empty proto list. Readers index into them by position, and the static setters replace one
 * element. The default instance is registered with GeneratedMessageBase when the class loads.
 */
package app.measurement;

import app.ads.Base;
import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

/**
 * An audience's filters: its property filters ({@link ConfigMessage}) and its event filters
 * ({@link ConfigDetails}).
 */
public final class EntryListMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final EntryListMessage DEFAULT_INSTANCE;
    private Base entries = GeneratedMessageBase.emptyProtoList();
    private Base mapEntries = GeneratedMessageBase.emptyProtoList();

    static {
        EntryListMessage instance = new EntryListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(EntryListMessage.class, instance);
    }

    public static EntryListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ConfigMessage getEntry(int index) {
        return (ConfigMessage) this.entries.get(index);
    }

    public final int getEntryCount() {
        return this.entries.size();
    }

    public final ConfigDetails getMapEntry(int index) {
        return (ConfigDetails) this.mapEntries.get(index);
    }

    public final int getMapEntryCount() {
        return this.mapEntries.size();
    }

    public static void setEntry(EntryListMessage message, int index, ConfigMessage value) {
        // getClass throws NullPointerException for a null filter before the message is changed.
        value.getClass();
        // When the list cannot be modified, a mutable copy replaces it first, so the setter never
        // writes into a list the message cannot change; set replaces an existing position and does
        // not append.
        if (!message.entries.isModifiable()) {
            message.entries = GeneratedMessageBase.mutableCopy(message.entries);
        }
        message.entries.set(index, value);
    }

    public static void setMapEntry(EntryListMessage message, int index, ConfigDetails value) {
        value.getClass();
        // The same copy-then-set steps, for the event filter list.
        if (!message.mapEntries.isModifiable()) {
            message.mapEntries = GeneratedMessageBase.mutableCopy(message.mapEntries);
        }
        message.mapEntries.set(index, value);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The switch is on method minus one; case 2 names each repeated field together with its
        // element class, and case 4 returns a new EntryListBuilder.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\2\1\u00ab\0\2\u00ab\0",
                        new Object[] {"entries", ConfigMessage.class, "mapEntries", ConfigDetails.class});
            case 3:
                return new EntryListMessage();
            case 4:
                return new EntryListBuilder((ServiceArgs) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
