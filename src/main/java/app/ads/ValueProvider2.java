package app.ads;

public final class ValueProvider2 implements Provider3 {
  public final AdWebViewSupplier delegate;

  public ValueProvider2(AdWebViewSupplier delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    return delegate.create();
  }

  public AdWebView provide() {
    return delegate.create();
  }
}
