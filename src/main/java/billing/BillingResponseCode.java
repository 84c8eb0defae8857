package billing;

/**
 * 结算响应码
 */
public final class BillingResponseCode {
    /** The store's service was lost, or a call to it failed. */
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    /** No store's billing service could be bound. */
    public static final int SERVICE_UNAVAILABLE = 2;
    /**
     * Answered when the store's reply cannot be read.
     */
    public static final int ERROR = 6;

    /**
     * The result that ResultNotifier hands on with each supplied value.
     */
    public static final BillingResult PRESET_RESULT = new BillingResult(OK, "");
}
