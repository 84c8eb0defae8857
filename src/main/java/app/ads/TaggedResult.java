/*
 * Pairs a Result with a map of extras; both fields are final and set in the constructor.
 */
package app.ads;

import java.util.Map;

public final class TaggedResult {
    public final Result result;
    public final Map extras;

    public TaggedResult(Result result, Map map) {
        this.result = result;
        this.extras = map;
    }
}
