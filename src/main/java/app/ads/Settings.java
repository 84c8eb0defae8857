/*
 * A message with three int fields: priority, duration and retry count. Static setters write each
 * field directly, and the default instance is registered when the class loads.
 */
package app.ads;

/** Priority, duration and retry count settings. */
public final class Settings extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final Settings DEFAULT_INSTANCE = new Settings();
    private int priority_;
    private int duration_;
    private int retryCount_;

    static {
        GeneratedMessageBase.registerDefaultInstance(Settings.class, DEFAULT_INSTANCE);
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Any int is stored as given, with no range check.
     */
    public static void setPriority(Settings message, int value) {
        message.priority_ = value;
    }

    public static void setDuration(Settings message, int value) {
        message.duration_ = value;
    }

    public static void setRetryCount(Settings message, int value) {
        message.retryCount_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The method number minus one picks the case; method 5 hands out a SettingsBuilder2, and
        // unknown numbers give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The field names are passed as strings, so they must match the declared fields.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\3\1\5\0\2\5\0\3\5\0", new Object[]{"priority_", "duration_", "retryCount_"});
            case 3:
                return new Settings();
            case 4:
                return new SettingsBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
