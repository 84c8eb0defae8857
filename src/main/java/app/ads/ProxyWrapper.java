/*
 * Passes the delegate to BaseProxy unchanged and adds no behaviour.
 */
package app.ads;

public class ProxyWrapper extends BaseProxy {

  public ProxyWrapper(ProxyDelegate delegate) {
    super(delegate);
  }
}
