/*
 * Moves events left in an older SQLite event database into the current API queue. The constructor
 * finds the database through a hash stored in shared preferences and opens it only if the file
 * exists. migrate then reads the config table into the instance fields, turns each events row into
 * a request map, enqueues it through AnalyticsCore's API manager and deletes that row. The config
 * fields must be filled before the events loop, since every event copies its user ID from them.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OfflineEventsMigrator {
    public static final SdkLogger log = SdkLogger.create("OfflineEventsMigrator");

    public Context context;

    public SQLiteDatabase db;
    public String dbPath = "";

    /**
     * Filled by migrate from the config table; when there are several rows, the last row read
     * wins.
     */
    public String configKey,
            androidId,
            aifa,
            hashKey,
            apiKeyValue,
            appVersion,
            platformName,
            appName,
            aifaUserId;

    public OfflineEventsMigrator(Context context) {
        this.context = context;

        SharedPreferences apsalarAppPrefs = context.getSharedPreferences("ApsalarAppPrefs", Context.MODE_PRIVATE);

        try {
            // The file name ends with the hash saved in preferences.
            File dbFile = context.getDatabasePath("Apsalar.sqlite_" + apsalarAppPrefs.getString("HASH", ""));
            if (dbFile.exists()) {
                dbPath = dbFile.getPath();
                db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
            }
        } catch (Exception e) {
            // Any failure here is logged and leaves db null, so migrate only logs that no database
            // was found.
            log.logErrorWithException("Error in OfflineEventsMigrator", e);
        }
    }

    /**
     * Does nothing when no database was opened; otherwise closes it and removes the file through
     * the context.
     */
    public void deleteOldDatabase() {
        if (db != null) {
            if (db.isOpen()) {
                db.close();
            }
            context.deleteDatabase(dbPath);
        }
    }

    public void migrate() {
        if (db != null) {
            // Config columns are read by position (0 and 5 through 12), so the table layout must
            // match those indexes.
            Cursor cursor = db.rawQuery("SELECT * FROM config", null);
            if (cursor != null && cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    configKey = cursor.getString(0);
                    androidId = cursor.getString(5);
                    aifa = cursor.getString(6);
                    hashKey = cursor.getString(7);
                    apiKeyValue = cursor.getString(8);
                    appVersion = cursor.getString(9);
                    platformName = cursor.getString(10);
                    appName = cursor.getString(11);
                    aifaUserId = cursor.getString(12);
                }
                cursor.close();
                cursor = db.rawQuery("SELECT * FROM events", null);
                if (cursor != null && cursor.getCount() != 0) {
                    // Type codes of the old rows; a row with any other code gets no __TYPE__ entry
                    // but goes through the rest of the mapping.
                    final int EVENT_TYPE_SESSSION_START = 1;
                    final int EVENT_TYPE_COLLECT_DATA = 3;
                    final int EVENT_TYPE_RESOLVE = 5;

                    int count = 0;
                    while (cursor.moveToNext()) {
                        try {
                            Map<String, String> item = new HashMap<String, String>();
                            // Events columns by position: 0 id, 1 timestamp, 2 JSON payload, 3
                            // type, and 4 and 5 the optional n and e values.
                            item.put("__TIMESTAMP__", cursor.getString(1));

                            String n = cursor.getString(4);
                            if (!SdkInfo.isEmptyOrNull(n)) {
                                item.put("n", n);
                            }
                            String e = cursor.getString(5);
                            if (!SdkInfo.isEmptyOrNull(e)) {
                                item.put("e", e);
                            }

                            JSONObject offlineEvent = new JSONObject(cursor.getString(2));
                            int eventType = cursor.getInt(3);

                            if (eventType == EVENT_TYPE_SESSSION_START) {
                                item.put("__TYPE__", "SESSION_START");
                                // A session start takes its n from the payload's appName,
                                // replacing any value from column 4.
                                item.put("n", offlineEvent.getString("appName"));
                            } else if (eventType == EVENT_TYPE_COLLECT_DATA) {
                                item.put("__TYPE__", "EVENT");
                            } else if (eventType == EVENT_TYPE_RESOLVE) {
                                item.put("__TYPE__", "RESOLVE");
                            }

                            // getString throws if a key is missing, so such a row goes to the
                            // outer catch, is skipped and stays in the table.
                            item.put("s", offlineEvent.getString("sessionId"));
                            item.put("a", offlineEvent.getString("apiKey"));
                            item.put("ab", offlineEvent.getString("abi"));
                            item.put("p", offlineEvent.getString("platform"));
                            item.put("i", offlineEvent.getString("clsPackage"));
                            item.put("av", offlineEvent.getString("appVersion"));
                            item.put("sdk", offlineEvent.getString("sdkVersion"));
                            item.put("ma", offlineEvent.getString("manufacturer"));
                            item.put("br", offlineEvent.getString("brand"));
                            item.put("mo", offlineEvent.getString("model"));
                            item.put("v", offlineEvent.getString("osVersion"));
                            item.put("c", offlineEvent.getString("connType"));
                            item.put("pr", offlineEvent.getString("product"));
                            item.put("de", offlineEvent.getString("device"));

                            // When aifa is set it is sent with kind AIFA and aifaUserId as u;
                            // otherwise the kind is ANDI and u is androidId.
                            if (!SdkInfo.isEmptyOrNull(aifa)) {
                                item.put("aifa", aifa);
                                item.put("k", "AIFA");
                                item.put("u", aifaUserId);
                            } else {
                                item.put("k", "ANDI");
                                item.put("u", androidId);
                            }

                            try {
                                JSONObject data = new JSONObject(item);
                                ApiRequest apiRequest = ApiRequest.fromJson(data.toString());
                                AnalyticsCore.getInstance().getApiManager().enqueue(apiRequest);
                                // The row is deleted and counted only after enqueue returns; an
                                // IOException leaves it in place and uncounted.
                                db.delete("events", "id=" + cursor.getString(0), null);
                                count++;
                            } catch (IOException e1) {
                                log.logErrorWithException("Error in JSON serialization", e1);
                            }
                        } catch (Exception e) {
                            // Other failures, such as a missing JSON key, are logged at debug
                            // level only, and the loop moves on to the next row.
                            log.logDebug(e.getMessage());
                        }
                    }
                    cursor.close();
                    // After the loop the whole database is closed and deleted even if some rows
                    // were skipped, and the early return keeps the db.close() below from running.
                    deleteOldDatabase();
                    log.logDebug("Migrated " + count + " events!");
                    return;
                } else if (cursor != null) {
                    cursor.close();
                }
            } else if (cursor != null) {
                cursor.close();
            }
            // With no config rows or no events rows, the database is closed but its file is kept.
            db.close();
        } else {
            log.logDebug("No database found; skipping.");
        }
    }
}
