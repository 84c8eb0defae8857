/*
 * Message type paired with the RegistryModuleB builder; its default instance is made and
 * registered when the class loads, and dynamicMethod hands the runtime its schema, new messages,
 * new builders and that default.
 */
package app.ads;

/** Message built by {@link RegistryModuleB}; a field type of several messages. */
public final class ProtoMessage4 extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Subtracting 1 maps methods 1 and 3 to 6 onto the cases; method 1 reports initialized as
        // byte 1, while method 2 and unknown values get null from default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[]{});
            case 3:
                return new ProtoMessage4();
            case 4:
                return new RegistryModuleB(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
