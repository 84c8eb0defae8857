/*
 * Subclass of AdLoaderBase whose buildAd asks the inherited adConfig for a request builder,
 * applies the internal request and the app settings to it, and returns it; the Schedule argument
 * is never read.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdRequestBuilder4 extends AdLoaderBase {

    public AdRequestBuilder4(Context context, Executor executor, AppServices appServices,
                             ResponseHandler responseHandler, AdPresenter adPresenter, AdRequestBuilder2 adConfig,
                             VersionInfo versionInfoParcel) {
        super(context, executor, appServices, responseHandler, adPresenter, adConfig, versionInfoParcel);
    }

    @Override
    public final ExtensionBase buildAd(Schedule adRequest, SessionContext internalAdRequest,
                                    AppSettings appSettings) {
        // The builder is returned as an ExtensionBase, so RequestBuilder must be a subtype of it.
        final RequestBuilder b = adConfig.newRequestBuilder();
        b.withRequest(internalAdRequest);
        b.withFilter(appSettings);
        return b;
    }
}
