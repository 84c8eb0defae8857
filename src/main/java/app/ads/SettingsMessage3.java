/*
 * Wraps a single PolicyMessage value in a message class with one shared default instance. getValue
 * falls back to the PolicyMessage default instead of null. Builders come from newBuilder through
 * the registered default instance.
 */
package app.ads;

public final class SettingsMessage3 extends GeneratedMessageBase implements LiteMessageOrBuilder {
    /**
     * The field initializer runs before the static block, so DEFAULT_INSTANCE exists when it is
     * registered.
     */
    private static final SettingsMessage3 DEFAULT_INSTANCE = new SettingsMessage3();
    private PolicyMessage value;

    static {
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage3.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage3Builder newBuilder() {
        return (SettingsMessage3Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(SettingsMessage3 n, PolicyMessage policyMessage) {
        // A null value throws NullPointerException here; to leave the value unset, do not call
        // this.
        policyMessage.getClass();
        n.value = policyMessage;
    }

    public static SettingsMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final PolicyMessage getValue() {
        PolicyMessage value = this.value;
        // An unset value reads as PolicyMessage's default instance, so getValue never returns
        // null.
        return value == null ? PolicyMessage.defaultInstance() : value;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // The switch shifts method down by one: 1 gives the byte 1, 3 the message info for value,
        // 4 a new message, 5 a new builder, 6 the default instance, and anything else null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\1\1\13\0", new Object[]{"value"});
            case 3:
                return new SettingsMessage3();
            case 4:
                return new SettingsMessage3Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
