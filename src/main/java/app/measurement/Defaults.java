/*
 * Defines a message type with no fields and one shared default instance, registered with
 * GeneratedMessageBase when the class loads; Defaults.get returns that instance.
 */
package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

/**
 * The message that {@link LiteBuilder} builds from. No field of it is read or written in the program.
 */
public final class Defaults extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final Defaults DEFAULT_INSTANCE;

    static {
        Defaults instance = new Defaults();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(Defaults.class, instance);
    }

    public static Defaults get() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The switch is on method minus one: 0 returns byte 1, 2 message info built from the
        // default instance, 3 a new Defaults, 4 a new LiteBuilder, 5 the default instance,
        // anything else null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[0]);
            case 3:
                return new Defaults();
            case 4:
                return new LiteBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
