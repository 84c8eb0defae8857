package app.measurement;

import app.ads.LiteMessageOrBuilder;

/**
 * The builder of {@link ConfigMessage2}.
 */
public final class ConfigMessage2Builder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public ConfigMessage2Builder(ServiceArgs args) {
        super(ConfigMessage2.getDefaultInstance());
    }

    public final int getEventsCount() {
        return ((ConfigMessage2) instance).getEventsCount();
    }

    public final DebugConfig getEvents(int index) {
        return ((ConfigMessage2) instance).getEvent(index);
    }

    public final ConfigMessage2Builder setEvents(int index, DebugConfigBuilder event) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ConfigMessage2.setEvent((ConfigMessage2) instance, index, (DebugConfig) event.build());
        return this;
    }
}
