package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

/** The app store's install-referrer service: answers a request Bundle with the referrer details. */
public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle request);
}
