/*
 * Binder interface that delivers ParcelableHit objects with a parameter map, a time and a URL;
 * calls may throw RemoteException.
 */
package analytics;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public interface HitSender extends IInterface {
    void sendHits(Map params, long time, String url, List<ParcelableHit> hits) throws RemoteException;
}
