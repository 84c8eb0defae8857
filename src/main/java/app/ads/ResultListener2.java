/*
 * Callbacks for a named future's start, success, cancellation and error.
 */
package app.ads;

public interface ResultListener2 {
	void onSuccess(NamedFuture future);

	void onCancel(NamedFuture future);

	void onError(NamedFuture future, Throwable error);

	void onStart(NamedFuture future);
}
