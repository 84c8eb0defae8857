package ad.overlay;

/**
 * An empty marker type.
 * 
 */
public final class Marker
{
	/**
	 * Carries no state; instances differ only by identity.
	 */
	public Marker()
	{
	}
}
