/*
 * Adapts a native content ad to two collaborators. Reads of ad content, such as headline, body,
 * images, logo and video controller, are delegated to the NativeAdHolder. Interaction reports are
 * handed to the AdSessionCallbacks. Nothing is cached, so each getter queries the backend on every
 * call.
 */
package app.ads;

import android.os.Bundle;

import java.util.List;
import ads.client.VideoController;

/**
 * A native content ad served from the holder of its assets; the impression, click and touch
 * reports go to the session callbacks.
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
    public final void recordImpression() {
        // An impression report is passed on as callbacks.start, with no other bookkeeping here.
        this.callbacks.start();
    }

    @Override
    public final void performClick(Bundle bundle) {
        // A click's bundle goes to saveState, while updated click metadata goes to restoreState,
        // so the two bundle reports reach different callbacks.
        this.callbacks.saveState(bundle);
    }

    @Override
    public final ObjectWrapper getLogo() {
        return this.backend.getLogoRef();
    }

    @Override
    public final String getCallToAction() {
        return this.backend.getCallToAction();
    }

    @Override
    public final String getHeadline() {
        return this.backend.getHeadline();
    }

    @Override
    public final void updateClickMetadata(Bundle bundle) {
        this.callbacks.restoreState(bundle);
    }

    @Override
    public final boolean reportTouch(Bundle bundle) {
        // The returned flag is whatever consume reports for the touch bundle.
        return this.callbacks.consume(bundle);
    }

    @Override
    public final String getBody() {
        return this.backend.getBody();
    }

    @Override
    public final Bundle getExtras() {
        return this.backend.getExtras();
    }

    /**
     * Wraps the callbacks, not the backend, so this differs from getLogo, which returns the
     * backend's logo ref.
     */
    @Override
    public final ObjectWrapper getMediaView() {
        return ObjectUnwrapper.wrap(this.callbacks);
    }

    @Override
    public final MediaInfoService getImage() {
        return this.backend.getImageSource();
    }

    @Override
    public final AdInfo getAdChoicesInfo() {
        return this.backend.getAdInfo();
    }

    @Override
    public final String getAdvertiser() {
        return this.backend.getAdvertiser();
    }

    @Override
    public final String getMediationAdapterClassName() {
        // The tag given at construction is reported as the adapter class name.
        return this.tag;
    }

    @Override
    public final List getImages() {
        return this.backend.getImages();
    }

    @Override
    public final VideoController getVideoController() {
        return this.backend.getVideoController();
    }
}
