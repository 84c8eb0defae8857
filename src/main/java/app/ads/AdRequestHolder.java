/*
 * Starts ad loads and keeps the AdRequestComponent used for the latest one. A given component is
 * used as is; otherwise the factory builds one from extra.config. That component's loader then
 * loads and renders, and the resulting future is returned.
 */
package app.ads;

public final class AdRequestHolder implements AdRequestCreator {
    public AdRequestComponent adRequest;

    @Override
    public final ListenableFuture requestAd(TokenConfigPair extra, AdFactory context, Object kStrings1) {
        // This path always builds a fresh component through the factory.
        return loadAdRequest(extra, context, null);
    }

    public final synchronized ListenableFuture loadAdRequest(TokenConfigPair extra, AdFactory context, AdRequestComponent adRequest2) {
        if (adRequest2 != null) {
            this.adRequest = adRequest2;
        } else {
            this.adRequest = (AdRequestComponent) context.create(extra.config).getRequestComponent();
        }
        CachedResourceLoader peeker = this.adRequest.getLoader();
        return peeker.render(peeker.load());
    }

    @Override
    public final synchronized AdRequestComponent getAdRequest() {
        return this.adRequest;
    }
}
