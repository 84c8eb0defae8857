package app.ads;

import ads.client.FlagRegistry;

/**
 * Reports progress, completion and failures of a mediation operation.
 */
public interface MediationListener {

  void onFailure(int code, String errorMessage);

  void onProgress(int progress);

  void onComplete();

  void onAdError(FlagRegistry.AdErrorParcel error);
}
