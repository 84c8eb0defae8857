/*
 * Holds the measurement service's per-app data in one SQLite file; every public read and write
 * goes through getWritableDatabase, which asserts the executor thread. getAppRecord makes an app's
 * row on first use, and storeConsent relies on that before it updates. User attributes and
 * conditional properties are keyed by app and name, so storing the same name replaces the old row.
 * Raw events have no key: readEvents returns them in rowid order and deleteEvents removes them up
 * to a rowid. Helper creates all six tables on first open, at schema version 1.
 */
package app.analytics2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Parcel;

import app.ads.GeneratedMessageBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The measurement service's SQLite store, one row set per app: the app record and its remote config
 * ("apps"), default event parameters, user attributes, conditional user properties (kept as their
 * parcels), logged events and consent. Read and written on the worker only.
 */
public final class ConfigDatabase extends InitializableComponent {
    /**
     * Helper opens this file name, so the tables live in the app's database directory under it.
     */
    public static final String DATABASE_NAME = "app_measurement_service.db";
    public final Helper helper;

    public ConfigDatabase(AppContext service) {
        super(service);
        this.helper = new Helper(service.getContext());
    }

    @Override
    public final boolean onInitialize() {
        // Returning false here is all the shown code does when initializing; the database file
        // itself is opened on first use through the helper.
        return false;
    }

    /**
     * SQLiteOpenHelper caches the opened database, so after the first call this returns the same
     * connection, on the executor thread only.
     */
    public final SQLiteDatabase getWritableDatabase() {
        assertOnExecutor();
        return helper.getWritableDatabase();
    }

