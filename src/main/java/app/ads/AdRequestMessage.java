/*
 * Defines a protocol-buffer lite message for ad request settings: a name, flags, a version, a
 * target, a nested config and three millisecond intervals that start at 1000. The base class
 * drives parsing and building through dynamicMethod, which supplies the field schema, fresh
 * instances, builders and the shared default instance. Static setters change an instance in place
 * and record field presence in bitField.
 */
package app.ads;

public final class AdRequestMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final AdRequestMessage DEFAULT_INSTANCE = new AdRequestMessage();
    /**
     * Presence bits as set below: 1 marks name, 4 marks flags and 8 marks target.
     */
    private int bitField;
    private ProtoMessage4 config;
    private int delayMs = 1000;
    private int flags;
    private String name = "";
    private int pollMs = 1000;
    private int retryMs = 1000;
    private Target target;
    private int version;

    static {
        // Registering the default instance lets the base class find it by class when parsing or
        // building.
        GeneratedMessageBase.registerDefaultInstance(AdRequestMessage.class, DEFAULT_INSTANCE);
    }

    // Generated message operations, selected by the operation index minus one.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Index 3 yields an empty mutable instance, 4 a builder and 5 the shared default. Index 1
        // and any unlisted index return null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                // The object array names the fields the schema refers to, with a validator object
                // after three of the int fields. The names are looked up as fields of this class,
                // so renaming a field without updating its string here breaks the message.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\10\1\13\2\2\216\0\3\5\3\4\11\1\5\216\0\6\216\0\7\13\4\10\5\0", new Object[]{"bitField", "config", "delayMs", TypePredicate.INSTANCE, "flags", "name", "pollMs", TypePredicate.INSTANCE, "retryMs", TypePredicate.INSTANCE, "target", "version"});
            case 3:
                return new AdRequestMessage();
            case 4:
                return new AdRequestBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static AdRequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFlags(AdRequestMessage instance, int value) {
        instance.bitField |= 4;
        instance.flags = value;
    }

    public static void setName(AdRequestMessage instance, String value) {
        instance.bitField |= 1;
        instance.name = value;
    }

    public static void setTarget(AdRequestMessage instance, Target value) {
        // getClass() throws NullPointerException for a null target before the field or bitField
        // changes.
        value.getClass();
        instance.target = value;
        instance.bitField |= 8;
    }

    public static AdRequestMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
