/*
 * Builds from IntTripleMessage's shared default instance; the constructor's argument is never
 * read.
 */
package app.ads;

/** Builder for {@link IntTripleMessage}. */
public final class IntTripleMessageBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public IntTripleMessageBuilder(Placeholder6 unused) {
        super(IntTripleMessage.getDefaultInstance());
    }
}
