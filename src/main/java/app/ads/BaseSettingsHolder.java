/*
 * Abstract message base whose instances each hold the SchemaRegistry singleton.
 */
package app.ads;

public abstract class BaseSettingsHolder extends GeneratedMessageBase implements LiteMessageOrBuilder {
    public final SchemaRegistry settings = SchemaRegistry.getInstance();
}
