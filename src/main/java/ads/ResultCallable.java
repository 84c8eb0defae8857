/*
 * Deferred task that, when run, builds an AdsInterstitialFactory from the container's ad-config
 * location and OMID-disabled flag, with false as the third argument, and returns it wrapped in a
 * CacheResult.
 */
package ads;

import java.util.concurrent.Callable;

import app.ads.AdsInterstitialFactory;
import app.ads.CacheResult;

/** Builds a CacheResult from the container's ad settings. */
public final class ResultCallable implements Callable {
    public final WebContainer source;

    public ResultCallable(WebContainer source) {
        this.source = source;
    }

    @Override
    public final Object call() {
        WebContainer container = source;
        AdsInterstitialFactory result = AdsInterstitialFactory.create(WebContainer.getAdConfig(container).location, WebContainer.isOmidDisabled(container), false);
        return new CacheResult(result);
    }
}
