/*
 * Extends SQLiteOpenHelper for the hit store's database file at schema version 1. The table is
 * created from HitStore's SQL, and the owning store is kept on the helper.
 */
package analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the hit store's database and creates the hits2 table in it.
 */
public final class HitDatabaseHelper extends SQLiteOpenHelper {
    public final HitStore store;

    public HitDatabaseHelper(HitStore store, Context context, String databaseName) {
        // A null cursor factory keeps the platform's default cursor.
        super(context, databaseName, null, 1);
        this.store = store;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet.
        db.execSQL(HitStore.getCreateTableSql());
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
