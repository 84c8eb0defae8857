/*
 * Holds a generated message with string, numeric, flag and repeated-message fields, driven by
 * GeneratedMessageBase through dynamicMethod. The base class calls dynamicMethod with an operation
 * code to get the schema, new instances, builders and the shared default instance registered in
 * the static block. Repeated fields start as the shared empty list and are copied only on the
 * first write, as setEvent does.
 */
package app.measurement;

import app.ads.Base;
import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

import java.util.List;

public final class ConfigMessage2 extends GeneratedMessageBase implements LiteMessageOrBuilder {
    /**
     * Presence bits: mask 1 backs hasTimestamp and mask 2 backs hasValue.
     */
    private int bitField;
    private String appId = "";
    private Base tags = GeneratedMessageBase.emptyProtoList();
    private long timestamp;
    private String name = "";
    private boolean enabled;
    private Base parameters = GeneratedMessageBase.emptyProtoList();
    private Base events = GeneratedMessageBase.emptyProtoList();
    private Base items = GeneratedMessageBase.emptyProtoList();
    private String originName = "";
    private int status;
    private Base values = GeneratedMessageBase.emptyProtoList();

    @Override
    public final Object dynamicMethod(int operationType, Object param1, Object param2) {
        // Codes are shifted down by one: code 1 answers the initialized check with 1, 3 gives the
        // schema, 4 a new instance, 5 a builder, 6 the default instance; codes 2 and any others
        // give null.
        switch (operationType - 1) {
            case 0:
                return (byte)1;
            case 3:
                return new ConfigMessage2();
            case 2:
                // Field names in declaration order, each repeated field followed by its element
                // class; this array, the encoded info string and the field list must change
                // together.
                Object[] initializationParams = {"bitField", "appId", "tags", TagMessage.class, "timestamp", "name", "enabled", "parameters", StringPairMessage.class, "events", DebugConfig.class, "items", ValueMessage.class, "originName", "status", "values", ConfigMessage3.class};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\13\1\t\0\2\u00ab\0\3\3\1\4\t\2\5\10\0\6\u00ab\0\7\u00ab\0\10\u00ab\0\t\t\0\n\5\0\13\u00ab\0", initializationParams);
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new ConfigMessage2Builder(null);
        }

        return null;
    }

    /**
     * Assigned once in the static block; getDefaultInstance and getDefaultProto both return it.
     */
    private static final ConfigMessage2 DEFAULT_INSTANCE;

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getEventsCount() {
        return this.events.size();
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    public final boolean hasValue() {
        return (this.bitField & 2) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final DebugConfig getEvent(int index) {
        return (DebugConfig) this.events.get(index);
    }

    /**
     * These getters return the stored list object itself, which may be the shared empty list.
     */
    public final List<StringPairMessage> getParameters() {
        return this.parameters;
    }

    public final List getItems() {
        return this.items;
    }

    public final List<ConfigMessage3> getValues() {
        return this.values;
    }

    public final List getTags() {
        return this.tags;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 1) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAppId() {
        return this.appId;
    }

    static {
        ConfigMessage2 defaultInstance = new ConfigMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage2.class, defaultInstance);
    }

    public static ConfigMessage2Builder newBuilder() {
        return (ConfigMessage2Builder)DEFAULT_INSTANCE.newBuilderForType();
    }

    /**
     * event.getClass() throws NullPointerException for a null event before the list is touched.
     * The copy taken when the list is not modifiable keeps the shared list unchanged.
     */
    public static void setEvent(ConfigMessage2 configMessage, int index, DebugConfig event) {
        event.getClass();
        Base currentEvents = configMessage.events;

        // Copy the list before writing when it is still the shared immutable one.
        if (!currentEvents.isModifiable()) {
            configMessage.events = GeneratedMessageBase.mutableCopy(currentEvents);
        }

        configMessage.events.set(index, event);
    }

    /**
     * Drops all items by pointing the field back at the shared empty list instead of clearing it
     * in place.
     */
    public static void clearItems(ConfigMessage2 configMessage) {
        configMessage.items = GeneratedMessageBase.emptyProtoList();
    }

    public static ConfigMessage2 getDefaultProto() {
        return DEFAULT_INSTANCE;
    }
}
