/*
 * Runnable that, when run, initializes adapters for the target callback's owner using the stored
 * name.
 */
package app.ads;

public final class StartTask implements Runnable {

	public final MobileAdsInitCallback target;
	public final String name;

	public StartTask(MobileAdsInitCallback target, String name) {
		this.target = target;
		this.name = name;
	}

	@Override
	public final void run() {
		MobileAdsInitCallback target = this.target;
		String name = this.name;
		AdapterInitializer.initializeAdapters(target.owner, name);
	}
}
