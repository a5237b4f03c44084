/*
 * Persists view profiles in one SQLite table through the supplied helper. save writes a row with
 * bound arguments, load reads every row back in _id order, and clear empties the table. Each call
 * opens the database through the helper, so an instance holds no state beyond that helper.
 */
package bellebex.profile;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import bellebex.database.ViewProfile;

import static bellebex.database.ViewProfileOpenHelper.TABLE;

/**
 * Stores one profile a view; a view's newer profile replaces its older one.
 */
public class ProfileUtil {
    private final SQLiteOpenHelper db;

    public ProfileUtil(SQLiteOpenHelper db) {
        this.db = db;
    }

    public void clear() {
        db.getWritableDatabase().execSQL("DELETE FROM " + TABLE);
    }

    /**
     * INSERT OR REPLACE deletes any existing row that clashes with a unique constraint of TABLE
     * and then inserts this one. _id is not bound here, so the database assigns it.
     */
    public void save(ViewProfile profile) {
        db.getWritableDatabase().execSQL("INSERT OR REPLACE INTO " + TABLE
                + " (view_hashcode, measure_duration, layout_duration, draw_duration) VALUES (?, ?, ?, ?)",
                new Object[]{profile.viewHashcode(), profile.measureDuration(), profile.layoutDuration(),
                        profile.drawDuration()});
    }

    public List<ViewProfile> load() {
        List<ViewProfile> profiles = new ArrayList<>();
        // The column indexes read in the loop below follow this SELECT list, so the two must
        // change together.
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT _id, view_hashcode, measure_duration,"
                + " layout_duration, draw_duration FROM " + TABLE + " ORDER BY _id", null);
        try {
            while (cursor.moveToNext()) {
                profiles.add(ViewProfile.create(cursor.getLong(0), cursor.getString(1), cursor.getLong(2),
                        cursor.getLong(3), cursor.getLong(4)));
            }
        } finally {
            // Closing in finally releases the cursor even when ViewProfile.create throws. An empty
            // table yields an empty list.
            cursor.close();
        }
        return profiles;
    }
}
