/*
 * Fills the shared builder with an identifier, taken either from a reflected static method or from
 * the ad-id client's info. When reflection is enabled, execute defers to SignalTask.execute;
 * otherwise it reads the ad-id client directly if one exists. Every write to the builder happens
 * while holding the builder's lock.
 */
package app.ads;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import adid.AdIdProvider;
import sponge.SignalTask;

public final class ConfigFetchTask extends SignalTask {
  public ConfigFetchTask(
      AdClient inner,
      String storageDir,
      String appId,
      FrameBuilder callback,
      int timeoutSecs,
      int retryInterval) {
    super(inner, "", "", callback, timeoutSecs, 24);
  }

  @Override
  public void invokeMethod() throws IllegalAccessException, InvocationTargetException {
    // Without an ad-id client, the reflected method is invoked statically with the client's
    // argument, and its String result becomes the id.
    if (!client.hasAdIdClient()) {
      synchronized (builder) {
        builder.setId(
            (String)
                method.invoke(
                    null,
                    client.getMethodArgument()));
        return;
      }
    }
    applyCachedConfig();
  }

  /**
   * Sets the id, the limit-ad-tracking flag and id source 6 together. A missing client, a null
   * from normalizeUuid or an IOException from getInfo leaves the builder unchanged.
   */
  public void applyCachedConfig() {
    final AdIdProvider.Client gass = client.getAdIdClient();
    if (gass == null) {
      return;
    }
    try {
      final AdIdClient.Info info = gass.getInfo();
      final String normalized = AndroidUtils.normalizeUuid(info.getId());
      if (normalized == null) {
        return;
      }
      synchronized (builder) {
        builder.setId(normalized);
        builder.setLimitAdTracking(info.isLimitAdTrackingEnabled());
        builder.setIdSource(6);
        return;
      }
    } catch (IOException ignored) {
    }
  }

  @Override
  public Object call() {
    execute();
    return null;
  }

  @Override
  public Void execute() {
    if (client.isReflectionEnabled()) {
      super.execute();
      return null;
    }
    if (client.hasAdIdClient()) {
      applyCachedConfig();
    }
    return null;
  }
}
