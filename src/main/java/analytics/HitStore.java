/*
 * Keeps analytics hits in the SQLite table hits2 inside google_analytics_v4.db, reached through
 * HitDatabaseHelper. Worker-thread callers read the hit count and the newest hit time. They load
 * the oldest hits in id order as Hit objects, with each stored query string parsed into a map, and
 * delete hits by id once they are dispatched. deleteStaleHits removes hits older than 30 days, at
 * most once per 24 hours, gated by staleHitsThrottle. To group these steps in a transaction, call
 * beginTransaction2, then setTransactionSuccessful2, then endTransaction2.
 */
package analytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import measurement.ClientManager;
import app.common.Preconditions;
import app.util.UriQueryParser;

import java.io.Closeable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class tracks and persists hits.
 */
public final class HitStore extends Component implements Closeable {

    /** Default database name. */
    private static final String DATABASE_NAME = "google_analytics_v4.db";

    /** Name of the table that holds hits. */
    private static final String HITS_TABLE = "hits2";

    /**
     * Primary Key
     * Hit create time
     * Hit url
     * Hit string
     * Hit Application ID
     */
    public static final String CREATE_HITS_TABLE = String.format(
            "CREATE TABLE IF NOT EXISTS %s ( '%s' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "'%s' INTEGER NOT NULL, '%s' TEXT NOT NULL, '%s' TEXT NOT NULL, "
                    + "'%s' INTEGER);", HITS_TABLE, "hit_id", "hit_time", "hit_url", "hit_string",
            "hit_app_id");

    /** Query for getting the max hit time. */
    public static final String MAX_HIT_TIME_QUERY = String.format("SELECT MAX(%s) FROM %s WHERE 1;",
            "hit_time", HITS_TABLE);

    /**
     * Supplies the writable SQLiteDatabase for every query here, built from the app context and
     * DATABASE_NAME.
     */
    public final HitDatabaseHelper dbHelper;
    /**
     * Records when deleteStaleHits last ran, so pruning happens at most once per 24 hours.
     */
    public final Throttle staleHitsThrottle;
    /**
     * Not read inside this class; other code reaches it through getDispatchThrottle.
     */
    public final Throttle dispatchThrottle;

    public HitStore(Analytics context) {
        super(context);
        staleHitsThrottle = new Throttle(getClock());
        dispatchThrottle = new Throttle(getClock());
        dbHelper = new HitDatabaseHelper(this, context.getAppContext(), DATABASE_NAME);
    }

    /**
     * Nothing to set up, because openDatabase opens the database when a query needs it.
     */
    @Override
    public final void onInitialize() {
    }

    /**
     * Runs a COUNT query through getHitCount, so it carries the same worker-thread and
     * initialization checks.
     */
    public final boolean isEmpty() {
        return (getHitCount() == 0);
    }

    /**
     * Logs the failure and rethrows the same SQLiteException, so callers see open errors instead
     * of getting a null database.
     */
    public final SQLiteDatabase openDatabase() {
        try {
            return dbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            logWarnParam("Error opening database", e);
            throw e;
        }
    }

    /**
     * Deletes hits that are too old from the data store. Runs at most once a day and drops
     * hits older than 30 days.
     */
    public final int deleteStaleHits() {
        ClientManager.checkWorkerThread();
        checkInitialized();
        // 86,400,000 ms is 24 hours. Inside that window the method returns 0 without touching the
        // database, so a 0 does not mean nothing was stale.
        if (!staleHitsThrottle.hasElapsed(86400000L)) {
            return 0;
        }
        // The throttle is touched before the delete, so even if the delete throws, the next
        // attempt still waits a full day.
        staleHitsThrottle.touch();
        logVerbose("Deleting stale hits (if any)");
        SQLiteDatabase db = openDatabase();
        // 2,592,000,000 ms is 30 days, computed in long. With a clock of 3,000,000,000 the cutoff
        // is 408,000,000: rows below it go, and a row at exactly 408,000,000 stays.
        int deleted = db.delete(HITS_TABLE, "hit_time < ?",
                new String[] { Long.toString(getClock().currentTimeMillis() - 2592000000L) });
        logVerboseParam("Deleted stale hits, count", deleted);
        return deleted;
    }

