package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * SKU 详情查询回调
 */
public interface SkuDetailsListener {

    /**
     * Delivers the details of the queried SKUs that the store knows, with the query's result.
     */
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
