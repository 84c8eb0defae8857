/*
 * Turns a Bundle into JSON and hands it on to the delegate. apply casts its argument to Bundle,
 * converts it through the shared ad utilities and returns the delegate's future, so a
 * JSONException reaches the caller.
 */
package app.ads;

import android.os.Bundle;

import org.json.JSONException;

import ads.client.AdServiceLocator;

public final class BundleConverter implements AsyncFunction {
    public final BundleHandler delegate;

    public BundleConverter(BundleHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws JSONException {
        BundleHandler converter = this.delegate;
        Bundle bundle = (Bundle) obj;

        return converter.process(AdServiceLocator.getAdUtils().bundleToJson(bundle));
    }
}
