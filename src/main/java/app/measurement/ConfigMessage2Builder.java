package app.measurement;

import app.ads.LiteMessageOrBuilder;

import java.util.List;

/**
 * The builder of {@link ConfigMessage2}.
 */
public final class ConfigMessage2Builder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public ConfigMessage2Builder(ServiceArgs args) {
        super(ConfigMessage2.getDefaultInstance());
    }

    /** The config's attributes (its items). */
    public final List<ValueMessage> getAttributesList() {
        return ((ConfigMessage2) instance).getItems();
    }

    public final List<TagMessage> getTagsList() {
        return ((ConfigMessage2) instance).getTags();
    }

    /** The config's version, its timestamp field (the store logs it as the version), as text; null when unset. */
    public final String getVersion() {
        ConfigMessage2 config = (ConfigMessage2) instance;
        return config.hasTimestamp() ? String.valueOf(config.getTimestamp()) : null;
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
