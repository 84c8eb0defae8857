/*
 * Callback that, on success, casts the result to AdWebView and calls bindListeners with the
 * AdRequest and AdResponse captured at construction; onFailure does nothing.
 */
package app.ads;

public final class ResultObserver implements ResultListener {

	public final AdRequest listener;
	public final AdResponse target;

	public ResultObserver(ResultContext context, AdRequest listener, AdResponse target) {
		this.listener = listener;
		this.target = target;
	}

	@Override
	public void onSuccess(Object object) {
		((AdWebView) object).bindListeners(listener, target);
	}


	@Override
	public void onFailure(Throwable t) {
	}

}
