/*
 * Binds one PurchaseReceiver to a Context so the receiver can be registered for the
 * purchase-update and alternative-billing broadcast actions and later unregistered. The
 * constructor chosen decides which listeners the receiver is given, and the getters read them back
 * through PurchaseReceiver's static accessors.
 */
package billing;

import android.content.Context;
import android.content.IntentFilter;

/**
 * 广播注册，使用PurchasesUpdatedListener 来监控购买结果更新
 *
 */
public final class BroadcastRegistry {

    public final Context context;
    public final PurchaseReceiver receiver;

    public BroadcastRegistry(Context context, PurchasesUpdatedListener listener, ServiceReadyListener serviceReadyListener) {
        this.context = context;
        this.receiver = new PurchaseReceiver(this, listener, serviceReadyListener, null);
    }

    public BroadcastRegistry(Context context, AlternativeBillingListener listener) {
        this.context = context;
        this.receiver = new PurchaseReceiver(this, null, null);
    }

    /**
     * Static accessor that exposes the receiver held by a given registry.
     */
    public static PurchaseReceiver getReceiverImpl(BroadcastRegistry registry) {
        return registry.receiver;
    }

    public final void unregisterReceiver() {
        this.receiver.unregister(this.context);
    }

    /**
     * 获取到广播的购买更新回调
     */
    public final PurchasesUpdatedListener getPurchasesListener() {
        // Reads the listener back out of the receiver through PurchaseReceiver's static accessor.
        return PurchaseReceiver.getPurchasesUpdatedListener(this.receiver);
    }

    public final void registerReceiver() {
        // One filter carries both actions, so the single receiver gets both kinds of broadcast.
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        this.receiver.register(this.context, filter);
    }

    public final AlternativeBillingListener getAlternativeListener() {
        PurchaseReceiver.getAlternativeBillingListener(this.receiver);
        return null;
    }
}
