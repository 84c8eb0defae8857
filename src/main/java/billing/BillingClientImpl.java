package billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算客户端：绑定商店应用的结算服务，向它查询 SKU 详情
 */
public final class BillingClientImpl implements ServiceConnection {
    /** The store app's billing service, as it is bound. */
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String STORE_PACKAGE = "com.android.vending";

    public final Context context;
    public ConnectionListener listener;
    public volatile InAppBillingService service;

    public BillingClientImpl(Context context) {
        this.context = context;
    }

    /**
     * Binds the store's billing service. The listener is told the setup result once it is bound,
     * or at once when no store's service can be bound, and later that the connection was lost.
     */
    public final void startConnection(ConnectionListener listener) {
        this.listener = listener;
        Intent intent = new Intent(BIND_ACTION).setPackage(STORE_PACKAGE);
        if (!this.context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            listener.onSetupFinished(new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE, "Billing service unavailable on device."));
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        this.service = new InAppBillingService.Proxy(binder);
        this.listener.onSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.service = null;
        this.listener.onServiceDisconnected();
    }

    /**
     * Asks the store's billing service for the details of the listed SKUs of one type and hands
     * them, with the service's result, to the listener on the calling thread. SKUs the store does
     * not know are left out. log is not used; callers pass null.
     */
    public final void querySkuDetailsInternal(String skuType, List skuList, String log, SkuDetailsListener listener) {
        List<SkuDetails> detailsList = new ArrayList<>();
        InAppBillingService service = this.service;
        Bundle reply = null;
        try {
            reply = service == null ? null : service.getSkuDetails(skuType, new ArrayList<String>(skuList));
        } catch (RemoteException e) {
            // Reported below as a lost connection.
        }
        if (reply == null) {
            listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), detailsList);
            return;
        }
        BillingResult result = new BillingResult(reply.getInt("RESPONSE_CODE"), reply.getString("DEBUG_MESSAGE"));
        // The store leaves the list out of a reply that is not OK.
        ArrayList<String> jsonList = reply.getStringArrayList("DETAILS_LIST");
        if (jsonList != null) {
            try {
                for (String json : jsonList) {
                    detailsList.add(new SkuDetails(json));
                }
            } catch (JSONException e) {
                result = new BillingResult(BillingResponseCode.ERROR, "Unreadable SKU details: " + e.getMessage());
                detailsList.clear();
            }
        }
        listener.onSkuDetailsResponse(result, detailsList);
    }
}
