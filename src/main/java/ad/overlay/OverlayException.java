package ad.overlay;

/**
 * An exception to be thrown by actions that occur within an overlay.
 * 
 */
public final class OverlayException extends Exception
{

	/**
	 * Constructor for an overlay exception with just a message. 
	 */
	public OverlayException(String message)
	{
		super(message);
	}
	
}
