package app.ads;

import android.os.IInterface;

import app.ads.ObjectWrapper;

/**
 * Extends IInterface; onMessage pairs a wrapped object with a text message.
 */
public interface ICallbackService extends IInterface {
    void onStart();

    void onBytesReceived(byte[] data);

    void onIdsReceived(int[] ids);

    void onCodeReceived(int code);

    void onStatus(int status);

    void onMessage(ObjectWrapper wrapper, String message);

}
