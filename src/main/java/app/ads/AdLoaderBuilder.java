package app.ads;

import android.content.Context;
import ads.client.AdSizeHolder;

/** A builder for {@link BuiltAdLoader}s. */
public interface AdLoaderBuilder {
  /** Sets the context. */
  AdLoaderBuilder withContext(Context context);

  /** Sets the ad size options. */
  AdLoaderBuilder withOptions(AdSizeHolder options);

  AdLoaderBuilder withCustomName(String customName);

  /** Creates the loader. */
  BuiltAdLoader build();
}
