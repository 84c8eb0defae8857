/*
 * Message with a key string and a value string, both starting empty, and a ServiceProvider
 * reference that starts null, alongside a bitField. This class has no setters or getters of its
 * own: only the registered default instance and dynamicMethod are public, and dynamicMethod passes
 * the four field names with a descriptor string to newMessageInfo.
 */
package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

public final class NamedPairMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final NamedPairMessage DEFAULT_INSTANCE = new NamedPairMessage();
    private int bitField;
    private String key = "";
    private ServiceProvider provider;
    private String value = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(NamedPairMessage.class, DEFAULT_INSTANCE);
    }

    public static NamedPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case 1:
                return (byte)1;
            case 3:
                Object[] info = new Object[]{"bitField", "key", "provider", "value"};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\3\1\t\1\2\13\2\3\t\3", info);
            case 4:
                return new NamedPairMessage();
            case 5:
                // The builder created for this message is a ServiceBase.
                return new ServiceBase(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
