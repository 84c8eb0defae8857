/*
 * A builder seeded with RequestInfo2's default instance; it declares no setters.
 */
package app.ads;

/** Builder for {@link RequestInfo2}. */
public final class SettingsWrapper extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public SettingsWrapper(Placeholder6 unused) {
        super(RequestInfo2.getDefaultInstance());
    }
}
