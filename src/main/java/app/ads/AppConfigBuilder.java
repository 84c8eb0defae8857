/*
 * Builder for AppConfig messages. Each setter copies the instance first if it was already built,
 * so messages built earlier keep their values.
 */
package app.ads;

/** Builder for {@link AppConfig}. */
public final class AppConfigBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public AppConfigBuilder(Placeholder6 unused) {
        super(AppConfig.getDefaultInstance());
    }

    /**
     * Once isBuilt is cleared, later setters write in place until the next build.
     */
    public final AppConfigBuilder setConfig(ConfigOptions value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AppConfig.setConfig((AppConfig) instance, value);
        return this;
    }

    public final AppConfigBuilder setVersion(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AppConfig.setVersion((AppConfig) instance, value);
        return this;
    }
}
