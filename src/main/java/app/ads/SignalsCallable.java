/*
 * Builds a map from configured signal tags to their SignalSource values and wraps it in a
 * DecoderPropsWriter; the map stays empty when the tags flag is null or empty or the SDK level is
 * below the configured minimum.
 */
package app.ads;

import android.os.Build;

import ads.core.SignalSource;

import java.util.HashMap;
import java.util.concurrent.Callable;
import ads.client.AdServiceRegistry;

public final class SignalsCallable implements Callable {
  public static final SignalsCallable INSTANCE = new SignalsCallable();

  @Override
  public Object call() {
    HashMap sourceMap = new HashMap();

    String tagsFlag = (String) AdServiceRegistry.getInstance().get(FeatureFlags3.tags);
    if ((tagsFlag == null) || tagsFlag.isEmpty()) {
      return new DecoderPropsWriter(sourceMap);
    }

    // Sources are only built when the SDK level reaches the configured minimum.
    if (Build.VERSION.SDK_INT < ((Integer) AdServiceRegistry.getInstance().get(FeatureFlags3.minSdk)).intValue()) {
      return new DecoderPropsWriter(sourceMap);
    }

    // A limit of -1 keeps trailing empty entries, so "a,b," yields a, b and an empty tag; a
    // repeated tag ends up as one map key.
    String[] tags = tagsFlag.split(",", -1);
    for (String tag : tags) {
      Object source = SignalSource.getValue(tag);
      sourceMap.put(tag, source);
    }
    return new DecoderPropsWriter(sourceMap);
  }
}
