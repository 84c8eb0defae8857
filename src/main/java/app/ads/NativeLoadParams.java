package app.ads;

import android.os.IInterface;

/**
 * The per-format callback that {@link MediationAdapterService}'s native load methods hand the
 * adapter beside the request; the adapter answers through it.
 */
public interface NativeLoadParams extends IInterface {
}
