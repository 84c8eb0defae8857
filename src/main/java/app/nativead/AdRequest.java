/*
 * Abstract ad request exposing a result, response info and a metadata listener setter, along with
 * a nested load-listener interface and empty callback base classes.
 */
package app.nativead;

import adsapi.AdMetadataListener;
import adcore.ResponseInfo;

public abstract class AdRequest {

  public interface AdLoadListener {

    void onAdLoaded(AdRequest adRequest);
  }

  public abstract static class AdRequestListener {

  }

  public abstract Object getResult();

  public abstract ResponseInfo getResponseInfo();

  public abstract void setListener(AdMetadataListener listener);

  public abstract static class AdRequestCallback {

  }
}
