/*
 * Holds one AvRequestProvider made at class initialization; getInstance returns it.
 */
package app.ads;

public final class InstanceHolder2 {

	  public static final AvRequestProvider instance = new AvRequestProvider();

	  public static AvRequestProvider getInstance() {
	    return instance;
	  }

}
