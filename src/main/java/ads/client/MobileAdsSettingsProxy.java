/*
 * Client-side binder proxy for the ads settings manager: each method builds a request parcel,
 * writes its arguments and sends it under a fixed transaction code. Void methods go through
 * transactVoid; methods with a result use transactAndRead, read one value and then recycle the
 * reply. Codes and argument order must match the remote dispatcher, which reads values by
 * position.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.ads.StatusParcel;
import app.ads.BinderProxy;
import app.ads.RequestInfo;
import app.ads.ResultCallback;
import app.ads.ParcelUtil;
import app.ads.ObjectWrapper;

public final class MobileAdsSettingsProxy extends BinderProxy implements MobileAdsService {
    public MobileAdsSettingsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final void initialize() {
        // Changing a code sends the call to a different remote method.
        transactVoid(1, obtainRequestParcel());
    }

    @Override
    public final void setVolume(float f) {
        Parcel data = obtainRequestParcel();
        data.writeFloat(f);
        transactVoid(2, data);
    }

    @Override
    public final void setAppMuted(boolean z) {
        Parcel data = obtainRequestParcel();
        // Booleans go through ParcelUtil rather than a raw int write, so they pair with
        // ParcelUtil.readBoolean, used by isAdsEnabled for its reply.
        ParcelUtil.writeBoolean(data, z);
        transactVoid(4, data);
    }

    @Override
    public final void openDebugMenu(ObjectWrapper objectWrapper, String str) {
        Parcel data = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(data, objectWrapper);
        data.writeString(str);
        transactVoid(5, data);
    }

    // The string argument is not sent; a null string is written in its place.
    @Override
    public final void loadAdWithContext(String str, ObjectWrapper objectWrapper) {
        Parcel data = obtainRequestParcel();
        // A null string is still written so the wrapper stays in the second position the remote
        // side expects.
        data.writeString(null);
        ParcelUtil.writeStrongInterface(data, objectWrapper);
        transactVoid(6, data);
    }

    @Override
    public final String getAppId() {
        // The string is read before recycle; once recycled the parcel goes back to the pool and
        // must not be read again.
        Parcel transactAndRead = transactAndRead(9, obtainRequestParcel());
        String readString = transactAndRead.readString();
        transactAndRead.recycle();
        return readString;
    }

    @Override
    public final void setOnPaidEventListener(AdInspectorListener inspectorListener) {
        Parcel data = obtainRequestParcel();
        // Written as a strong interface so the remote side can call back into this listener across
        // processes.
        ParcelUtil.writeStrongInterface(data, inspectorListener);
        transactVoid(16, data);
    }

    @Override
    public final void setOnAdListener(RewardedListener rewardedListener) {
        Parcel data = obtainRequestParcel();
        // Unlike the other listener setters, this argument is written as a parcelable, not as a
        // binder interface.
        ParcelUtil.writeParcelable(data, rewardedListener);
        transactVoid(14, data);
    }

    @Override
    public final void setAppEventListener(ResultCallback callback) {
        Parcel data = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(data, callback);
        transactVoid(12, data);
    }

    @Override
    public final void setAdListener(RequestInfo requestInfo) {
        Parcel data = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(data, requestInfo);
        transactVoid(11, data);
    }

    @Override
    public final void clearCache() {
        transactVoid(15, obtainRequestParcel());
    }

    @Override
    public final List getAdapterStatuses() {
        Parcel transactAndRead = transactAndRead(13, obtainRequestParcel());
        // The reply holds a typed list, rebuilt with the StatusParcel creator; the element type
        // must match what the remote side wrote.
        List createTypedArrayList = transactAndRead.createTypedArrayList(StatusParcel.CREATOR);
        transactAndRead.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void loadAd(String appId) {
        Parcel data = obtainRequestParcel();
        data.writeString(appId);
        transactVoid(3, data);
    }

    @Override
    public final float getVolume() {
        // Code 7's reply carries just the volume float.
        Parcel reply = transactAndRead(7, obtainRequestParcel());
        float volume = reply.readFloat();
        reply.recycle();
        return volume;
    }

    @Override
    public final boolean isAdsEnabled() {
        // Code 8's reply carries a single boolean read through ParcelUtil.
        Parcel reply = transactAndRead(8, obtainRequestParcel());
        boolean enabled = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return enabled;
    }

    @Override
    public final void setAdContentUrl(String url) {
        Parcel data = obtainRequestParcel();
        data.writeString(url);
        transactVoid(10, data);
    }
}
