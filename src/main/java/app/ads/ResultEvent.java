package app.ads;

/** Hands one visibility result to each Callback3 of a listener hub. */
public final class ResultEvent implements ListenerHub.Action {
    public final CallbackResult result;

    public ResultEvent(CallbackResult result) {
        this.result = result;
    }

    @Override
    public final void call(Object listener) {
        ((Callback3) listener).onResult(result);
    }
}
