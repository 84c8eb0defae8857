/*
 * Message with a PrimaryConfigMessage field, a ProtoMessage4 field and an int threshold, with
 * presence kept in bitField0. threshold starts at 1000 through its field initializer, which
 * applies to the shared default instance too, and the two config fields start as null.
 * dynamicMethod dispatches as the other messages do, returns SettingsBuilder4 for a builder
 * request, and passes FieldConstants.THRESHOLD_FIELD after the field names.
 */
package app.ads;

public final class SettingsMessage4 extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final SettingsMessage4 DEFAULT_INSTANCE = new SettingsMessage4();
    private int bitField0;
    private PrimaryConfigMessage primaryConfig;
    private ProtoMessage4 secondaryConfig;
    private int threshold = 1000;

    @Override
    public final Object dynamicMethod(int method, Object firstArg, Object secondArg) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                break;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\3\1\13\1\2\13\2\3\205\3", new Object[]{"bitField0", "primaryConfig", "secondaryConfig", "threshold", FieldConstants.THRESHOLD_FIELD});
            case 3:
                return new SettingsMessage4();
            case 4:
                return new SettingsBuilder4(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage4.class, DEFAULT_INSTANCE);
    }

    public SettingsMessage4() {
    }

    public static SettingsMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
