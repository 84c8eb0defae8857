/*
 * Runs single requests of SessionKeyFetcher over ResultFutures and records each start and outcome
 * through an EventDispatcher holding one ResultListener2. Each callback appends one line, so the
 * list shows the order: start when the chain is built, then success, error with the exception's
 * message, or cancel once the backing future settles.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A stage of an ad request run as a future chain of the session key fetcher, told to the event listeners. */
@RunWith(RobolectricTestRunner.class)
public class RequestStageJobTest {

    @Test
    public void requestStageChainTellsTheEventListenersOfItsStartAndOutcome() throws Exception {
        List<String> calls = new ArrayList<>();
        ResultListener2 listener = new ResultListener2() {
            @Override public void onSuccess(NamedFuture future) { calls.add("success " + future.name); }
            @Override public void onCancel(NamedFuture future) { calls.add("cancel " + future.name); }
            @Override public void onError(NamedFuture future, Throwable error) { calls.add("error " + future.name + " " + error.getMessage()); }
            @Override public void onStart(NamedFuture future) { calls.add("start " + future.name); }
        };
        SessionKeyFetcher fetcher = new SessionKeyFetcher(AdExecutors.utilityExecutor, AdExecutors.scheduledExecutor,
                new EventDispatcher(new LinkedHashSet<>(Arrays.asList(listener))));

        ResultFuture response = ResultFuture.create();
        // The function given to onFailure wraps the response value in a JSONObject under "ad"; the
        // assertion below shows the resolved "html" coming back as {"ad":"html"}, and the
        // request's default name is its key in lower case.
        NamedFuture rendered = fetcher.newSingleRequest(KeyRequest.RENDERER, response)
                .onFailure(value -> new JSONObject().put("ad", value)).build();
        assertEquals(Arrays.asList("start renderer"), calls);
        response.set("html");
        assertEquals("{\"ad\":\"html\"}", ((JsonValue) rendered.get()).get().toString());

        ResultFuture key = ResultFuture.create();
        // named replaces the default name, so the events of this request read "cache key".
        fetcher.newSingleRequest(KeyRequest.GET_CACHE_KEY, key).named("cache key").build();
        key.setException(new IllegalStateException("no key"));
        ResultFuture cancelled = ResultFuture.create();
        fetcher.newSingleRequest(KeyRequest.NOTIFY_CACHE_HIT, cancelled).build();
        cancelled.cancel(true);

        // Each request reports start then exactly one outcome, in the order the futures were
        // completed.
        assertEquals(Arrays.asList("start renderer", "success renderer", "start cache key", "error cache key no key",
                "start notify_cache_hit", "cancel notify_cache_hit"), calls);
    }
}
