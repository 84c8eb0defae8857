/*
 * Declares a message type with no fields: a default instance registered when the class loads, and
 * a dynamicMethod that answers the message runtime's requests by number.
 */
package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

/**
 * The app-info message that {@link AppInfoBuilder} builds. No field of it is read or written in the program.
 */
public final class AppInfoMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final AppInfoMessage DEFAULT_INSTANCE;

    static {
        // Registered with the base class in the static block, so getDefaultInstance never returns
        // null.
        AppInfoMessage instance = new AppInfoMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(AppInfoMessage.class, instance);
    }

    public static AppInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The switch is on method - 1. Method 1 answers byte 1, 3 the message info, 4 a new
        // instance, 5 a new AppInfoBuilder and 6 the default instance; method 2 and any other
        // number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[0]);
            case 3:
                return new AppInfoMessage();
            case 4:
                return new AppInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
