// Stand-in for the store app's billing service (a billing service is not rebuilt), the binder that
// a client gets when it binds the store's billing action (tests install it into Robolectric): it
// answers getSkuDetails (transaction 1) from the catalogue it is given, answers every purchase
// unpaid, and sends the app the purchases-updated broadcast as the store does. Only a test's own
// call to reportPurchase makes it report a purchase.
package store;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import billing.InAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingService extends Binder {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;

    private final Context context;
    /** Each SKU's details as given (JSON with productId and type), with their parsed form. */
    private final Map<String, JSONObject> catalogue = new LinkedHashMap<>();

    public BillingService(Context context, List<String> catalogue) throws JSONException {
        this.context = context;
        for (String details : catalogue) {
            this.catalogue.put(details, new JSONObject(details));
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != InAppBillingService.TRANSACTION_GET_SKU_DETAILS) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(InAppBillingService.DESCRIPTOR);
        Bundle answer = getSkuDetails(data.readString(), data.createStringArrayList());
        reply.writeNoException();
        reply.writeBundle(answer);
        return true;
    }

    /** The details of the catalogue's SKUs of the given type that the list names. */
    public Bundle getSkuDetails(String skuType, List<String> skus) {
        ArrayList<String> found = new ArrayList<>();
        for (Map.Entry<String, JSONObject> entry : catalogue.entrySet()) {
            JSONObject sku = entry.getValue();
            if (sku.optString("type").equals(skuType) && skus.contains(sku.optString("productId"))) {
                found.add(entry.getKey());
            }
        }
        Bundle reply = new Bundle();
        reply.putInt("RESPONSE_CODE", RESULT_OK);
        reply.putStringArrayList("DETAILS_LIST", found);
        return reply;
    }

    /** A purchase is never paid here: the app is told that it was cancelled, with no purchase. */
    public void purchase(String sku) {
        sendPurchasesUpdated(RESULT_USER_CANCELED, "Unpaid: " + sku, new ArrayList<>());
    }

    /** For a test's own call only: reports the given purchase data as a completed purchase. */
    public void reportPurchase(String purchaseData) {
        ArrayList<String> purchases = new ArrayList<>();
        purchases.add(purchaseData);
        sendPurchasesUpdated(RESULT_OK, "", purchases);
    }

    private void sendPurchasesUpdated(int responseCode, String debugMessage, ArrayList<String> purchases) {
        Intent intent = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        intent.setPackage(context.getPackageName());
        intent.putExtra("RESPONSE_CODE", responseCode);
        intent.putExtra("DEBUG_MESSAGE", debugMessage);
        intent.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", purchases);
        context.sendBroadcast(intent);
    }
}
