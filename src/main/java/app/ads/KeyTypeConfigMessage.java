/*
 * Holds a message with two string fields, key and type, plus a bit field. It extends
 * GeneratedMessageBase and registers one shared default instance when the class loads.
 * dynamicMethod answers the base class's requests by number with the schema built from the field
 * names, a new instance, a ConfigMessageBuilder or the default instance.
 */
package app.ads;

public final class KeyTypeConfigMessage extends
        GeneratedMessageBase
        implements LiteMessageOrBuilder {
    private static final KeyTypeConfigMessage defaultInstance;

    static {
        defaultInstance = new KeyTypeConfigMessage();

        GeneratedMessageBase.registerDefaultInstance(KeyTypeConfigMessage.class, defaultInstance);
    }

    public static KeyTypeConfigMessage getDefaultInstance() {
        return defaultInstance;
    }
    private int bitField;
    private String key = "";
    private String type = "";

    @Override
    public final Object dynamicMethod(
            int op,
            Object arg0,
            Object arg1) {
        // Op 2 returns null explicitly, and any op outside 1 to 6 also falls through to null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] tmp1 = {"bitField", "key", "type"};
                String tmp2 = "\1\2\1\11\1\2\11\2";
                return GeneratedMessageBase.newMessageInfo(defaultInstance, tmp2, tmp1);
            }
            case 3: {
                return new KeyTypeConfigMessage();
            }
            case 4: {
                return new ConfigMessageBuilder(null);
            }
            case 5: {
                return defaultInstance;
            }
            default:
        }
        return null;
    }
}
