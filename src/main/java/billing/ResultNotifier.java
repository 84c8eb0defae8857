/*
 * A Runnable that asks the supplier for a result only when it runs, then passes that result to the
 * listener together with BillingResponseCode.PRESET_RESULT.
 */
package billing;

/**
 * 结果通知器
 */
public final class ResultNotifier implements Runnable {
    public final ResponseListener listener;
    public final ResultSupplier supplier;

    public ResultNotifier(ResponseListener listener, ResultSupplier supplier) {
        this.listener = listener;
        this.supplier = supplier;
    }

    @Override
    public final void run() {
        ResponseListener listener = this.listener;
        ResultSupplier supplier = this.supplier;
        listener.onResponse(BillingResponseCode.PRESET_RESULT, supplier.getResult());
    }
}
