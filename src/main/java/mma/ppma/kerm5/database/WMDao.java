/*
 * Declares the Room operations on the dannie table: insert or delete one WMEntity row, read every
 * row, and find a row by its title column.
 */
package mma.ppma.kerm5.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WMDao {
  @Insert
  void putEntity(WMEntity obj);
  @Delete
  void deleteEntity(WMEntity obj);
  @Query("SELECT * FROM dannie")
  List<WMEntity> getDatas();
  @Query("SELECT * FROM dannie WHERE title = :wmTitle")
  WMEntity getWMEntity(String wmTitle);
}
