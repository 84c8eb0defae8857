/*
 * Binder interface that creates an ad view handle from a wrapped object, request details and a
 * version code.
 */
package app.ads;

import android.os.IInterface;

public interface AdCreator extends IInterface {
    AdViewHandle createAdView(ObjectWrapper wrapper, RequestInfo requestInfo, int versionCode);
}
