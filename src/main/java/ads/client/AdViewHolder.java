package ads.client;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 * The response info of a loaded ad across the binder (IResponseInfo): the response id, the
 * mediation adapter that served it, the adapter responses and the response extras.
 *
 * @see ResponseInfoStub
 * @see ResponseInfoProxy
 */
public interface AdViewHolder extends IInterface {
    String getResponseId();

    String getMediationAdapterClassName();

    List getAdapterResponses();

    AdapterResponseParcel getLoadedAdapterResponse();

    Bundle getResponseExtras();
}
