/*
 * Receives the broker's answers to one getService call on a binder and forwards at most one of
 * them to the client. dispatchTransaction decodes the transaction code into a method call.
 * onServiceReady records the returned request's connection info and then goes through onPostInit.
 * onPostInit forwards the answer tagged with this callback's generation and then drops the client
 * reference, so any later answer is only logged.
 */
package app.common;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import app.ads.BinderBase;
import app.ads.ParcelUtil;

/**
 * The callback binder a ServiceClient hands the service broker with one getService request; the
 * broker answers once, and the answer reaches the client tagged with the generation of the
 * request. Codes: 1 onPostInit(int, IBinder, Bundle), 2 onStatus(int, Bundle),
 * 3 onServiceReady(int, IBinder, ServiceRequest).
 */
public final class ServiceResponseCallback extends BinderBase implements StatusCallbacks {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsCallbacks";

    public ServiceClient client;
    public final int generation;

    public ServiceResponseCallback(ServiceClient client, int generation) {
        super(DESCRIPTOR);
        this.client = client;
        this.generation = generation;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Each case reads its arguments in the order the sender wrote them; swapping two reads
        // would mix up the status code and the binder.
        switch (code) {
            case 1:
                onPostInit(data.readInt(), data.readStrongBinder(), ParcelUtil.readParcelable(data, Bundle.CREATOR));
                break;
            case 2:
                onStatus(data.readInt(), ParcelUtil.readParcelable(data, Bundle.CREATOR));
                break;
            case 3:
                onServiceReady(data.readInt(), data.readStrongBinder(), ParcelUtil.readParcelable(data, ServiceRequest.CREATOR));
                break;
            default:
                // Returning false reports an unknown code back to the binder framework.
                return false;
        }
        // reply is null for one-way calls, which have nowhere to write the no-exception marker.
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }

    /**
     * Only the first answer is passed on.
     */
    @Override
    public synchronized void onPostInit(int statusCode, IBinder connectionBinder, Bundle response) {
        // client is null once an answer has been forwarded, so a second answer, from either path,
        // is dropped.
        if (client == null) {
            Log.w("GmsClient", "onPostInitComplete can be called only once per call to getRemoteService");
            return;
        }
        client.sendResultMessage(statusCode, connectionBinder, response, generation);
        // Clearing the reference is what enforces one answer per callback, and it also stops this
        // binder from keeping the client reachable.
        client = null;
    }

    @Override
    public void onStatus(int statusCode, Bundle response) {
        // Code 2 is logged as unexpected and nothing is forwarded.
        Log.wtf("GmsClient", "received unexpected onStatus callback", new Exception());
    }

    @Override
    public synchronized void onServiceReady(int statusCode, IBinder service, ServiceRequest request) {
        // Connection info is stored only while the client is still set, before onPostInit forwards
        // and clears it; a null request forwards null extras.
        if (client != null && request != null) {
            ServiceClient.setConnectionInfo(client, request);
        }
        onPostInit(statusCode, service, request == null ? null : request.extras);
    }
}
