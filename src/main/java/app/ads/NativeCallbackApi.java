package app.ads;

import android.os.IInterface;

import ads.client.AdErrorParcel;

/**
 * Binder callback of a bidding native ad (INativeCallback; NativeCallbackStub gives the codes): the
 * loaded ad's mapper, a message, or the error.
 */
public interface NativeCallbackApi extends IInterface {
    void onLoaded(AdService mapper);

    void onMessage(String message);

    void onError(AdErrorParcel error);
}
