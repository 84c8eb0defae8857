package billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * 商店结算服务的 binder 接口：客户端绑定商店应用的结算服务后经由它调用
 */
public interface InAppBillingService extends IInterface {
    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    int TRANSACTION_GET_SKU_DETAILS = 1;

    /**
     * The details (JSON) of the listed SKUs of one type that the store knows, under "DETAILS_LIST",
     * with the store's "RESPONSE_CODE" and "DEBUG_MESSAGE".
     */
    Bundle getSkuDetails(String skuType, List<String> skus) throws RemoteException;

    /** Calls the service over its binder. */
    final class Proxy implements InAppBillingService {
        private final IBinder binder;

        public Proxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        @Override
        public Bundle getSkuDetails(String skuType, List<String> skus) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(skuType);
                data.writeStringList(skus);
                binder.transact(TRANSACTION_GET_SKU_DETAILS, data, reply, 0);
                reply.readException();
                return reply.readBundle(Proxy.class.getClassLoader());
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
