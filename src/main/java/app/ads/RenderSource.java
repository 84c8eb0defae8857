package app.ads;

import ad.overlay.OverlayListener;

/**
 * A session's renderer (BaseSession.getRenderer): the overlay listener of the overlay the session's
 * ad is shown in.
 */
public interface RenderSource extends OverlayListener {
}
