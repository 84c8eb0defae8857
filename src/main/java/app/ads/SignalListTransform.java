package app.ads;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;

/** Joins the results of every adapter's signals, all done by now, into one array in their order. */
public final class SignalListTransform implements Callable {
    public final List futures;

    public SignalListTransform(List futures) {
        this.futures = futures;
    }

    @Override
    public final Object call() throws Exception {
        JSONArray results = new JSONArray();
        for (Object future : this.futures) {
            Object result = FutureUtil.getDone((java.util.concurrent.Future) future);
            if (result != null) {
                results.put(result);
            }
        }
        return results;
    }
}
