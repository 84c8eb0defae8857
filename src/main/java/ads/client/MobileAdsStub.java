/*
 * Decodes each settings-manager call that arrives on this binder and hands it to the abstract
 * method the subclass implements. dispatchTransaction picks the method by transaction code and
 * reads its arguments in the order they were written. The getter codes 7, 8, 9 and 13 put a result
 * in the reply and return; every other known code ends with a shared check that the request holds
 * no unread data.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.BinderBase;
import app.ads.InitializationCallbackStub;
import app.ads.ObjectWrapper;
import app.ads.ParcelUtil;
import app.ads.RequestInfoStub;

/**
 * The receiving side of the settings manager (IMobileAdsSettingManager): decodes each call that
 * MobileAdsSettingsProxy sends, in the order and under the code the proxy writes it.
 */
public abstract class MobileAdsStub extends BinderBase implements MobileAdsService {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager";

    public MobileAdsStub() {
        super(DESCRIPTOR);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Each case must read its arguments in exactly the order and types the sender wrote them;
        // reading a binder where a string was written shifts every later read.
        switch (code) {
            case 1:
                initialize();
                break;
            case 2:
                setVolume(data.readFloat());
                break;
            case 3:
                loadAd(data.readString());
                break;
            case 4:
                setAppMuted(ParcelUtil.readBoolean(data));
                break;
            // Code 5 reads the wrapper binder before the string, while code 6 reads the string
            // first; the two orders are not interchangeable.
            case 5: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                openDebugMenu(wrapper, data.readString());
                break;
            }
            case 6: {
                String appId = data.readString();
                loadAdWithContext(appId, ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                break;
            }
            // Each getter writes no-exception and then its result, and returns at once, so it
            // skips the leftover-data check at the end that the setter codes go through.
            case 9:
                String appId = getAppId();
                reply.writeNoException();
                reply.writeString(appId);
                return true;
            case 7:
                float volume = getVolume();
                reply.writeNoException();
                reply.writeFloat(volume);
                return true;
            case 8:
                boolean enabled = isAdsEnabled();
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, enabled);
                return true;
            case 10:
                setAdContentUrl(data.readString());
                break;
            case 11:
                setAdListener(RequestInfoStub.asInterface(data.readStrongBinder()));
                break;
            case 12:
                setAppEventListener(InitializationCallbackStub.asInterface(data.readStrongBinder()));
                break;
            case 13:
                java.util.List statuses = getAdapterStatuses();
                reply.writeNoException();
                reply.writeTypedList(statuses);
                return true;
            case 14:
                setOnAdListener(ParcelUtil.readParcelable(data, RewardedListener.CREATOR));
                break;
            case 15:
                clearCache();
                break;
            case 16: {
                // Only a listener of this process is handed on; no proxy for it crosses processes.
                IBinder binder = data.readStrongBinder();
                IInterface local = binder == null ? null : binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                setOnPaidEventListener(local instanceof AdInspectorListener ? (AdInspectorListener) local : null);
                break;
            }
            // An unknown code returns false, signalling that it was not handled, and writes
            // nothing to the reply.
            default:
                return false;
        }
        // Only the codes that return no value reach this point: the request must be fully consumed
        // before the empty success reply is written.
        ParcelUtil.enforceNoDataAvail(data);
        reply.writeNoException();
        return true;
    }
}
