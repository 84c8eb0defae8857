/*
 * A message class in the protobuf lite style, holding two type numbers plus unknown fields. The
 * static block creates the default instance and registers it with the base class. dynamicMethod
 * returns, by selector, that instance, a field description, a new message or a new builder. Static
 * setters store numbers converted through PrimaryTypes and SecondaryTypes. The getters map the
 * stored numbers back and report 1 for an unknown one.
 */
package app.ads;

public final class ProtoMessage extends GeneratedMessageBase
        implements LiteMessageOrBuilder {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int primaryType;
    private int secondaryType;
    private ByteString unknownFields = ByteString.EMPTY;

    public final ByteString getUnknownFields() {
        return this.unknownFields;
    }

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class,
                protoMessage);
    }

    /** Maps the stored number to its type code, 1 when the number is not known. */
    public final int getPrimaryType() {
        int type;
        switch (this.primaryType) {
            case 0:
                type = 2;
                break;
            case 1:
                type = 3;
                break;
            case 2:
                type = 4;
                break;
            case 3:
                type = 5;
                break;
            case 4:
                type = 6;
                break;
            case 5:
                type = 7;
                break;
            default:
                type = 0;
                break;
        }
        // Example: a stored 3 maps to 5, while a stored 9 hits the default 0 and is returned as 1.
        return type == 0 ? 1 : type;
    }

    public final int getSecondaryType() {
        int type =
                SecondaryTypes.toNumber(this.secondaryType);
        // A 0 from SecondaryTypes.toNumber is reported as 1, the same fallback that getPrimaryType
        // uses.
        return type == 0 ? 1 : type;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Selectors are shifted down by one. Selector 1 returns the byte 1, 3 the field
        // description, 4 a new message, 5 a new builder and 6 the default instance; any other
        // selector returns null.
        int methodToInvoke = i - 1;
        if (methodToInvoke == 0) {
            return (byte) 1;
        }
        switch (methodToInvoke) {
            case 2:
                Object[] infoFieldsAndObjects = {"primaryType", "secondaryType", "unknownFields"};
                return GeneratedMessageBase.newMessageInfo(
                        DEFAULT_INSTANCE, "\0\3\1\16\0\2\16\0\3\14\0", infoFieldsAndObjects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ConfigBuilder3(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setPrimaryType(ProtoMessage message, int i) {
        // Stores the number converted by PrimaryTypes, not i itself.
        message.primaryType = PrimaryTypes.fromNumber(i);
    }

    public static void setSecondaryType(ProtoMessage message, int i) {
        message.secondaryType = SecondaryTypes.fromNumber(i);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigBuilder3 builder() {
        return ((ConfigBuilder3) DEFAULT_INSTANCE.createBuilder());
    }

    public static void setUnknownFields(ProtoMessage message, ByteString byteString) {
        message.unknownFields = byteString;
    }
}
