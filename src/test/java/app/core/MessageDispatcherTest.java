/*
 * Checks that MessageDispatcher parses a JSON payload and hands the type and parsed object to
 * every handler it is given. A payload that is not valid JSON reaches no handler. Both the
 * dispatcher and the handlers run on inline executors, so each dispatch has finished when it
 * returns.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {

    /**
     * Records "type:n" for each message. optInt gives 0 when "n" is missing.
     */
    private static JsMessageHandler handler(List<String> seen) {
        return new JsMessageHandler() {
            @Override
            public boolean handleMessage(String type, JSONObject data) {
                seen.add(type + ":" + data.optInt("n"));
                return true;
            }

            @Override
            public Executor getExecutor() {
                return Runnable::run;
            }
        };
    }

    @Test
    public void messageDispatcherDispatchesMessageToEachHandler() {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        MessageDispatcher dispatcher = new MessageDispatcher(Runnable::run);
        dispatcher.dispatch("resize", "{\"n\":7}", handler(first), handler(second));
        assertEquals(List.of("resize:7"), first);
        assertEquals(List.of("resize:7"), second);

        // The unparsable payload adds nothing, so first keeps its one entry.
        dispatcher.dispatch("resize", "not json", handler(first));
        assertEquals(1, first.size());
    }
}
