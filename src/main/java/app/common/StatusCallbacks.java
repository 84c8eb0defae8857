/*
 * Declares a binder interface with three callbacks. Each receives a status code plus a response
 * bundle, a connection binder, or a service binder with its ServiceRequest.
 */
package app.common;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface StatusCallbacks extends IInterface {
    void onStatus(int statusCode, Bundle response);

    void onPostInit(int statusCode, IBinder connectionBinder, Bundle response);

    void onServiceReady(int communStatus, IBinder service, ServiceRequest reg);
}
