/*
 * Lite protobuf message holding a presence bit field, an optional ServiceFactory submessage and a
 * repeated list of TrackedSession items. dynamicMethod is the single entry point through which the
 * message runtime asks for metadata, new instances, builders and the shared default.
 */
package app.measurement;

import app.ads.Base;
import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

import java.util.List;

public final class ConfigMessage3 extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private int bitField;
    private ServiceFactory config;
    /**
     * Starts as the shared empty proto list, so getItemList never returns null.
     */
    private Base items = GeneratedMessageBase.emptyProtoList();

    static {
        ConfigMessage3 instance = new ConfigMessage3();
        DEFAULT_INSTANCE = instance;
        // Registers the default so the runtime can find it by class before any instance is parsed.
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage3.class, instance);
    }

    public static ConfigMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List getItemList() {
        return this.items;
    }

    /**
     * Falls back to the default ServiceFactory when no config is set, so callers never receive
     * null.
     */
    public final ServiceFactory getConfig() {
        ServiceFactory serviceFactory = this.config;
        if (serviceFactory == null) {
            return ServiceFactory.getDefaultInstance();
        }
        return serviceFactory;
    }

    @Override
    public final Object dynamicMethod(int i, Object o, Object o1) {
        // The request code is shifted by one: 1 reports the message as initialized, 3 gives the
        // field table and 4 to 6 give instance, builder and default; every other code yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr2 = {"bitField", "config", "items", TrackedSession.class};
                // Field names and the element class are listed in the order the encoded layout
                // string expects them.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\2\1\13\1\2\u00ab\0", objArr2);
            case 3:
                return new ConfigMessage3();
            case 4:
                return new ConfigMessage3Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
