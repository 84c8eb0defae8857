package app.ads;

import android.os.IInterface;

/**
 * Extends IInterface, so implementations must provide asBinder.
 */
public interface IPrivacyService extends IInterface {
    void reset();

    void setPolicy(String policy);

}
