package app.ads;

import android.content.Context;

/** Builder for a request from a context and an ad unit ID. */
public interface RequestBuilder2 {

    /** Sets the given context. */
    RequestBuilder2 setContext(Context context);

    /** Sets ad Unit ID. */
    RequestBuilder2 setAdUnit(String adUnit);

    /** Builds the request from the provided context and ad unit ID. */
    BuilderProvider build();
}
