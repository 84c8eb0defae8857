// Stand-in for the ad servers and content hosts the ad client fetches from (they cannot be had): an
// HTTP server on 127.0.0.1 only. A POST stores its body under the request's path and answers 200
// with it; a GET answers 200 with what is stored under the path (206 with the part a
// "Range: bytes=first-last" header asks for), or 404 when nothing is; a path a test's own call to
// redirect() moved answers 302 with its Location. Each
// answer carries the request's method in X-Request-Method, and one with content an ETag made from
// what is stored under the path; each request is kept.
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ContentServer implements Closeable {
    public final HttpServer server;
    public final Map<String, byte[]> content = new ConcurrentHashMap<>();
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    public final Map<String, String> redirects = new ConcurrentHashMap<>();

    public ContentServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The URL of a path on this server. */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Answers requests for a path with a 302 to the given location. */
    public void redirect(String path, String location) {
        redirects.put(path, location);
    }

    private void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(new Request(method, path, exchange.getRequestHeaders(), body.toByteArray()));
        if ("POST".equals(method)) {
            content.put(path, body.toByteArray());
        }
        byte[] answer = content.get(path);
        exchange.getResponseHeaders().add("X-Request-Method", method);
        if (redirects.containsKey(path)) {
            exchange.getResponseHeaders().add("Location", redirects.get(path));
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(answer)) + "\"");
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring(6).split("-", -1);
            int first = Integer.parseInt(bounds[0]);
            int last = bounds[1].isEmpty() ? answer.length - 1 : Math.min(Integer.parseInt(bounds[1]), answer.length - 1);
            answer = java.util.Arrays.copyOfRange(answer, first, last + 1);
            status = 206;
        }
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** One request as the server got it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Request(String method, String path, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }
}
