/*
 * Wraps a factory and builds a ServiceBundle from new modules, with a new CacheStore inside the
 * CacheModule and null as the final argument.
 */
package app.ads;

import ads.ServiceBundle;

public final class RequestFactoryHolder {

	public final BaseEmptyHolder factory;

	public RequestFactoryHolder(BaseEmptyHolder factory) {
		this.factory = factory;
	}

	public static final ServiceBundle createServiceBundle() {
		return new ServiceBundle(new AdLoaderModule(), new ConfigModule(), new CacheModule(new CacheStore(), null),
				new EventModule(), new RequestModule(), new SignalModule(), null);
	}
}
