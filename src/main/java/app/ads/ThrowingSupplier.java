package app.ads;

/** Supplies a value whose making may fail (the ad web view, WebViewInitializer). */
public interface ThrowingSupplier {
    Object get() throws Exception;
}
