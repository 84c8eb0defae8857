package ad.overlay;

/**
 * A listener with a single pause notification.
 * 
 */
public interface LifecycleListener
{
	void onPause();
}
