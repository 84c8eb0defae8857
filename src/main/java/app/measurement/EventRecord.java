/*
 * Holds one string field, the name, which starts empty; the default instance is registered with
 * GeneratedMessageBase when the class loads.
 */
package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

/** An entry of a bundle's event list (Settings2.getEventList), found by its name. */
public final class EventRecord extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final EventRecord DEFAULT_INSTANCE;
    private String name = "";

    static {
        EventRecord instance = new EventRecord();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(EventRecord.class, instance);
    }

    public static EventRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The code is matched as given rather than minus one: 1 returns byte 1, 3 message info
        // naming the field, 4 a new EventRecord, 5 a new EventRecordBuilder, 6 the default
        // instance.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\1\1\t\0", new Object[] {"name"});
            case 4:
                return new EventRecord();
            case 5:
                return new EventRecordBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
