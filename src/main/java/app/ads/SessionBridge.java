package app.ads;

import android.os.Bundle;

import java.util.List;
import ads.client.VideoController;

/**
 * Adapts the backend to the stub's getters under other names, e.g. getSessionId returns the
 * headline and getRegion the body.
 */
public final class SessionBridge extends NativeContentAdStub {
    public final String tag;
    public final AdSessionCallbacks callbacks;
    public final NativeAdHolder backend;

    public SessionBridge(String tag, AdSessionCallbacks callbacks, NativeAdHolder backend) {
        this.tag = tag;
        this.callbacks = callbacks;
        this.backend = backend;
    }

    @Override
    public final void onStart() {
        this.callbacks.start();
    }

    @Override
    public final void onSaveState(Bundle bundle) {
        this.callbacks.saveState(bundle);
    }

    @Override
    public final ObjectWrapper getNavigator() {
        return this.backend.getLogoRef();
    }

    @Override
    public final String getSubtitle() {
        return this.backend.getCallToAction();
    }

    @Override
    public final String getSessionId() {
        return this.backend.getHeadline();
    }

    @Override
    public final void restoreState(Bundle bundle) {
        this.callbacks.restoreState(bundle);
    }

    @Override
    public final boolean consume(Bundle bundle) {
        return this.callbacks.consume(bundle);
    }

    @Override
    public final String getRegion() {
        return this.backend.getBody();
    }

    @Override
    public final Bundle getExtras() {
        return this.backend.getExtras();
    }

    /**
     * Wraps the callbacks, not the backend, so this differs from getNavigator, which returns the
     * backend's logo ref.
     */
    @Override
    public final ObjectWrapper createNavigator() {
        return ObjectUnwrapper.wrap(this.callbacks);
    }

    @Override
    public final MediaInfoService getConfig() {
        return this.backend.getImageSource();
    }

    @Override
    public final AdInfo getRequest() {
        return this.backend.getAdInfo();
    }

    @Override
    public final String getPrefix() {
        return this.backend.getAdvertiser();
    }

    /**
     * The only value held here rather than read from the backend.
     */
    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final List getItems() {
        return this.backend.getImages();
    }

    @Override
    public final VideoController getMetadata() {
        return this.backend.getAdData();
    }
}