    /** Returns the number of hits stored. */
    public final long getHitCount() {
        ClientManager.checkWorkerThread();
        checkInitialized();
        // COUNT(*) always returns one row, so queryLong's empty-set exception does not fire here.
        return queryLong("SELECT COUNT(*) FROM hits2", null);
    }

    /**
     * Return the last hit time recorded in the store or 0 if no hit times are recorded.
     */
    public final long getLastHitTime() {
        ClientManager.checkWorkerThread();
        checkInitialized();
        return queryLongOrDefault(MAX_HIT_TIME_QUERY, null, 0);
    }

    /**
     * end the current underlying transaction
     */
    public final void endTransaction2() {
        checkInitialized();
        // Ends the transaction started by beginTransaction2. If setTransactionSuccessful2 was not
        // called first, SQLiteDatabase rolls back the work done since the begin.
        openDatabase().endTransaction();
    }

    /**
     * Remove the hit from the store
     */
    public final void deleteHit(long id) {
        ClientManager.checkWorkerThread();
        checkInitialized();
        // Wraps the single id in a one-element list so it goes through the same validation and
        // delete path as a batch.
        List<Long> ids = new ArrayList<Long>(1);
        ids.add(id);
        logVerboseParam("Deleting hit, id", id);
        deleteHits(ids);
    }

    /**
     * Deletes a list of hits from the store
     */
    public final void deleteHits(List<Long> ids) {
        Preconditions.checkNotNullRef(ids);

        ClientManager.checkWorkerThread();
        checkInitialized();

        // An empty list returns before any SQL is built, so no "hit_id in ()" clause is sent.
        if (ids.isEmpty()) {
            return;
        }
        // Inlines the ids as numbers, so [3, 7, 9] becomes "hit_id in (3,7,9)". Only Long values
        // are appended.
        StringBuilder sb = new StringBuilder("hit_id");
        sb.append(" in (");
        for (int i = 0; i < ids.size(); i++) {
            Long id = ids.get(i);
            // A null or zero id aborts the whole batch with SQLiteException before any row is
            // deleted. id == 0 compares the unboxed value.
            if (id == null || id == 0) {
                throw new SQLiteException("Invalid hit id");
            }
            if (i > 0) {
                sb.append(",");
            }
            sb.append(id);
        }
        sb.append(")");
        String whereClause = sb.toString();
        try {
            SQLiteDatabase db = openDatabase();
            logVerboseParam("Deleting dispatched hits. count", ids.size());
            int deleted = db.delete(HITS_TABLE, whereClause, null);
            // A shortfall, such as ids that were already removed, is only logged with the expected
            // count, the actual count and the clause; nothing is thrown.
            if (deleted != ids.size()) {
                logWarnParams("Deleted fewer hits then expected", ids.size(), deleted, whereClause);
            }
        } catch (SQLiteException e) {
            logErrorParam("Error deleting hits", e);
            throw e;
        }
    }

    /**
     * Close the connection with the database.
     */
    @Override
    public final void close() {
        // Errors while closing are logged and swallowed, so close() passes no SQLiteException or
        // IllegalStateException to its caller.
        try {
            dbHelper.close();
        } catch (SQLiteException e) {
            logErrorParam("Sql error closing database", e);
        } catch (IllegalStateException e) {
            logErrorParam("Error closing database", e);
        }
    }

