/*
 * Pauses an ad web view. If the request's requiresReload is set, the view is reloaded first; then
 * its updates and the view itself are paused, and the step returns what the renderer component
 * builds, ignoring its input.
 */
package app.ads;

public final class AdPauseStep implements Transform {
    public final RenderingStage owner;
    public final AdWebView adView;
    public final AdConfiguration request;
    public final BaseComponent renderer;

    public AdPauseStep(RenderingStage owner, AdWebView adWebView, AdConfiguration an_ads_metadata, BaseComponent renderer) {
        this.owner = owner;
        this.adView = adWebView;
        this.request = an_ads_metadata;
        this.renderer = renderer;
    }

    @Override
    public final Object apply(Object obj) {
        AdWebView adWebView = this.adView;
        AdConfiguration An_ads_metadata = this.request;
        BaseComponent component = this.renderer;
        if (An_ads_metadata.requiresReload) {
            adWebView.reload();
        }
        adWebView.pauseUpdates();
        adWebView.onPause();
        return component.build();
    }
}
