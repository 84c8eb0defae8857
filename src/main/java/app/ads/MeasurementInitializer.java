package app.ads;

import ads.client.AdServiceRegistry;
import android.content.Context;

/** Initializes the service locator of {@link AdServiceRegistry} with the given context. */
public final class MeasurementInitializer implements Provider2 {
  public final Context context;

  public MeasurementInitializer(Context context) {
    this.context = context;
  }

  @Override
  public final Object get() {
    // The flag is read but not used.
    Flag measurementFlag = FeatureFlags3.measurementFlag;
    AdServiceRegistry.getFlagSource().initialize(context);
    // Always returns null; the call matters only for its side effect on the registry.
    return null;
  }
}
