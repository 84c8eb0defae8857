/*
 * Each item is marshalled from its Parcelable into a blob row tagged with a type code. takeBatch
 * reads rows in _id order, rebuilds each one with the CREATOR of its type, and deletes every row
 * it read. A SQLiteException sets disabled, and from then on store and takeBatch refuse until
 * reset or resetStorage clears the flag. Storing, reading and deleting all assert they run on the
 * engine's worker.
 */
package app.analytics2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine's local store of what it could not hand to the measurement service yet: events, user
 * properties and conditional user properties, kept in order in a small database and taken out in
 * batches when the service is bound (MeasurementServiceClient.drainAndSend).
 */
public final class RemoteConfigManager extends InitializableComponent2 {
    public static final String DATABASE = "google_app_measurement_local.db";
    /**
     * These codes are written into each row and choose the CREATOR that rebuilds it, so rows
     * already stored depend on their values staying fixed.
     */
    public static final int TYPE_EVENT = 0;
    public static final int TYPE_USER_PROPERTY = 1;
    public static final int TYPE_CONDITIONAL_PROPERTY = 2;
    /**
     * Once the table holds this many rows, store refuses new items with a warning; old rows are
     * not evicted.
     */
    public static final int MAX_ROWS = 100000;
    public final SQLiteOpenHelper helper;
    public boolean disabled;

    public RemoteConfigManager(MeasurementManager2 module) {
        super(module);
        Context context = module.getContext();
        // The schema is at version 1 with an empty onUpgrade, so the table is created only by
        // onCreate.
        this.helper = new SQLiteOpenHelper(context, DATABASE, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER NOT NULL, entry BLOB NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public final boolean shouldDefer() {
        return false;
    }

    /**
     * Stores the event; the result is true only when a row was inserted.
     */
    public final boolean isEventStorable(EventParcel event) {
        return store(TYPE_EVENT, event);
    }

    public final boolean storeUserProperty(UserAttributeParcel property) {
        return store(TYPE_USER_PROPERTY, property);
    }

    public final boolean storeConditionalProperty(UserPropertyParcel property) {
        return store(TYPE_CONDITIONAL_PROPERTY, property);
    }

    private boolean store(int type, Parcelable item) {
        assertOnExecutor();
        // While disabled, every store call returns false without opening the database.
        if (disabled) {
            return false;
        }
        Parcel parcel = Parcel.obtain();
        byte[] bytes;
        // The parcel is recycled in finally, even when writeToParcel or marshall throws.
        try {
            item.writeToParcel(parcel, 0);
            bytes = parcel.marshall();
        } finally {
            parcel.recycle();
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // The row count is checked before each insert. For example, at 100000 rows the item is
            // refused and the data is lost.
            if (android.database.DatabaseUtils.queryNumEntries(db, "messages") >= MAX_ROWS) {
                module.getLogger().getWarnLogger().log("Data loss, local db full");
                return false;
            }
            ContentValues values = new ContentValues();
            values.put("type", type);
            values.put("entry", bytes);
            // A failed insert returns -1, which gives false without disabling the store; only a
            // SQLiteException disables it.
            return db.insert("messages", null, values) != -1;
        } catch (SQLiteException e) {
            module.getLogger().getErrorLogger().log("Error writing entry to local database", e);
            disabled = true;
            return false;
        }
    }

    /**
     * Takes up to max stored entries out of the store, oldest first.
     */
    public final List takeBatch(int max) {
        assertOnExecutor();
        if (disabled) {
            return null;
        }
        List result = new ArrayList();
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            long lastId = -1;
            // Ascending _id with a limit of max gives the oldest entries first. For example, max 3
            // over rows 5 to 9 reads rows 5, 6 and 7.
            Cursor cursor = db.query("messages", new String[] {"_id", "type", "entry"}, null, null, null, null, "_id ASC", Integer.toString(max));
            try {
                while (cursor.moveToNext()) {
                    // lastId follows every row read, including ones that fail to parse or have an
                    // unknown type. The delete below therefore removes those rows too, and they
                    // are never retried.
                    lastId = cursor.getLong(0);
                    byte[] bytes = cursor.getBlob(2);
                    Parcel parcel = Parcel.obtain();
                    try {
                        parcel.unmarshall(bytes, 0, bytes.length);
                        // Resetting the position after unmarshall is needed so that
                        // createFromParcel reads from the start of the data.
                        parcel.setDataPosition(0);
                        AbstractSafeParcelable item;
                        switch (cursor.getInt(1)) {
                            case TYPE_EVENT:
                                item = EventParcel.CREATOR.createFromParcel(parcel);
                                break;
                            case TYPE_USER_PROPERTY:
                                item = UserAttributeParcel.CREATOR.createFromParcel(parcel);
                                break;
                            case TYPE_CONDITIONAL_PROPERTY:
                                item = UserPropertyParcel.CREATOR.createFromParcel(parcel);
                                break;
                            default:
                                module.getLogger().getWarnLogger().log("Unknown record type in local database");
                                item = null;
                        }
                        if (item != null) {
                            result.add(item);
                        }
                    } catch (RuntimeException e) {
                        module.getLogger().getErrorLogger().log("Failed to load entry from local database", e);
                    } finally {
                        parcel.recycle();
                    }
                }
            } finally {
                cursor.close();
            }
            // lastId stays -1 when no row was read, so nothing is deleted. In the example of rows
            // 5 to 7, the rows with _id <= 7 are deleted.
            if (lastId >= 0) {
                db.delete("messages", "_id <= ?", new String[] {Long.toString(lastId)});
            }
        } catch (SQLiteException e) {
            module.getLogger().getErrorLogger().log("Error reading entries from local database", e);
            disabled = true;
            return null;
        }
        return result;
    }

    public final void deleteAll() {
        assertOnExecutor();
        try {
            helper.getWritableDatabase().delete("messages", null, null);
        } catch (SQLiteException e) {
            module.getLogger().getErrorLogger().log("Error resetting local analytics data", e);
        }
    }

    /**
     * After the app id changed: nothing stored for the old one is sent.
     */
    public final void reset() {
        // A failing deleteAll is only logged, yet the store is enabled again regardless.
        deleteAll();
        disabled = false;
    }

    /**
     * Lets the store be used again after a failure disabled it.
     */
    public final void resetStorage() {
        disabled = false;
    }
}
