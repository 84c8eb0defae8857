package app.ads;

import android.content.Context;

/**
 * Builder interface for a {@link VideoSourceProvider}.
 */
public interface RequestBuilder5 {
    RequestBuilder5 setOptions(FlagRegistry.AdSizeHolder options);

    VideoSourceProvider build();

    RequestBuilder5 setName(String name);

    RequestBuilder5 setContext(Context context);
}
