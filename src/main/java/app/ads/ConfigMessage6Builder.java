/*
 * Builds a ConfigMessage6 from its default instance; the argument is ignored and nothing can be
 * set.
 */
package app.ads;

/** Builder for {@link ConfigMessage6}. */
public final class ConfigMessage6Builder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public ConfigMessage6Builder(Placeholder6 unused) {
        super(ConfigMessage6.getDefaultInstance());
    }
}
