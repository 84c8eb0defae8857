/*
 * Pairs a BillingResult with a purchase list. The constructor stores both references as given, so
 * the list is shared with the caller.
 */
package billing;

import java.util.List;

public final class PurchasesResult {

    public final List purchases;
    public final BillingResult billingResult;

    public PurchasesResult(BillingResult billingResult, List purchases) {
        this.purchases = purchases;
        this.billingResult = billingResult;
    }


    public final BillingResult getBillingResult() {
        return this.billingResult;
    }

    public final List getPurchases() {
        return this.purchases;
    }
}
