package ad.overlay;

/**
 * A interface class for an overlay listener.
 * 
 */
public interface OverlayListener
{
	void onBack();
	void onDismiss();
	void onHide();
	void onResume();
	void onShow();
	void setOrientation(int orientation);
}
