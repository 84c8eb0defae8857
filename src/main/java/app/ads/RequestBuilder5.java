/*
 * Fluent builder: the setters return a builder for chaining, and build yields a
 * VideoSourceProvider.
 */
package app.ads;

import android.content.Context;
import ads.client.AdSizeHolder;

/**
 * Builder interface for a {@link VideoSourceProvider}.
 */
public interface RequestBuilder5 {
    RequestBuilder5 setOptions(AdSizeHolder options);

    VideoSourceProvider build();

    RequestBuilder5 setName(String name);

    RequestBuilder5 setContext(Context context);
}