    /**
     * Returns column 0 of the first row. A query with no rows throws SQLiteException ("Database
     * returned empty set") instead of returning a value. The finally block closes the cursor on
     * every path.
     */
    public final long queryLong(String sql, String[] params) {
        long queryResult;
        SQLiteDatabase db = openDatabase();
        Cursor c = null;
        try {
            c = db.rawQuery(sql, null);
            if (c.moveToFirst()) {
                queryResult = c.getLong(0);
            } else {
                throw new SQLiteException("Database returned empty set");
            }
        } catch (SQLiteException e) {
            logErrorParams("Database error", sql, e);
            throw e;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return queryResult;
    }

    public final Map<String, String> parseHitParameters(String hitString) {
        // Null or empty input gives a new empty map.
        if (TextUtils.isEmpty(hitString)) {
            return new HashMap<String, String>(0);
        }
        try {
            // Prefixing "?" makes the whole string the URI's query part. So "v=1&t=event" is
            // parsed as "?v=1&t=event" and its pairs are read by UriQueryParser as UTF-8.
            if (!hitString.startsWith("?")) {
                hitString = "?" + hitString;
            }
            URI uriFromHit = new URI(hitString);
            Map<String, String> params = UriQueryParser.parseQuery(uriFromHit, "UTF-8");
            return params;
        } catch (URISyntaxException e) {
            logErrorParam("Error parsing hit parameters", e);
            return new HashMap<String, String>(0);
        }
    }

    /**
     * Like queryLong, except that a query with no rows returns 0 instead of throwing. Database
     * errors are still logged and rethrown.
     */
    public final long queryLongOrDefault(String sql, String[] params, long defaultValue) {
        long queryResult;
        SQLiteDatabase db = openDatabase();
        Cursor c = null;
        try {
            c = db.rawQuery(sql, params);
            if (c.moveToFirst()) {
                queryResult = c.getLong(0);
            } else {
                queryResult = 0L;
            }
        } catch (SQLiteException e) {
            logErrorParams("Database error", sql, e);
            throw e;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return queryResult;
    }

    /**
     * Marks the open transaction so that endTransaction2 commits it instead of rolling it back.
     */
    public final void setTransactionSuccessful2() {
        checkInitialized();
        openDatabase().setTransactionSuccessful();
    }

    /**
     * Starts a transaction on the writable database. Each call needs a matching endTransaction2,
     * usually in a finally block.
     */
    public final void beginTransaction2() {
        checkInitialized();
        openDatabase().beginTransaction();
    }

    /**
     * Load the hits from the store, in the order they were added, including reconstituting hit
     * properties on the client side.
     */
    public final List<Hit> loadHits(long hitsMax) {
        // A negative limit fails here. A limit of 0 passes and becomes LIMIT 0, which loads no
        // hits.
        Preconditions.checkArgument(hitsMax >= 0);
        ClientManager.checkWorkerThread();
        checkInitialized();
        SQLiteDatabase db = openDatabase();
        Cursor cursor = null;
        try {
            // Orders by hit_id ascending, which follows insertion order under AUTOINCREMENT, and
            // caps the rows at hitsMax, so each load-and-delete cycle takes the oldest hits first.
            cursor = db.query(HITS_TABLE,
                    new String[]{"hit_id", "hit_time", "hit_string", "hit_url", "hit_app_id"},
                    null, null, null, null, String.format("%s ASC", "hit_id"),
                    Long.toString(hitsMax));
            List<Hit> hits = new ArrayList<Hit>();
            if (cursor.moveToFirst()) {
                do {
                    // Indexes 0 to 4 follow the projection above: id, time, string, url, app id.
                    // Reordering the projection means changing these reads.
                    long id = cursor.getLong(0);
                    long hitCreateTime = cursor.getLong(1);
                    String hitString = cursor.getString(2);
                    String hitUrl = cursor.getString(3);
                    int appId = cursor.getInt(4);
                    Map<String, String> hitParams = parseHitParameters(hitString);
                    // The stored URL, checked by UrlFilter.isFiltered, sets the validation flag
                    // passed to each Hit.
                    boolean hitParamsNeedValidation = UrlFilter.isFiltered(hitUrl);
                    hits.add(new Hit(this, hitParams, hitCreateTime, hitParamsNeedValidation, id,
                            appId));
                } while (cursor.moveToNext());
            }
            return hits;
        } catch (SQLiteException e) {
            logErrorParam("Error loading hits from the database", e);
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Static access to the dispatch throttle for code outside this class.
     */
    public static Throttle getDispatchThrottle(HitStore h) {
        return h.dispatchThrottle;
    }

    /**
     * Ignores its argument and returns the fixed database name.
     */
    public static String databaseNameOf(HitStore h) {
        return getDatabaseName();
    }

    /**
     * SQL that creates hits2 if it is absent. hit_app_id is the only column allowed to be NULL.
     */
    public static String getCreateTableSql() {
        return CREATE_HITS_TABLE;
    }

    public static String getDatabaseName() {
        return DATABASE_NAME;
    }
}
