package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlatformServicesJobsTest {

    @Before
    public void logAdsDebug() {
        ShadowLog.clear();
        ShadowLog.setLoggable(AdLog.TAG, Log.DEBUG);
    }

    @After
    public void resetDebugLogging() {
        NetworkDebugLogger.disableDebugLogging();
    }

    private static List<String> adsDebugLines() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdLog.TAG)) {
            if (item.type == Log.DEBUG) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    @Test
    public void debugLoggingJobLogsRequestAndResponseAsJsonEvents() {
        NetworkDebugLogger.enableDebugLogging(true);
        NetworkDebugLogger logger = new NetworkDebugLogger("token");
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "text/plain");
        logger.logFullRequest("http://127.0.0.1/ad", "POST", headers, "hi".getBytes());
        Map<String, List<String>> responseHeaders = new LinkedHashMap<>();
        responseHeaders.put("X-Id", Arrays.asList("1", "2"));
        logger.logConnectionResponse(responseHeaders, 404);

        List<String> lines = adsDebugLines();
        // Request, response and the error the 404 adds: three events, each between its markers.
        assertEquals(9, lines.size());
        assertEquals("GMA Debug BEGIN", lines.get(0));
        assertEquals("GMA Debug FINISH", lines.get(2));
        String request = lines.get(1);
        assertTrue(request, request.contains("\"event\":\"onNetworkRequest\""));
        assertTrue(request, request.contains("\"components\":[\"network_request_"));
        assertTrue(request, request.contains("\"uri\":\"http://127.0.0.1/ad\",\"verb\":\"POST\""));
        assertTrue(request, request.contains("{\"name\":\"Content-Type\",\"value\":\"text/plain\"}"));
        assertTrue(request, request.contains("\"body\":\"aGk="));
        String response = lines.get(4);
        assertTrue(response, response.contains("\"event\":\"onNetworkResponse\""));
        assertTrue(response, response.contains("\"code\":404"));
        assertTrue(response, response.contains("{\"name\":\"X-Id\",\"value\":\"1\"},{\"name\":\"X-Id\",\"value\":\"2\"}"));
        assertTrue(lines.get(7), lines.get(7).contains("\"event\":\"onNetworkRequestError\""));
    }

    @Test
    public void debugLoggingOffLogsNothingAndLongMessagesAreChunked() {
        NetworkDebugLogger logger = new NetworkDebugLogger("token");
        logger.logRequest("http://127.0.0.1/ad", "GET", null, null);
        logger.logMessage("body");
        assertTrue(adsDebugLines().isEmpty());

        char[] text = new char[9000];
        Arrays.fill(text, 'a');
        NetworkDebugLogger.logLongMessage(new String(text));
        List<String> lines = adsDebugLines();
        assertEquals(5, lines.size());
        assertEquals("GMA Debug CONTENT " + new String(text, 0, 4000), lines.get(1));
        assertEquals("GMA Debug CONTENT " + new String(text, 0, 1000), lines.get(3));
    }

    @Test
    public void connectivityChangeReachesTheListenerOnTheMonitorsHandler() {
        Context context = RuntimeEnvironment.getApplication();
        int[] changes = new int[1];
        ConnectivityMonitor monitor = new ConnectivityMonitor(context, new Handler(Looper.getMainLooper()), () -> changes[0]++);
        monitor.receiver.onReceive(context, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, changes[0]);
    }
}
