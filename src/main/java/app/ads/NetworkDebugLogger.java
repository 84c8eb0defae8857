/*
 * Turns HTTP request, response, error and body events into JSON objects and writes them to the
 * debug log while a static debug switch is on. Each public log method checks the switch or relies
 * on its caller to. It builds the event's params through a writer callback and hands them to
 * logEvent, which adds the timestamp, event name and this instance's components. logLongMessage
 * then splits the text into chunks. The switch is two static flags guarded by one lock:
 * enableDebugLogging sets both, disableDebugLogging clears both, and isDebugActive requires both.
 */
package app.ads;

import android.content.Context;
import android.provider.Settings;
import android.util.JsonWriter;

import app.util.Base64Utils;
import app.util.Clock;
import app.util.Clocks;

import java.io.IOException;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Logs network requests and responses as JSON events while debug logging is active. */
public final class NetworkDebugLogger {

  /* Components written into every log line of this instance. */
  public final List<String> components;

  /**
   * Set true by enableDebugLogging and false by disableDebugLogging; read and written only while
   * holding lock.
   */
  public static boolean debugOverride;

  public static boolean debugEnabled;

  public static final int DEFAULT_INDEX = 0;

  /**
   * Header names in this set are skipped by writeHeaders; the set is created empty.
   */
  public static final Set<String> excludedHeaders = new HashSet<>(Arrays.asList());

  public static final Object lock = new Object();

  public static final Clock clock = Clocks.getInstance();

  /**
   * The component list is fixed when the instance is built. It holds one random request id if
   * debugging is active at that moment and is empty otherwise, so events logged later by an
   * instance built while inactive carry no components.
   */
  public NetworkDebugLogger(final String token) {
    components = isDebugActive()
        ? Arrays.asList("network_request_" + UUID.randomUUID().toString())
        : new ArrayList<>();
  }

  /** Log HTTP requests for debugging; the request is always logged with verb GET. */
  public final void logRequest(
      String requestUri,
      String method,
      Map<String, String> headers,
      byte[] responseBody) {
    if (!isDebugActive()) {
      return;
    }

    logFullRequest(requestUri, "GET", headers, responseBody);
  }

  /** Log HTTP responses for debugging. */
  public final void logResponse(Map<String, ?> headers, int statusCode) {
    // id for log event
    String event = "onNetworkResponse";

    // logResponse does not check the debug switch itself; logConnectionResponse and
    // logHttpResponse check it before calling.
    logEvent(
        event,
        (JsonWriter jasonWriter) -> {
          jasonWriter.name("params").beginObject();

          jasonWriter.name("firstline").beginObject();
          jasonWriter.name("code").value(statusCode);
          jasonWriter.endObject();

          writeHeaders(jasonWriter, headers);

          jasonWriter.endObject();
        });
  }

  /** Log errors for debugging. */
  public final void logRequestError(String message) {
    logEvent("onNetworkRequestError", new RequestErrorWriter(message));
  }

  /** Log HTTP response body for debugging. */
  public final void logResponseBody(byte[] responseBody) {
    logEvent("onNetworkResponseBody", new ResponseBodyWriter(responseBody));
  }

  /** Log a plain message for debugging. */
  public final void logMessage(String message) {
    if (!isDebugActive()) {
      return;
    }

    if (message == null) {
      return;
    }

    // The bytes come from the platform default charset and are logged as a response-body event.
    logResponseBody(message.getBytes());
  }

  /** Log HTTP requests for debugging. */
  public final void logConnectionRequest(HttpURLConnection connection, byte[] body) {
    if (!isDebugActive()) {
      return;
    }

    // The request properties are copied into a new map. A null map is passed on as null, so
    // writeHeaders leaves out the headers array.
    logFullRequest(
        new String(connection.getURL().toString()),
        new String(connection.getRequestMethod()),
        connection.getRequestProperties() == null
            ? null
            : new HashMap<>(connection.getRequestProperties()),
        body);
  }

  /** Log HTTP responses for debugging. */
  public final void logConnectionResponse(Map<String, List<String>> headers, int statusCode) {
    if (!isDebugActive()) {
      return;
    }

    logResponse(headers, statusCode);

    // log errors for status code != success
    if (statusCode < 200 || statusCode >= 300) {
      // A status outside 200..299, for example 404, also logs an error event with no message.
      logRequestError(null);
    }
  }

  /** Log HTTP requests for debugging. */
  public final void logFullRequest(
      String requestUri,
      String method,
      Map<String, ?> headers,
      byte[] body) {
    logEvent(
        "onNetworkRequest",
        (JsonWriter jasonWriter) -> {
          jasonWriter.name("params").beginObject();

          jasonWriter.name("firstline").beginObject();
          jasonWriter.name("uri").value(requestUri);
          jasonWriter.name("verb").value(method);
          jasonWriter.endObject();

          writeHeaders(jasonWriter, headers);

          if (body != null) {
            jasonWriter.name("body").value(Base64Utils.encode(body));
          }

          jasonWriter.endObject();
        });
  }

