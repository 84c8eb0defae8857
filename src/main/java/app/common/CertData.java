package app.common;

import android.os.IInterface;

import app.ads.ObjectWrapper;

/**
 * A certificate held by the services app: its bytes behind an object wrapper, and their hash.
 */
public interface CertData extends IInterface {
    ObjectWrapper getWrappedData();

    int getDataHash();
}
