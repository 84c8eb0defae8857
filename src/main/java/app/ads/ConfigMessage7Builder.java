/*
 * Builds a ConfigMessage7 from its default instance; the argument is ignored and nothing can be
 * set.
 */
package app.ads;

/** Builder for {@link ConfigMessage7}. */
public final class ConfigMessage7Builder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public ConfigMessage7Builder(Placeholder6 unused) {
        super(ConfigMessage7.getDefaultInstance());
    }
}