  /** Log HTTP responses for debugging. */
  public final void logHttpResponse(HttpURLConnection connection, int statusCode) {
    if (!isDebugActive()) {
      return;
    }

    // Header fields are copied the same way as request properties, and a null map leaves out the
    // headers array.
    logResponse(
        connection.getHeaderFields() == null
            ? null
            : new HashMap<>(connection.getHeaderFields()),
        statusCode);

    // log errors for status code != success
    if (statusCode >= 200 && statusCode < 300) {
      return;
    }

    // If reading the status message throws, the failure is noted and the error event is still
    // logged with a null message.
    String errorMessage = null;
    try {
      errorMessage = connection.getResponseMessage();
    } catch (IOException e) {
      AdLog.info(
          "Can not get error message from error HttpURLConnection\n" + e.getMessage());
    }
    logRequestError(errorMessage);
  }

  /**
   * Serializes an event with timestamp, name and components, lets the body writer add its part and
   * logs the result.
   */
  public final void logEvent(String id, EventBodyWriter bodyWriter) {
    StringWriter out = new StringWriter();
    JsonWriter jsonWriter = new JsonWriter(out);

    try {
      jsonWriter.beginObject();
      jsonWriter.name("timestamp").value(clock.currentTimeMillis());
      jsonWriter.name("event").value(id);
      jsonWriter.name("components").beginArray();

      for (String component : components) {
        jsonWriter.value(component);
      }
      jsonWriter.endArray();
      bodyWriter.write(jsonWriter);
      jsonWriter.endObject();
      jsonWriter.flush();
      jsonWriter.close();
    } catch (IOException io) {
      // On a write failure, the partially built text is still passed to logLongMessage below.
      AdLog.error("unable to log", io);
    }
    logLongMessage(out.toString());
  }

  public static void writeHeaders(JsonWriter jasonWriter, Map<String, ?> headers)
      throws IOException {
    if (headers == null) {
      return;
    }
    jasonWriter.name("headers").beginArray();
    for (Map.Entry<String, ?> header : headers.entrySet()) {
      final String headerKey = header.getKey();
      if (excludedHeaders.contains(headerKey)) {
        continue;
      }
      // A list value yields one name/value object per element, so a header with two values appears
      // twice.
      if (header.getValue() instanceof List) {
        for (String entry : (List<String>) header.getValue()) {
          jasonWriter.beginObject();
          jasonWriter.name("name").value(headerKey);
          jasonWriter.name("value").value(entry);
          jasonWriter.endObject();
        }
      } else if (header.getValue() instanceof String) {
        jasonWriter.beginObject();
        jasonWriter.name("name").value(headerKey);
        jasonWriter.name("value").value((String) header.getValue());
        jasonWriter.endObject();
      } else {
        // Any other value type stops the loop, so the remaining headers are skipped, but the array
        // is still closed below.
        AdLog.warn(
            "Connection headers should be either Map<String, String> or Map<String, List<String>>");
        break;
      }
    }
    jasonWriter.endArray();
  }

  public static void enableDebugLogging(boolean enable) {
    synchronized (lock) {
      debugOverride = true;
      debugEnabled = enable;
    }
  }

  public static void disableDebugLogging() {
    synchronized (lock) {
      debugOverride = false;
      debugEnabled = false;
      AdLog.info("Ad debug logging enablement is out of date.");
    }
  }

  /**
   * Reports only whether an explicit setting was made, not whether logging is on; isDebugActive
   * answers that.
   */
  public static boolean isDebugOverridden() {
    synchronized (lock) {
      return debugOverride;
    }
  }

  /**
   * Returns false when the CHECK_DEVELOPMENT_SETTINGS flag is off or when reading the global
   * setting throws. Otherwise it returns true for any nonzero value, with 0 used when the setting
   * is absent.
   */
  public static boolean isDevelopmentSettingsEnabled(Context context) {
    if (!(Boolean) DebugFlags.CHECK_DEVELOPMENT_SETTINGS.get()) {
      return false;
    }

    try {
      return Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0)
          != 0;
    } catch (Exception e) {
      AdLog.error("Fail to determine debug setting.", e);
      return false;
    }
  }

  /* Debug logging is active only when it was explicitly enabled. */
  public static boolean isDebugActive() {
    synchronized (lock) {
      return debugOverride && debugEnabled;
    }
  }

  /** Logs the message in chunks of 4000 characters between begin and finish markers. */
  public static synchronized void logLongMessage(String body) {
    // The method is synchronized on the class, so the BEGIN, CONTENT and FINISH lines of two
    // concurrent calls to it do not interleave.
    AdLog.debug("GMA Debug BEGIN");

    // Steps by 4000 and clips the last chunk: a 9000-character body gives chunks 0-4000, 4000-8000
    // and 8000-9000.
    for (int i = 0; i < body.length(); i += 4000) {
      AdLog.debug("GMA Debug CONTENT " + body.substring(i, Math.min(i + 4000, body.length())));
    }

    AdLog.debug("GMA Debug FINISH");
  }
}
