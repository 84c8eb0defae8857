package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

/**
 * The configuration message that a {@link ConfigMessage3} holds; its builder is
 * {@link AppConfigFlagsProvider}. It has no fields yet: the remote config store, which reads them,
 * is not in the build.
 */
public final class ServiceFactory extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ServiceFactory DEFAULT_INSTANCE;

    static {
        ServiceFactory instance = new ServiceFactory();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ServiceFactory.class, instance);
    }

    public static ServiceFactory getDefaultInstance() {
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
                return new ServiceFactory();
            case 4:
                return new AppConfigFlagsProvider(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
