/*
 * Declares a binder-based service interface that reports an integer version and a name.
 */
package app.ads;

import android.os.IInterface;

public interface VersionedService extends IInterface {
    int getVersion();

    String getName();
}
