package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.Base;
import app.ads.LiteMessageOrBuilder;

import java.util.List;

/**
 * The configuration message that a {@link ConfigMessage3} (an EES program) holds: its version and
 * its activities, which the remote config store logs when it loads the program; its builder is
 * {@link AppConfigFlagsProvider}.
 */
public final class ServiceFactory extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ServiceFactory DEFAULT_INSTANCE;
    private String version = "";
    private Base activities = GeneratedMessageBase.emptyProtoList();

    static {
        ServiceFactory instance = new ServiceFactory();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ServiceFactory.class, instance);
    }

    public static ServiceFactory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getVersion() {
        return this.version;
    }

    public final List<ConfigList> getActivitiesList() {
        return this.activities;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\2\1\t\0\2\u00ab\0",
                        new Object[] {"version", "activities", ConfigList.class});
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
