/*
 * Binder-style interface that reports a version and logs an event with origin, name, parameter
 * bundle and timestamp. logEvent may throw RemoteException.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

public interface LogEventService extends IInterface {

    int getVersion();

    void logEvent(String origin, String name, Bundle params, long timestamp) throws android.os.RemoteException;
}
