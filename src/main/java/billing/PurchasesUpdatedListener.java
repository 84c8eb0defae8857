package billing;

import java.util.List;

/**
 * 购买结果更新监听器
 */
public interface PurchasesUpdatedListener {

    /**
     * Delivers the result and the purchases (each the store's purchase data) that the store's
     * purchases-updated broadcast carries.
     */
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
