package ads.client;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Finds the lite SDK's info behind a binder. The info class is made by reflection in this process
 * (AdSdkInfoHolder), so only a same-process object is ever handed in; any other binder gives null.
 */
public final class LiteSdkInfoStub {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.ILiteSdkInfo";

    private LiteSdkInfoStub() {
    }

    public static LiteSdkInfo asInterface(IBinder binder) {
        IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof LiteSdkInfo ? (LiteSdkInfo) local : null;
    }
}
