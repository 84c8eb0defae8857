package ad.overlay;

/**
 * A listener with a single ready notification.
 * 
 */
public interface OverlayReadyListener
{
	void onReady();
}
