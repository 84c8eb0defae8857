package ad.overlay;

/**
 * A UI element that has insets has spacing between it and its neighboring
 * element.
 */
public final class Insets
{
	public int top = 0;
	public int left  = 0;
	public int right = 0;
	/**
	 * Only bottom starts non-zero; the other three sides default to 0.
	 */
	public int bottom = 32;
}
