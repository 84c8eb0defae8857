// Stand-in for the ad server that answers the ad client's ad requests (it cannot be had): an HTTP
// server on 127.0.0.1 only. It reads each POSTed ad request (JSON: ad_unit, format, app, signals)
// and answers 204 for an ad unit a test's own noFill() call said has no ads; otherwise 200 with an
// ad response built from the request: the ad unit and format asked for, an HTML creative naming
// them, and the metadata keys AdResponse reads (a query id per request, the refresh interval set
// for the unit, the response code, the server's latency, the no-fill URL of the unit, and the
// request's signals as response_info_extras). Requests for a unit set with stall() get no answer
// until the server is closed. Each request is kept. It also answers the app-settings fetch (a
// POST of {app_id, package, sdk_version} to settingsUrl()): isSuccessful for a request that names an
// app, with the app settings built from it and from the adapters and ad units a test's own
// adapter() and adUnit() calls gave. It answers the debug GETs too (linkedDeviceId, adSlotPath and
// afmaVersion in the query): previewUrl() with the status of the device's link to that ad unit ("0"
// linked, "1" not) and a gct naming the device, debugModeUrl() with debug_mode "1" for an ad unit
// a test's own linkForPreview() or linkForDebug() call gave, else "0".
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.UriQueryParser;

public final class AdServer implements Closeable {
    public final HttpServer server;
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    public final Set<String> noFillUnits = ConcurrentHashMap.newKeySet();
    public final Set<String> stalledUnits = ConcurrentHashMap.newKeySet();
    public final Map<String, Integer> refreshIntervals = new ConcurrentHashMap<>();
    public final CountDownLatch closed = new CountDownLatch(1);
    public final Map<String, String> adapters = new ConcurrentHashMap<>();
    public final Map<String, String> adUnits = new ConcurrentHashMap<>();
    public final Set<String> previewUnits = ConcurrentHashMap.newKeySet();
    public final Set<String> debugUnits = ConcurrentHashMap.newKeySet();

    public AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** The URL ad requests go to. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ads";
    }

    /** The URL the app settings are fetched from. */
    public String settingsUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/settings";
    }

    /** An adapter class the app settings name, with the format it initializes for. */
    public void adapter(String className, String format) {
        adapters.put(className, format);
    }

    /** An ad unit of the app settings, mediated by every adapter given for its format. */
    public void adUnit(String adUnit, String format) {
        adUnits.put(adUnit, format);
    }

    /** The in-app preview's URL (flag in_app_preview_url). */
    public String previewUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/preview";
    }

    /** The troubleshooting check's URL (flag debug_mode_url). */
    public String debugModeUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/debug_mode";
    }

    /** Links the asking device to the ad unit for the in-app preview. */
    public void linkForPreview(String adUnit) {
        previewUnits.add(adUnit);
    }

    /** Puts the ad unit in debug mode for the troubleshooting check. */
    public void linkForDebug(String adUnit) {
        debugUnits.add(adUnit);
    }

    public void noFill(String adUnit) {
        noFillUnits.add(adUnit);
    }

    public void stall(String adUnit) {
        stalledUnits.add(adUnit);
    }

    public void refreshInterval(String adUnit, int seconds) {
        refreshIntervals.put(adUnit, seconds);
    }

    private void handle(HttpExchange exchange) throws IOException {
        long start = System.nanoTime();
        try {
            if (exchange.getRequestMethod().equals("GET")) {
                debug(exchange);
                return;
            }
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            requests.add(request);
            if (exchange.getRequestURI().getPath().equals("/settings")) {
                send(exchange, settings(request.optString("app_id")));
                return;
            }
            String adUnit = request.optString("ad_unit");
            if (stalledUnits.contains(adUnit)) {
                closed.await();
                return;
            }
            if (noFillUnits.contains(adUnit)) {
                exchange.sendResponseHeaders(204, -1);
                return;
            }
            String format = request.optString("format");
            JSONObject answer = new JSONObject()
                    .put("ad_unit_id", adUnit)
                    .put("format", format)
                    .put("html", "<html><body><div id=\"ad\" data-ad-unit=\"" + adUnit + "\" data-format=\"" + format
                            + "\">" + format + " ad for " + adUnit + "</div></body></html>")
                    .put("gws_query_id", "query-" + requests.size())
                    .put("refresh_interval", refreshIntervals.getOrDefault(adUnit, 0))
                    .put("response_code", 200)
                    .put("nofill_urls", new JSONArray().put(url() + "/nofill?ad_unit=" + adUnit))
                    .put("response_info_extras", request.optJSONObject("signals"))
                    .put("latency", (System.nanoTime() - start) / 1_000_000);
            send(exchange, answer);
        } catch (JSONException e) {
            exchange.sendResponseHeaders(400, -1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            exchange.close();
        }
    }

    /** Answers a debug GET from its query: the keys of the path asked for, for the device and ad unit named. */
    private void debug(HttpExchange exchange) throws IOException, JSONException {
        JSONObject query = new JSONObject(UriQueryParser.parseQuery(exchange.getRequestURI(), "UTF-8"));
        requests.add(query);
        String adUnit = query.optString("adSlotPath");
        String device = query.optString("linkedDeviceId");
        switch (exchange.getRequestURI().getPath()) {
            case "/preview":
                send(exchange, new JSONObject().put("status", previewUnits.contains(adUnit) ? "0" : "1")
                        .put("gct", device.isEmpty() ? "" : "gct-" + device));
                break;
            case "/debug_mode":
                send(exchange, new JSONObject().put("debug_mode", debugUnits.contains(adUnit) ? "1" : "0"));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
        }
    }

    private JSONObject settings(String appId) throws JSONException {
        JSONObject config = new JSONObject();
        for (Map.Entry<String, String> adapter : adapters.entrySet()) {
            config.put(adapter.getKey(), new JSONObject().put("data", new JSONArray().put(new JSONObject()
                    .put("format", adapter.getValue()).put("data", new JSONObject().put("app_id", appId)))));
        }
        JSONArray units = new JSONArray();
        for (Map.Entry<String, String> unit : adUnits.entrySet()) {
            JSONArray names = new JSONArray();
            for (Map.Entry<String, String> adapter : adapters.entrySet()) {
                if (adapter.getValue().equals(unit.getValue())) {
                    names.put(adapter.getKey());
                }
            }
            units.put(new JSONObject().put("ad_unit_id", unit.getKey()).put("format", unit.getValue())
                    .put("mediation_config", new JSONObject().put("ad_networks", new JSONArray()
                            .put(new JSONObject().put("rtb_adapters", names).put("data", new JSONObject())))));
        }
        JSONObject appSettings = new JSONObject().put("app_id", appId)
                .put("initializer_settings", new JSONObject().put("config", config))
                .put("ad_unit_id_settings", units);
        return new JSONObject().put("isSuccessful", !appId.isEmpty()).put("appSettingsJson", appSettings.toString());
    }

    private static void send(HttpExchange exchange, JSONObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream input = in) {
            byte[] buffer = new byte[1024];
            for (int n; (n = input.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return body.toString("UTF-8");
    }

    @Override
    public void close() {
        closed.countDown();
        server.stop(0);
        executor.shutdownNow();
    }
}
