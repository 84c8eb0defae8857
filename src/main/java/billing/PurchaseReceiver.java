/*
 * Receives the store's purchases-updated broadcasts and hands each one's result and purchase data
 * list to the purchases listener. register and unregister attach it to a context and detach it. A
 * receiver built by the alternative-billing constructor has no purchases listener, so it ignores
 * every broadcast.
 */
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 购买广播接收器：把商店购买更新广播携带的结果与购买交给 PurchasesUpdatedListener
 */
public final class PurchaseReceiver extends BroadcastReceiver {
    public final PurchasesUpdatedListener purchasesListener;
    public final ServiceReadyListener serviceReadyListener;
    public final AlternativeBillingListener alternativeListener;

    public PurchaseReceiver(BroadcastRegistry registry, PurchasesUpdatedListener purchasesListener,
            ServiceReadyListener serviceReadyListener, AlternativeBillingListener alternativeListener) {
        this.purchasesListener = purchasesListener;
        this.serviceReadyListener = serviceReadyListener;
        this.alternativeListener = alternativeListener;
    }

    public PurchaseReceiver(BroadcastRegistry registry, AlternativeBillingListener alternativeListener,
            ServiceReadyListener serviceReadyListener) {
        // Passes null as the purchases listener, which makes onReceive return at once for every
        // broadcast.
        this(registry, null, serviceReadyListener, alternativeListener);
    }

    public static PurchasesUpdatedListener getPurchasesUpdatedListener(PurchaseReceiver receiver) {
        return receiver.purchasesListener;
    }

    public static AlternativeBillingListener getAlternativeBillingListener(PurchaseReceiver receiver) {
        return receiver.alternativeListener;
    }

    /**
     * The broadcasts come from the store app, so the receiver is exported where the platform asks.
     */
    public final void register(Context context, IntentFilter filter) {
        // From API 33 a receiver for broadcasts from other apps must be registered with an
        // explicit exported flag; older versions take no flag.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    public final void unregister(Context context) {
        // Throws IllegalArgumentException if this receiver is not registered with the context.
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A receiver made for alternative billing has no purchases listener.
        if (this.purchasesListener == null
                || !"com.android.vending.billing.PURCHASES_UPDATED".equals(intent.getAction())) {
            return;
        }
        // A missing RESPONSE_CODE extra is read as ERROR (6), and a missing DEBUG_MESSAGE leaves
        // the message null.
        BillingResult result = new BillingResult(
                intent.getIntExtra("RESPONSE_CODE", BillingResponseCode.ERROR), intent.getStringExtra("DEBUG_MESSAGE"));
        // The list is null when the intent carries no INAPP_PURCHASE_DATA_LIST extra, and it is
        // passed on as it is.
        this.purchasesListener.onPurchasesUpdated(result, intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST"));
    }
}
