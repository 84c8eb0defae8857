/*
 * A Callable that forwards the stored SKU type, SKU list and listener to
 * client.querySkuDetailsInternal, with null as the third argument, and returns null. The query's
 * outcome reaches the caller only through the listener, not through call's return value.
 */
package billing;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 专门针对 sku 进行异步请求
 */
public final class SkuQueryTask implements Callable {
    public final BillingClientImpl client;
    public final String skuType;
    public final List skuList;
    public final SkuDetailsListener listener;

    public SkuQueryTask(BillingClientImpl billingClient, String skuType, List skuList, String log, SkuDetailsListener listener) {
        this.client = billingClient;
        this.skuType = skuType;
        this.skuList = skuList;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        this.client.querySkuDetailsInternal(this.skuType, this.skuList, null, this.listener);
        return null;
    }

}
