// Stand-in for the store app's install-referrer service (another app's bound service): it answers
// getInstallReferrer (transaction 1) with the referrer the store recorded for the package that the
// request names; only a test's own call to recordInstall records one.
package store;

import android.os.Bundle;
import android.os.Parcel;

import app.ads.BinderBase;
import app.ads.ParcelUtil;
import app.measurement.InstallReferrerProxy;

import java.util.HashMap;
import java.util.Map;

public final class InstallReferrerService extends BinderBase {
    /** The interface descriptor, as the client's proxy writes it. */
    public static final String DESCRIPTOR = new InstallReferrerProxy(null).descriptor;

    /** The referrer of each installed package. */
    public final Map<String, String> referrers = new HashMap<>();

    public InstallReferrerService() {
        super(DESCRIPTOR);
    }

    public void recordInstall(String packageName, String referrer) {
        referrers.put(packageName, referrer);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        Bundle request = ParcelUtil.readParcelable(data, Bundle.CREATOR);
        String packageName = request == null ? null : request.getString("package_name");
        Bundle answer = new Bundle();
        if (referrers.containsKey(packageName)) {
            answer.putString("install_referrer", referrers.get(packageName));
        }
        reply.writeNoException();
        ParcelUtil.writeParcelable(reply, answer);
        return true;
    }
}
