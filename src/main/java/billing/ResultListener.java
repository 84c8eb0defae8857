/*
 * Callback interface that receives a single BillingResult when an operation completes.
 */
package billing;

/**
 * 数据结果回调监控器
 */
public interface ResultListener {

    void onResult(BillingResult billingResult);
}
