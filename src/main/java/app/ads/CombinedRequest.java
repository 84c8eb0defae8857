package app.ads;

import java.util.List;

/**
 * A request of a {@link BaseRequestFactory} that waits on several input futures at once.
 */
public final class CombinedRequest {
    public final BaseRequestFactory factory;
    public final Object input;
    public final List inputs;
    public final String name;

    public CombinedRequest(BaseRequestFactory factory, Object input, List inputs, String name) {
        this.factory = factory;
        this.input = input;
        this.inputs = inputs;
        this.name = name;
    }
}
