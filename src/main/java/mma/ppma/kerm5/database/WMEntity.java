package mma.ppma.kerm5.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName="dannie")
public class WMEntity {
    /**
     * id 0 marks an unsaved row. The insert turns it into NULL so SQLite assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name="title")
    public String wmTitle;
}
