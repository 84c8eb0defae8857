/*
 * Provider that builds a new WebViewInitializer on every get call.
 */
package app.ads;

public final class WebViewInitializerProvider implements Provider3{

	@Override
	public final Object get() {
		return new WebViewInitializer();
	}
}