    /** The app's instance id and consent; the row is made, with a new instance id, on first use. */
    public final AppRecord getAppRecord(String appId) {
        assertOnExecutor();
        checkInitialized();
        SQLiteDatabase db = getWritableDatabase();
        try (Cursor cursor = db.query("apps", new String[] {"app_instance_id", "consent_state"},
                "app_id=?", new String[] {appId}, null, null, null)) {
            // Only the first row is read; app_id is the primary key, so there can be at most one.
            if (cursor.moveToFirst()) {
                return new AppRecord(appId, cursor.getString(0), cursor.getString(1));
            }
        }
        // The 16 random bytes form a positive 128-bit number printed as hex and zero-padded to 32
        // digits; for example, a number whose top byte is 0x0f prints as "0f" followed by 30 more
        // digits.
        String instanceId = String.format("%032x", new java.math.BigInteger(1, longBytes()));
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("app_instance_id", instanceId);
        // CONFLICT_IGNORE leaves an existing row untouched instead of failing.
        db.insertWithOnConflict("apps", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        return new AppRecord(appId, instanceId, null);
    }

    private byte[] longBytes() {
        byte[] bytes = new byte[16];
        new java.security.SecureRandom().nextBytes(bytes);
        return bytes;
    }

    public final void storeConsent(String appId, String consentState) {
        // This makes sure the app's row exists, since update changes no row when app_id is absent.
        getAppRecord(appId);
        ContentValues values = new ContentValues();
        values.put("consent_state", consentState);
        getWritableDatabase().update("apps", values, "app_id=?", new String[] {appId});
    }

    /** The app's user attributes, all of them. */
    public final List<EventEntry> lookup(String appId) {
        return fetch(appId, null, null);
    }

    /** The app's user attributes of an origin (any when null) whose names start with a prefix. */
    public final List<EventEntry> fetch(String appId, String origin, String prefix) {
        assertOnExecutor();
        checkInitialized();
        List<String> args = new ArrayList<>();
        args.add(appId);
        StringBuilder where = new StringBuilder("app_id=?");
        if (origin != null) {
            where.append(" AND origin=?");
            args.add(origin);
        }
        // An empty prefix, like null, adds no name condition, so all names match.
        if (prefix != null && !prefix.isEmpty()) {
            where.append(" AND substr(name, 1, ?)=?");
            // Example: the prefix "ab" adds substr(name, 1, 2)='ab', which matches "abc" but not
            // "xab".
            args.add(Integer.toString(prefix.length()));
            args.add(prefix);
        }
        List<EventEntry> result = new ArrayList<>();
        // The rows come back in rowid order, capped at 1000.
        try (Cursor cursor = getWritableDatabase().query("user_attributes",
                new String[] {"origin", "name", "set_timestamp", "value"}, where.toString(),
                args.toArray(new String[0]), null, null, "rowid", "1000")) {
            while (cursor.moveToNext()) {
                Object value = readValue(cursor, 3);
                // readValue gives null for a NULL or blob cell, so such attributes are left out of
                // the result.
                if (value != null) {
                    result.add(new EventEntry(appId, cursor.getString(0), cursor.getString(1), cursor.getLong(2), value));
                }
            }
        } catch (SQLiteException e) {
            service.getLogger().getErrorLogger().log("Error querying user properties. appId", AnalyticsLogger.wrapSensitive(appId), e);
        }
        return result;
    }

    public final void storeUserAttribute(String appId, UserAttributeParcel attribute) {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("origin", attribute.origin);
        values.put("name", attribute.name);
        values.put("set_timestamp", attribute.timestamp);
        // The value column has BLOB affinity, so SQLite stores the value without conversion, and
        // readValue gets back a long, double or string as it was written.
        putValue(values, "value", attribute.getValue());
        // The key on (app_id, name) makes CONFLICT_REPLACE overwrite an attribute of the same name
        // rather than add a second row.
        getWritableDatabase().insertWithOnConflict("user_attributes", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public final void deleteUserAttribute(String appId, String name) {
        getWritableDatabase().delete("user_attributes", "app_id=? AND name=?", new String[] {appId, name});
    }

    /** The app's conditional user properties of an origin (any when null) and name (any when null). */
    public final List<UserPropertyParcel> query(String appId, String origin, String name) {
        assertOnExecutor();
        checkInitialized();
        List<String> args = new ArrayList<>();
        args.add(appId);
        StringBuilder where = new StringBuilder("app_id=?");
        if (origin != null) {
            where.append(" AND origin=?");
            args.add(origin);
        }
        if (name != null) {
            where.append(" AND name=?");
            args.add(name);
        }
        List<UserPropertyParcel> result = new ArrayList<>();
        try (Cursor cursor = getWritableDatabase().query("conditional_properties", new String[] {"property"},
                where.toString(), args.toArray(new String[0]), null, null, "rowid", "1000")) {
            while (cursor.moveToNext()) {
                Parcel parcel = Parcel.obtain();
                try {
                    byte[] bytes = cursor.getBlob(0);
                    parcel.unmarshall(bytes, 0, bytes.length);
                    parcel.setDataPosition(0);
                    // Each row's blob is the parcel storeConditionalProperty marshalled, rewound
                    // to position 0 before it is read.
                    result.add(UserPropertyParcel.CREATOR.createFromParcel(parcel));
                } finally {
                    parcel.recycle();
                }
            }
        } catch (SQLiteException e) {
            service.getLogger().getErrorLogger().log("Error querying conditional user properties. appId", AnalyticsLogger.wrapSensitive(appId), e);
        }
        return result;
    }

    public final void storeConditionalProperty(UserPropertyParcel property) {
        Parcel parcel = Parcel.obtain();
        byte[] bytes;
        try {
            property.writeToParcel(parcel, 0);
            bytes = parcel.marshall();
        } finally {
            parcel.recycle();
        }
        ContentValues values = new ContentValues();
        values.put("app_id", property.name);
        values.put("origin", property.origin);
        values.put("name", property.value.name);
        values.put("active", property.active ? 1 : 0);
        values.put("trigger_event_name", property.triggerEventName);
        values.put("property", bytes);
        // The key on (app_id, name) means a property with the same key replaces the stored one.
        getWritableDatabase().insertWithOnConflict("conditional_properties", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public final void deleteConditionalProperty(String appId, String name) {
        getWritableDatabase().delete("conditional_properties", "app_id=? AND name=?", new String[] {appId, name});
    }

    /** Keeps a logged event with its parameters (a marshalled bundle). */
    public final void storeEvent(String appId, EventParcel event) {
        Parcel parcel = Parcel.obtain();
        byte[] bytes;
        try {
            // A null params field is stored as an empty bundle, so readEvents always finds a
            // bundle to read.
            parcel.writeBundle(event.params == null ? new Bundle() : event.params.copyBundle());
            bytes = parcel.marshall();
        } finally {
            parcel.recycle();
        }
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("name", event.name);
        values.put("origin", event.origin);
        values.put("timestamp", event.timestamp);
        values.put("data", bytes);
        // insert returns -1 on failure instead of throwing, and the event is then only logged as
        // lost.
        if (getWritableDatabase().insert("raw_events", null, values) == -1L) {
            service.getLogger().getErrorLogger().log("Failed to insert raw event (got -1). appId", AnalyticsLogger.wrapSensitive(appId));
        }
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else {
            // Any value that is not a Long or a Double is cast to String; a null value stores SQL
            // NULL.
            values.put(column, (String) value);
        }
    }

    private static Object readValue(Cursor cursor, int column) {
        switch (cursor.getType(column)) {
            case Cursor.FIELD_TYPE_INTEGER:
                return cursor.getLong(column);
            case Cursor.FIELD_TYPE_FLOAT:
                return cursor.getDouble(column);
            case Cursor.FIELD_TYPE_STRING:
                return cursor.getString(column);
            // Blob and NULL cells fall here.
            default:
                return null;
        }
    }

    /** The app's stored events, oldest first, at most max of them. */
    public final List<EventRow> readEvents(String appId, int max) {
        assertOnExecutor();
        checkInitialized();
        List<EventRow> rows = new ArrayList<>();
        // The rowid order and the limit of max give the oldest max events; rowid is selected so a
        // caller can pass the last one to deleteEvents.
        try (Cursor cursor = getWritableDatabase().query("raw_events",
                new String[] {"rowid", "name", "origin", "timestamp", "data"}, "app_id=?", new String[] {appId},
                null, null, "rowid", Integer.toString(max))) {
            while (cursor.moveToNext()) {
                Parcel parcel = Parcel.obtain();
                try {
                    byte[] bytes = cursor.getBlob(4);
                    parcel.unmarshall(bytes, 0, bytes.length);
                    parcel.setDataPosition(0);
                    rows.add(new EventRow(cursor.getLong(0), new EventParcel(cursor.getString(1),
                            new EventParams(parcel.readBundle(getClass().getClassLoader())), cursor.getString(2),
                            cursor.getLong(3))));
                } finally {
                    parcel.recycle();
                }
            }
        }
        return rows;
    }

    /** Deletes the app's stored events up to and including a row id. */
    public final void deleteEvents(String appId, long lastRowId) {
        // Example: if readEvents returned rows 3 to 7, deleteEvents(appId, 7) removes those rows
        // and any older rows of the app.
        getWritableDatabase().delete("raw_events", "app_id=? AND rowid<=?", new String[] {appId, Long.toString(lastRowId)});
    }

    /** Deletes what is stored for the app: its events, user attributes, conditional properties and default parameters. */
    public final void deleteAppData(String appId) {
        SQLiteDatabase db = getWritableDatabase();
        // The apps row and config_tags are not in this list, so the app's instance id, consent and
        // tags remain.
        for (String table : new String[] {"raw_events", "user_attributes", "conditional_properties", "default_event_params"}) {
            db.delete(table, "app_id=?", new String[] {appId});
        }
    }

    /** A stored event with its row id. */
    public static final class EventRow {
        public final long rowId;
        public final EventParcel event;

        public EventRow(long rowId, EventParcel event) {
            this.rowId = rowId;
            this.event = event;
        }
    }

    /** Replaces the app's stored config tags (those of its latest remote config). */
    public final void storeTags(String appId, List<? extends GeneratedMessageBase> tags) {
        assertOnExecutor();
        checkInitialized();
        SQLiteDatabase db = getWritableDatabase();
        // The delete and inserts run in one transaction, so if any insert throws, endTransaction
        // rolls back and the old tags stay.
        db.beginTransaction();
        try {
            db.delete("config_tags", "app_id=?", new String[] {appId});
            for (GeneratedMessageBase tag : tags) {
                ContentValues values = new ContentValues();
                values.put("app_id", appId);
                values.put("tag", tag.toByteArray());
                db.insert("config_tags", null, values);
            }
            // Without this mark, endTransaction in finally rolls the whole replacement back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Opens the database file and makes its tables. */
    public static final class Helper extends SQLiteOpenHelper {
        public Helper(Context context) {
            // The version is 1 with no factory, so onCreate runs when the file is new and
            // onUpgrade is never reached at this version.
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // IF NOT EXISTS lets these statements run against a file that already has some of the
            // tables without failing.
            db.execSQL("CREATE TABLE IF NOT EXISTS apps (app_id TEXT PRIMARY KEY NOT NULL, app_instance_id TEXT,"
                    + " consent_state TEXT, remote_config BLOB, config_last_modified_time TEXT, e_tag TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS default_event_params (app_id TEXT PRIMARY KEY NOT NULL, parameters BLOB NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS user_attributes (app_id TEXT NOT NULL, origin TEXT, name TEXT NOT NULL,"
                    + " set_timestamp INTEGER NOT NULL, value BLOB, PRIMARY KEY (app_id, name))");
            db.execSQL("CREATE TABLE IF NOT EXISTS conditional_properties (app_id TEXT NOT NULL, origin TEXT, name TEXT NOT NULL,"
                    + " active INTEGER NOT NULL, trigger_event_name TEXT, property BLOB NOT NULL, PRIMARY KEY (app_id, name))");
            // raw_events has no primary key, so duplicate events are all kept, and its implicit
            // rowid gives their order.
            db.execSQL("CREATE TABLE IF NOT EXISTS raw_events (app_id TEXT NOT NULL, name TEXT NOT NULL, origin TEXT,"
                    + " timestamp INTEGER NOT NULL, data BLOB NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS config_tags (app_id TEXT NOT NULL, tag BLOB NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
