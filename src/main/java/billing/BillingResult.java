/*
 * Holds a billing call's outcome as two final fields: a code from BillingResponseCode and a debug
 * message.
 */
package billing;

/**
 * 结算结果：响应码（见 BillingResponseCode）与调试信息
 */
public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
