/*
 * Binder stub that maps incoming transaction codes 2 through 17 onto the abstract native content
 * ad accessors and writes their results into the reply parcel. Every handled code writes a
 * no-exception marker before any payload. Codes that return an interface share one tail that
 * writes it as a strong binder. String, list, bundle and boolean results are written and returned
 * in place. Codes 12 to 14 first read an optional Bundle from the request and check it for
 * leftover data before calling the accessor.
 */
package app.ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public abstract class NativeContentAdStub extends BinderBase implements NativeContentAd {
    public NativeContentAdStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
    }

    // Dispatches an incoming transaction code to the matching accessor.
    @Override
    public final boolean dispatchTransaction(int action, Parcel input, Parcel output, int flags) {
        Bundle extras;
        Bundle clickInfo;
        IInterface remote;
        String text;
        switch (action) {
            // Cases that assign remote break out of the switch, so they reach the shared
            // interface-writing tail below it.
            case 2:
                remote = getImage();
                break;
            case 3:
                text = getHeadline();
                output.writeNoException();
                output.writeString(text);
                return true;
            case 4:
                List images = getImages();
                output.writeNoException();
                output.writeList(images);
                return true;
            case 5:
                text = getBody();
                output.writeNoException();
                output.writeString(text);
                return true;
            case 6:
                remote = getLogo();
                break;
            case 7:
                text = getCallToAction();
                output.writeNoException();
                output.writeString(text);
                return true;
            case 8:
                text = getAdvertiser();
                output.writeNoException();
                output.writeString(text);
                return true;
            case 9:
                extras = getExtras();
                output.writeNoException();
                ParcelUtil.writeParcelable(output, extras);
                return true;
            case 10:
                recordImpression();
                output.writeNoException();
                return true;
            case 11:
                remote = getVideoController();
                break;
            case 12:
                // The Bundle is read with Bundle.CREATOR and the request is checked for trailing
                // data before performClick runs, so the click is handled only after the whole
                // request is read.
                clickInfo = (Bundle) ParcelUtil.readParcelable(input, Bundle.CREATOR);
                ParcelUtil.enforceNoDataAvail(input);
                performClick(clickInfo);
                output.writeNoException();
                return true;
            case 13:
                clickInfo = (Bundle) ParcelUtil.readParcelable(input, Bundle.CREATOR);
                ParcelUtil.enforceNoDataAvail(input);
                boolean shown = reportTouch(clickInfo);
                output.writeNoException();
                // The boolean from reportTouch is written after the no-exception marker, the order
                // in which the caller reads the reply.
                ParcelUtil.writeBoolean(output, shown);
                return true;
            case 14:
                extras = (Bundle) ParcelUtil.readParcelable(input, Bundle.CREATOR);
                ParcelUtil.enforceNoDataAvail(input);
                updateClickMetadata(extras);
                output.writeNoException();
                return true;
            case 15:
                remote = getMediaView();
                break;
            case 16:
                remote = getAdChoicesInfo();
                break;
            case 17:
                text = getMediationAdapterClassName();
                output.writeNoException();
                output.writeString(text);
                return true;
            // Unknown codes, including 1, return false without writing anything to output.
            default:
                return false;
        }
        // Reached only from codes 2, 6, 11, 15 and 16, each of which left its result in remote.
        output.writeNoException();
        ParcelUtil.writeStrongInterface(output, remote);
        return true;
    }
}
