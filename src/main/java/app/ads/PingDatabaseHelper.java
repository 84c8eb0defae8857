package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the offline buffered ping database that DatabaseTask runs its functions on. The functions
 * bring their own statements, so opening it creates no table.
 */
public class PingDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "offline_buffered_pings.db";

    public PingDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
