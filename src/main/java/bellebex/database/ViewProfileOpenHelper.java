/*
 * Creates the single view_profile table in view_profile.db at schema version 1, with an
 * autoincrement _id and three integer durations. view_hashcode is NOT NULL and UNIQUE, so the
 * table holds at most one row per view hash string.
 */
package bellebex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ViewProfileOpenHelper extends SQLiteOpenHelper {
    public static final String TABLE = "view_profile";

    public ViewProfileOpenHelper(Context context) {
        super(context, "view_profile.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " view_hashcode TEXT NOT NULL UNIQUE, measure_duration INTEGER, layout_duration INTEGER,"
                + " draw_duration INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
