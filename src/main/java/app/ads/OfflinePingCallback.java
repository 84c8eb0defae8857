package app.ads;

import android.database.sqlite.SQLiteDatabase;

/**
 * Calls the given function with the database. Logs any exceptions that are thrown by the future.
 */
public final class OfflinePingCallback implements ResultListener {

  public final ObjectEncoder callback;

  public OfflinePingCallback(DatabaseTask config, ObjectEncoder callback) {
    this.callback = callback;
  }

  @Override
  public void onFailure(Throwable throwable) {
    AdLog.info("Failed to get offline buffered ping database: " + throwable.getMessage());
  }

  /**
   * Exceptions from the callback are logged and swallowed, so they never reach the caller of the
   * future.
   */
  @Override
  public void onSuccess(Object input) {
    SQLiteDatabase db = (SQLiteDatabase) input;
    try {
      callback.encode(db);
    } catch (Exception e) {
      AdLog.info("Error executing function on offline buffered ping database: " + e.getMessage());
    }
  }
}
