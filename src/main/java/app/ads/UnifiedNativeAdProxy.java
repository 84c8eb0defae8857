/*
 * Client-side Binder proxy for a remote native ad interface. Each method fills a request parcel
 * from obtainRequestParcel and sends it under a fixed transaction code. Calls with a result read
 * one value from the reply parcel and recycle it. Returned binders become local interfaces or new
 * proxies. Methods with no result go through transactVoid and read no reply here. Codes and
 * argument order have to match the remote side, since replies are read in order with no field
 * names.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import ads.client.AdCallbackHolder;
import ads.client.AdViewHolder;
import ads.client.AdStateHolder;
import ads.client.PaidEventListener;
import ads.client.ResponseInfoStub;
import ads.client.VideoController;
import ads.client.VideoControllerStub;
import app.ads.ObjectWrapper;

public final class UnifiedNativeAdProxy extends BinderProxy implements AdServiceInterface {
    public UnifiedNativeAdProxy(IBinder binder) {
        // The descriptor string passed to BinderProxy names the remote interface this proxy talks
        // to.
        super(binder, "com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
    }

    @Override
    public final List getAdapterList() {
        // The reply parcel is recycled only after the list has been read from it, since reading a
        // recycled parcel is invalid.
        Parcel parcel = this.transactAndRead(23, this.obtainRequestParcel());
        ArrayList list = ParcelUtil.readList(parcel);
        parcel.recycle();
        return list;
    }


    @Override
    public final String getBody() {
        // String getters share one pattern: transact, read one string, recycle the reply and
        // return the value. Only the code differs, 7 here.
        Parcel parcel = this.transactAndRead(7, this.obtainRequestParcel());
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public final String getHeadline() {
        Parcel parcel = this.transactAndRead(6, this.obtainRequestParcel());
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public final String getStore() {
        Parcel parcel = this.transactAndRead(9, this.obtainRequestParcel());
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public final MediaInfoService getMediaContent() {
        Parcel parcel = this.transactAndRead(5, this.obtainRequestParcel());
        IBinder binder = parcel.readStrongBinder();
        MediaInfoService result;
        // A null binder in the reply yields null.
        if (binder == null) {
            result = null;
        } else {
            // queryLocalInterface returns the in-process object when the binder lives in this
            // process. Otherwise the binder is wrapped in a NativeAdImageProxy so that calls cross
            // the process boundary.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
            if (localInterface instanceof MediaInfoService) {
                result = (MediaInfoService)localInterface;
            } else {
                result = new NativeAdImageProxy(binder);
            }
        }

        parcel.recycle();
        return result;
    }


    @Override
    public final void setCallback(AdCallbackHolder callback) {
        Parcel parcel = this.obtainRequestParcel();
        // ParcelUtil writes the callback into the request, which goes out under code 32 with
        // nothing read back here.
        ParcelUtil.writeStrongInterface(parcel, callback);
        this.transactVoid(32, parcel);
    }

    @Override
    public final AdInfo getIcon() {
        Parcel parcel = this.transactAndRead(14, this.obtainRequestParcel());
        IBinder binder = parcel.readStrongBinder();
        AdInfo result;
        if (binder == null) {
            result = null;
        } else {
            // Same lookup as getMediaContent, but against the attribution info descriptor, with
            // AttributionInfoProxy as the fallback.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
            if (localInterface instanceof AdInfo) {
                result = (AdInfo)localInterface;
            } else {
                result = new AttributionInfoProxy(binder);
            }
        }

        parcel.recycle();
        return result;
    }

    @Override
    public final AdViewHolder getAdSize() {
        Parcel parcel = this.transactAndRead(31, this.obtainRequestParcel());
        // ResponseInfoStub.asInterface converts the returned binder, and any null handling is done
        // inside that method.
        AdViewHolder result = ResponseInfoStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    @Override
    public final double getStarRating() {
        Parcel parcel = this.transactAndRead(8, this.obtainRequestParcel());
        // The double is read straight from the reply with no range check here.
        double value = parcel.readDouble();
        parcel.recycle();
        return value;
    }

    @Override
    public final String getPrice() {
        Parcel parcel = this.transactAndRead(10, this.obtainRequestParcel());
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public final VideoController getAdManager() {
        Parcel parcel = this.transactAndRead(11, this.obtainRequestParcel());
        // getAdManager (code 11) and getVideoController (code 29) both convert their reply through
        // VideoControllerStub.asInterface.
        VideoController result = VideoControllerStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    @Override
    public final String getCategory() {
        Parcel parcel = this.transactAndRead(4, this.obtainRequestParcel());
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public final List getImages() {
        Parcel parcel = this.transactAndRead(3, this.obtainRequestParcel());
        // Reads its list the same way as getAdapterList, under code 3.
        ArrayList list = ParcelUtil.readList(parcel);
        parcel.recycle();
        return list;
    }


    @Override
    public final ObjectWrapper getMediationAdapter() {
        Parcel parcel = this.transactAndRead(19, this.obtainRequestParcel());
        // Codes 19 and 18 each return an ObjectWrapper converted through
        // ObjectWrapper.Stub.asInterface.
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }



    @Override
    public final ObjectWrapper getOverrideAdapter() {
        Parcel parcel = this.transactAndRead(18, this.obtainRequestParcel());
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }



    @Override
    public final String getMediationId() {
        Parcel parcel = this.transactAndRead(2, this.obtainRequestParcel());
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public final void initialize() {
        // Lifecycle calls send only the base request parcel and expect no result: initialize uses
        // 27, destroy 13, pause 28 and resume 22.
        this.transactVoid(27, this.obtainRequestParcel());
    }

    @Override
    public final void destroy() {
        this.transactVoid(13, this.obtainRequestParcel());
    }

    @Override
    public final void pause() {
        this.transactVoid(28, this.obtainRequestParcel());
    }

    @Override
    public final void resume() {
        this.transactVoid(22, this.obtainRequestParcel());
    }

    @Override
    public final boolean isLoading() {
        // Boolean queries go through readBooleanReply with codes 30, 24 and 16.
        return readBooleanReply(30, this.obtainRequestParcel());
    }

    @Override
    public final boolean isReady() {
        return readBooleanReply(24, this.obtainRequestParcel());
    }

    @Override
    public final boolean loadAd(Bundle request) {
        Parcel parcel = this.obtainRequestParcel();
        // The request bundle is written before the transaction, so the result is the boolean the
        // remote side returns for code 16.
        ParcelUtil.writeParcelable(parcel, request);
        return readBooleanReply(16, parcel);
    }

    /**
     * Shared by isLoading, isReady and loadAd. The caller supplies an already filled request, and
     * this method transacts it, reads one boolean and recycles the reply.
     */
    private boolean readBooleanReply(int code, Parcel request) {
        Parcel parcel = this.transactAndRead(code, request);
        boolean value = ParcelUtil.readBoolean(parcel);
        parcel.recycle();
        return value;
    }

    @Override
    public final void setAdapterExtras(Bundle extras) {
        // setAdapterExtras (15) and recordImpression (17) each write one Bundle and send it
        // without reading a reply.
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtil.writeParcelable(parcel, extras);
        this.transactVoid(15, parcel);
    }

    @Override
    public final void recordImpression(Bundle impressionData) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtil.writeParcelable(parcel, impressionData);
        this.transactVoid(17, parcel);
    }

    @Override
    public final void setListener(AdListenerBinder listener) {
        // The listener setters write their listener into the request and send it under codes 21,
        // 25 and 26.
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtil.writeStrongInterface(parcel, listener);
        this.transactVoid(21, parcel);
    }

    @Override
    public final void setAppEventListener(AdStateHolder listener) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtil.writeStrongInterface(parcel, listener);
        this.transactVoid(25, parcel);
    }

    @Override
    public final void setOnPaidEvent(PaidEventListener listener) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtil.writeStrongInterface(parcel, listener);
        this.transactVoid(26, parcel);
    }

    @Override
    public final String getAdvertiser() {
        Parcel parcel = this.transactAndRead(12, this.obtainRequestParcel());
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public final Bundle getExtras() {
        Parcel parcel = this.transactAndRead(20, this.obtainRequestParcel());
        // The Bundle is rebuilt through Bundle.CREATOR before the reply is recycled.
        Bundle value = ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return value;
    }

    @Override
    public final VideoController getVideoController() {
        Parcel parcel = this.transactAndRead(29, this.obtainRequestParcel());
        VideoController result = VideoControllerStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }
}
