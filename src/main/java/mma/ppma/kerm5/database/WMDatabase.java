/*
 * Holds one lazily built Room database, the file wm-mods.db at schema version 1 with the WMEntity
 * table, and hands out its WMDao. allowMainThreadQueries lets the DAO be called from the UI
 * thread, as the activity does.
 */
package mma.ppma.kerm5.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities=
{WMEntity.class}, version=1)
public abstract class WMDatabase extends RoomDatabase {
    public abstract WMDao wmDAO();
    private static volatile WMDatabase database;
    public static WMDatabase getInstance(Context context) {
        if (database == null) {
            database = buildDatabaseInstance(context);
        }
        return database;
    }
    private static WMDatabase buildDatabaseInstance(Context context) {
        return Room.databaseBuilder(context, WMDatabase.class, "wm-mods.db").allowMainThreadQueries().build();
    }
}
