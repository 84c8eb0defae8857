/*
 * Builds a RequestMessage through chained setters, each returning this builder. Every setter hands
 * the held instance to a static RequestMessage method that makes the change, after first calling
 * copyOnWrite if the builder has already been built.
 */
package app.ads;

/** Builder for {@link RequestMessage}. */
public final class RequestMessageBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public RequestMessageBuilder(Placeholder6 unused) {
        super(RequestMessage.getDefaultInstance());
    }

    public final RequestMessageBuilder setIndex(int value) {
        // Only the first change after a build calls copyOnWrite, because the flag is cleared right
        // away; the same check opens every setter and must come before the instance is touched.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        RequestMessage.setIndex((RequestMessage) instance, value);
        return this;
    }

    public final RequestMessageBuilder setPageName(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        RequestMessage.setPageName((RequestMessage) instance, value);
        return this;
    }

    public final RequestMessageBuilder addTag(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        RequestMessage.addTag((RequestMessage) instance, value);
        return this;
    }

    public final RequestMessageBuilder setHeader(Header value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        RequestMessage.setHeader((RequestMessage) instance, value);
        return this;
    }

    public final RequestMessageBuilder setVersion(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        RequestMessage.setVersion((RequestMessage) instance, value);
        return this;
    }
}
