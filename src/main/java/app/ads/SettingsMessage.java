/*
 * Message type whose single default instance is created and registered when the class loads.
 * dynamicMethod answers numbered requests: op 1 gives byte 1, op 2 null, op 3 message info built
 * from the field names and descriptor string, op 4 a new instance, op 5 a new builder, op 6 the
 * default instance, and any other op null.
 */
package app.ads;

public final class SettingsMessage extends
    GeneratedMessageBase
    implements LiteMessageOrBuilder {
    private static final SettingsMessage defaultInstance;

    static {
        defaultInstance = new SettingsMessage();

        GeneratedMessageBase.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    public static SettingsMessage getDefaultInstance() {
        return defaultInstance;
    }
    private int bitField;
    private int mode;
    /**
     * Every new instance starts with timestamp -1.
     */
    private long timestamp = -1L;

    @Override
    public final Object dynamicMethod(
            int op,
            Object arg0,
            Object arg1) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // Field names in declaration order, with ModeFilter right after mode; they must
                // stay aligned with the descriptor string.
                Object[] tmp1 = {"bitField", "mode", ModeFilter.INSTANCE, "timestamp"};
                String tmp2 = "\1\2\1\216\1\2\3\2";
                return GeneratedMessageBase.newMessageInfo(defaultInstance, tmp2, tmp1);
            }
            case 3: {
                return new SettingsMessage();
            }
            case 4: {
                return new SettingsMessageBuilder(null);
            }
            case 5: {
                return defaultInstance;
            }
            default:
        }
        return null;
    }
}
