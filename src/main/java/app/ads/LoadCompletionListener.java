package app.ads;

/** Completes a web view's load future: with null once it has loaded, with a ViewError if not. */
public final class LoadCompletionListener implements BooleanCallback {
    public final ResultFuture result;

    public LoadCompletionListener(ResultFuture result) {
        this.result = result;
    }

    @Override
    public final void onEnabledChanged(boolean loaded) {
        if (loaded) {
            result.set(null);
        } else {
            result.setException(new ViewError(0, "Web view failed to load."));
        }
    }
}
