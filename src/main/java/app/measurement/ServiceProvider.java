package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

/**
 * The provider message that a {@link NamedPairMessage} holds; its builder is
 * {@link CommandFactory}. No field of it is read or written in the program.
 */
public final class ServiceProvider extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ServiceProvider DEFAULT_INSTANCE;

    static {
        ServiceProvider instance = new ServiceProvider();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ServiceProvider.class, instance);
    }

    public static ServiceProvider getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[0]);
            case 3:
                return new ServiceProvider();
            case 4:
                return new CommandFactory(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
