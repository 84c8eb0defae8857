/*
 * Receives the outcome of one adapter's initialization and records it under a lock supplied by the
 * caller, so these updates are serialized with other code that synchronizes on the same object. On
 * success or failure it records the status and elapsed time, logs the result to the initializer's
 * event logger, signals and monitor, and then completes the future with TRUE or FALSE.
 */
package app.ads;

import ads.ServiceLocator;

public final class AdapterInitCallback extends AdapterCallbackBase {

	public final AdapterInitializer initializer;
	public final Object lock;
	public final String adapterName;
	public final long startTime;
	public final Request request;
	public final DelegatingFuture future;

	public AdapterInitCallback(
			AdapterInitializer initializer,
			Object lock,
			String adapterName,
			long startTime,
			Request request,
			DelegatingFuture future) {
		this.initializer = initializer;
		this.lock = lock;
		this.adapterName = adapterName;
		this.startTime = startTime;
		this.request = request;
		this.future = future;
	}

	@Override
	public final void onSuccess() {
		synchronized (lock) {
			// Milliseconds since startTime, narrowed to int for recordStatus; the narrowing holds
			// for about 24 days before it overflows.
			long timeTaken = ServiceLocator.getClock().currentTimeMillis() - startTime;
			AdapterInitializer.recordStatus(initializer, adapterName, true, "", (int) timeTaken);
			AdapterInitializer.getEventLogger(initializer).logSuccess(adapterName);
			AdapterInitializer.getSignals(initializer).markSuccess(adapterName);
			CuiMonitor monitor = AdapterInitializer.getMonitor(initializer);
			request.setSuccess(true);
			// The success flag is set before build() so that the logged event carries the outcome.
			monitor.logEvent(request.build());
			// Completed last, so anything waiting on the future sees the result only after the
			// status and logs are recorded.
			future.setResult(Boolean.TRUE);
		}
	}

	@Override
	public final void onFailure(String error) {
		synchronized (lock) {
			long timeTaken = ServiceLocator.getClock().currentTimeMillis() - startTime;
			AdapterInitializer.recordStatus(initializer, adapterName, false, error, (int) timeTaken);
			// The error text reaches only recordStatus; the logger and signals receive the fixed
			// word "error".
			AdapterInitializer.getEventLogger(initializer).logFailure(adapterName, "error");
			AdapterInitializer.getSignals(initializer).markFailure(adapterName, "error");
			CuiMonitor monitor = AdapterInitializer.getMonitor(initializer);
			request.setSuccess(false);
			monitor.logEvent(request.build());
			future.setResult(Boolean.FALSE);
		}
	}
}
