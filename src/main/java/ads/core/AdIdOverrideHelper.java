package ads.core;

import android.annotation.TargetApi;
import android.content.Context;

import ads.client.AdServiceRegistry;
import app.ads.FeatureFlags3;

/**
 * Differs from {@link ApiLevel28Util} in that if {@link app.ads.FeatureFlags3#AD_ID_OVERRIDE} flag
 * is set to true, it returns 0.
 */
@TargetApi(30)
public final class AdIdOverrideHelper extends ApiLevel28Util {

  @Override
  public final int getNetworkType2(Context context) {
    // When the override flag is on, the network type is 0 (unknown); otherwise the inherited value is used.
    if ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.AD_ID_OVERRIDE)) {
      return 0;
    }
    return super.getNetworkType2(context);
  }
}
