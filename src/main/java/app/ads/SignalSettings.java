/*
 * A message with an int limit and a boolean enabled flag. Static setters write the fields of a
 * given instance, SettingsBuilder3 is its builder, and dynamicMethod answers the base class by
 * code.
 */
package app.ads;

/** A limit and an enabled switch. */
public final class SignalSettings extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final SignalSettings DEFAULT_INSTANCE = new SignalSettings();
    private int limit_;
    private boolean enabled_;

    static {
        GeneratedMessageBase.registerDefaultInstance(SignalSettings.class, DEFAULT_INSTANCE);
    }

    public static SignalSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Any int is accepted, including zero and negative values; no range is checked here.
     */
    public static void setLimit(SignalSettings message, int value) {
        message.limit_ = value;
    }

    public static void setEnabled(SignalSettings message, boolean value) {
        message.enabled_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The names follow the declared order limit_, enabled_ and go to the base with the
                // descriptor.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\2\1\5\0\2\10\0", new Object[]{"limit_", "enabled_"});
            case 3:
                return new SignalSettings();
            case 4:
                return new SettingsBuilder3(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
