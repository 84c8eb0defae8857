package app.ads;

import android.os.IInterface;

/**
 * The adapter creator an ad manager is made with (IAdapterCreator): it hands the mediation
 * adapters of the app to the ad client across the binder.
 *
 * @see RequestInfoStub
 */
public interface RequestInfo extends IInterface {
}
