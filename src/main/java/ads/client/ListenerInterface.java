/*
 * Interface for a remote ad loader: unit ID, loading state, mediation adapter name, and single or
 * counted ad loads.
 */
package ads.client;

import android.os.IInterface;

public interface ListenerInterface extends IInterface {
    String getAdUnitId();

    boolean isLoading();

    void loadAd(AdRequestParcel request, int adCount);

    String getMediationAdapter();

    void requestAd(AdRequestParcel request);
}
