package billing;

/**
 * 结算响应码
 */
public final class BillingResponseCode {
    public static final int OK = 0;
    /**
     * Answered when the store's reply cannot be read.
     */
    public static final int ERROR = 6;

    /**
     * The result that ResultNotifier hands on with each supplied value.
     */
    public static final BillingResult PRESET_RESULT = new BillingResult(OK, "");
}
