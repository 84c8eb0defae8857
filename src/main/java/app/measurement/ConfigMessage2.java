package app.measurement;

import java.util.List;

public final class ConfigMessage2 extends GeneratedMessage implements ConfigInterface {
    private int bitField;
    private String appId = "";
    private ProtobufList tags = GeneratedMessage.emptyProtobufList();
    private long timestamp;
    private String name = "";
    private boolean enabled;
    private ProtobufList parameters = GeneratedMessage.emptyProtobufList();
    private ProtobufList events = GeneratedMessage.emptyProtobufList();
    private ProtobufList items = GeneratedMessage.emptyProtobufList();
    private String originName = "";
    private int status;
    private ProtobufList values = GeneratedMessage.emptyProtobufList();

    @Override
    public final Object dispatchOperation(int operationType, Object param1, Object param2) {
        switch (operationType - 1) {
            case 0:
                return (byte)1;
            case 3:
                return new ConfigMessage2();
            case 2:
                Object[] initializationParams = {"", "", "", "", "", StringPairMessage.class, "", EventMessage.class, "", ValueMessage.class, "", "", "", ConfigMessage3.class, "", TagMessage.class, ""};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", initializationParams);
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new ConfigMessage2Builder(null);
        }

        return null;
    }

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

    public final EventMessage getEvent(int index) {
        return (EventMessage) this.events.get(index);
    }

    public final List getParameters() {
        return this.parameters;
    }

    public final List getItems() {
        return this.items;
    }

    public final List getValues() {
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
        GeneratedMessage.registerDefaultInstance(ConfigMessage2.class, defaultInstance);
    }

    public static ConfigMessage2Builder newBuilder() {
        return (ConfigMessage2Builder)DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void setEvent(ConfigMessage2 configMessage, int index, EventMessage event) {
        event.getClass();
        ProtobufList currentEvents = configMessage.events;

        // Copy the list before writing when it is still the shared immutable one.
        if (!currentEvents.isModifiable()) {
            configMessage.events = GeneratedMessage.mutableCopy(currentEvents);
        }

        configMessage.events.set(index, event);
    }

    public static void clearItems(ConfigMessage2 configMessage) {
        configMessage.items = GeneratedMessage.emptyProtobufList();
    }

    public static ConfigMessage2 getDefaultProto() {
        return DEFAULT_INSTANCE;
    }
}
