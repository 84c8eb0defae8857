/*
 * Callback contract that reports a mediation operation's failure, progress, completion or ad
 * error.
 */
package app.ads;

import ads.client.AdErrorParcel;

public interface MediationListener {

  void onFailure(int code, String errorMessage);

  void onProgress(int progress);

  void onComplete();

  void onAdError(AdErrorParcel error);
}
