/*
 * On each call, get and provide both return what delegate.createWebView yields; provide only
 * narrows the type to AdWebView.
 */
package app.ads;

public final class ValueProvider2 implements Provider3 {
  public final ContextInfo delegate;

  public ValueProvider2(ContextInfo delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    return delegate.createWebView();
  }

  public AdWebView provide() {
    return delegate.createWebView();
  }
}
