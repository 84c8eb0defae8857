/*
 * Callback that takes a BillingResult together with an untyped accompanying value.
 */
package billing;

/**
 * 响应回调：结果与附带的值
 */
public interface ResponseListener {

    void onResponse(BillingResult billingResult, Object result);
}
