package ad.overlay;

/**
 * A callback that an overlay parcel carries as a binder.
 * 
 */
public interface OverlayCallback
{
	/**
	 * OverlayParcel carries an implementation of this as a binder and rebuilds it when read.
	 */
	void onVisibilityChanged(boolean showing);
	void onOrientationChanged(int orientation);
}
