/*
 * Callbacks for a connection: setup finishing with a BillingResult, and a disconnect.
 */
package billing;

/**
 * 连接设置监听器
 */
public interface ConnectionListener {

    void onServiceDisconnected();

    void onSetupFinished(BillingResult billingResult);
}
