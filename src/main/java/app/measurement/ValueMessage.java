/*
 * Holds one remote config item whose only field is a string name. A default instance is registered
 * when the class loads, and dynamicMethod answers the generated-message base by number, creating a
 * ValueMessageBuilder when a builder is requested.
 */
package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

/**
 * An item of a remote config ({@link ConfigMessage2}): a named attribute the app's config turns on
 * (RemoteConfigStore collects the names, such as "user_id" or "device_model").
 */
public final class ValueMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ValueMessage DEFAULT_INSTANCE;
    /**
     * Empty for a new or default instance, so getName returns "" rather than null when no name is
     * set.
     */
    private String name = "";

    static {
        ValueMessage instance = new ValueMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ValueMessage.class, instance);
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Shifts method down by one, so case 0 answers request 1 (initialized), 2 answers request
        // 3 (message info with name), 3 answers request 4 (new instance), 4 answers request 5 (a
        // builder given null) and 5 answers request 6 (the default).
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\1\1\t\0", new Object[] {"name"});
            case 3:
                return new ValueMessage();
            case 4:
                return new ValueMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
