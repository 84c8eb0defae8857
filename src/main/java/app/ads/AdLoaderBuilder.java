package app.ads;

import android.content.Context;

/** A builder for {@link BuiltAdLoader}s. */
public interface AdLoaderBuilder {
  /** Sets the context. */
  AdLoaderBuilder withContext(Context context);

  /** Sets the ad size options. */
  AdLoaderBuilder withOptions(AdsApiTypes.AdSizeHolder options);

  AdLoaderBuilder withCustomName(String customName);

  /** Creates the loader. */
  BuiltAdLoader build();
}
