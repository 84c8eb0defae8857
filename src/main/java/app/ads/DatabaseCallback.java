/*
 * Adapts a SqliteStore write into an ObjectEncoder callback: accept writes the stored request to
 * the given database and returns null.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseCallback implements ObjectEncoder {
  public final SqliteStore store;
  public final WriteRequest request;

  public DatabaseCallback(SqliteStore store, WriteRequest request) {
    this.store = store;
    this.request = request;
  }

  @Override
  public final Object accept(Object database) {
    // The argument must be an SQLiteDatabase, or the cast throws ClassCastException.
    store.write(request, (SQLiteDatabase) database);
    return null;
  }
}
