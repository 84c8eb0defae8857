/*
 * Callable that waits on three futures in turn and bundles their signals response, JSON object and
 * info response into one CombinedResult. Each get blocks, so call it only once all three are done
 * or on a thread that is allowed to wait.
 */
package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class FutureCombiner implements Callable {
    public final ListenableFuture requestFuture;
    public final ListenableFuture jsonFuture;
    public final ListenableFuture infoFuture;

    public FutureCombiner(ListenableFuture requestFuture, ListenableFuture jsonFuture, ListenableFuture infoFuture) {
        this.requestFuture = requestFuture;
        this.jsonFuture = jsonFuture;
        this.infoFuture = infoFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // If an input future fails or the wait is interrupted, call throws ExecutionException or
        // InterruptedException, and the futures after it are not read.
        SignalsResponse _requestFuture = (SignalsResponse) this.requestFuture.get();
        JSONObject _jsonFuture = (JSONObject) this.jsonFuture.get();
        InfoResponse _infoFuture = (InfoResponse) this.infoFuture.get();
        return new CombinedResult(_requestFuture, _jsonFuture, _infoFuture);
    }
}
