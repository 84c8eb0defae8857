// Stand-in for the services app's flag content provider (and its settings provider, which has the
// same form): serves its key/value rows to any query as the columns "key" and "value". Rows are
// written through insert (the ContentValues "key" and "value"; an existing key is replaced), which
// notifies the URI it was given.
package servicesapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;
import java.util.TreeMap;

public final class FlagProvider extends ContentProvider {
    public final Map<String, String> rows = new TreeMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
        for (Map.Entry<String, String> row : rows.entrySet()) {
            cursor.addRow(new Object[] {row.getKey(), row.getValue()});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        synchronized (this) {
            rows.put(values.getAsString("key"), values.getAsString("value"));
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
