/*
 * Records a view that overlays an ad together with its obstruction reason. The view is kept behind
 * a ViewReference, and its canonical class name is captured at construction.
 */
package app.ads;

import android.view.View;

public final class OverlayInfo {

    public final ViewReference viewWrapper;
    public final String viewClassName;
    public final ObstructionReason adConfig;
    public final String overlayLabel;

    // The label is always "Ad overlay"; the passed label is not used.
    public OverlayInfo(View view, ObstructionReason adConfig, String overlayLabel) {
        this.viewWrapper = new ViewReference(view);
        // getCanonicalName returns null for anonymous and local classes, so viewClassName can be
        // null for such views; a null view throws NullPointerException here.
        this.viewClassName = view.getClass().getCanonicalName();
        this.adConfig = adConfig;
        this.overlayLabel = "Ad overlay";
    }

    public final String getViewClassName() {
        return this.viewClassName;
    }

    public final ObstructionReason getAdConfig() {
        return this.adConfig;
    }

    public final String getOverlayLabel() {
        return this.overlayLabel;
    }

    public final ViewReference getViewWrapper() {
        return this.viewWrapper;
    }
}
