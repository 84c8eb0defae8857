package app.ads;

import android.content.Context;

/** Provides a new instance of {@link DeviceInfo}. */
public final class DeviceInfoProvider implements Provider3 {

  public final Provider2 contextProvider;
  public final Provider2 xGoogleUtilProvider;

  public DeviceInfoProvider(
      Provider2 contextProvider,
      Provider2 xGoogleUtilProvider) {
    this.contextProvider = contextProvider;
    this.xGoogleUtilProvider = xGoogleUtilProvider;
  }

  @Override
  public DeviceInfo get() {
    // Both providers are resolved on every call. They must yield a Context and a DeviceInfoSnapshot.
    return new DeviceInfo(
        (Context) contextProvider.get(),
        (DeviceInfoSnapshot) xGoogleUtilProvider.get());
  }
}
