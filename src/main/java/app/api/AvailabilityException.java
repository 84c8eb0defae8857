/*
 * Builds an exception message from a map of API keys to connection results: a none-available or
 * some-unavailable prefix, then one "name: result" entry per key joined with semicolons.
 */
package app.api;

import android.text.TextUtils;

import app.api.internal.ApiKey;
import app.collection.SmallLinkedMap;
import app.common.Preconditions;

import zenririx.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Exception that lists the connection result of each queried API when some or all of them are unavailable.
 */
public class AvailabilityException extends Exception {
  public final SmallLinkedMap<ApiKey<?>, ConnectionResult> connectionResults;

  public AvailabilityException(SmallLinkedMap<ApiKey<?>, ConnectionResult> connectionResults) {
    this.connectionResults = connectionResults;
  }

  @Override
  public String getMessage() {
    boolean allTrue = true;
    List<String> results = new ArrayList<>();
    for (final ApiKey<?> apiKey : connectionResults.keySet()) {
      final ConnectionResult result =
          Preconditions.checkNotNullRef(connectionResults.get(apiKey));
      // Stays true only while every result so far has failed, so one success and one failure give
      // the some-unavailable text; an empty map keeps it true.
      allTrue &= !result.isSuccess();
      final String name = apiKey.getApiName();
      final String resultAsString = String.valueOf(result);
      results.add(name
          + ": "
          + resultAsString);
    }
    return (allTrue ? "None of the queried APIs are available. " : "Some of the queried APIs are unavailable. ") + TextUtils
        .join("; ", results);
  }
}
