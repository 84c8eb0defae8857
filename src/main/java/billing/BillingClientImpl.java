package billing;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import store.BillingService;

/**
 * 结算客户端：向商店的结算服务查询 SKU 详情
 */
public final class BillingClientImpl {
    public final BillingService service;

    public BillingClientImpl(BillingService service) {
        this.service = service;
    }

    /**
     * Asks the store's billing service for the details of the listed SKUs of one type and hands
     * them, with the service's result, to the listener on the calling thread. SKUs the store does
     * not know are left out. log is not used; callers pass null.
     */
    public final void querySkuDetailsInternal(String skuType, List skuList, String log, SkuDetailsListener listener) {
        Bundle reply = this.service.getSkuDetails(skuType, new ArrayList<String>(skuList));
        BillingResult result = new BillingResult(reply.getInt("RESPONSE_CODE"), reply.getString("DEBUG_MESSAGE"));
        List<SkuDetails> detailsList = new ArrayList<>();
        // The store leaves the list out of a reply that is not OK.
        ArrayList<String> jsonList = reply.getStringArrayList("DETAILS_LIST");
        if (jsonList != null) {
            try {
                for (String json : jsonList) {
                    detailsList.add(new SkuDetails(json));
                }
            } catch (JSONException e) {
                result = new BillingResult(BillingResponseCode.ERROR, "Unreadable SKU details: " + e.getMessage());
                detailsList.clear();
            }
        }
        listener.onSkuDetailsResponse(result, detailsList);
    }
}
