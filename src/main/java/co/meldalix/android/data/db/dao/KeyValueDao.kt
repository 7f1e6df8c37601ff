/*
 * Room DAO over key_value_table, with one-shot and observed reads by key, plus an upsert.
 */
package co.meldalix.android.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.meldalix.android.data.db.model.KeyValueEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface KeyValueDao {
  @Query("select * from key_value_table where `key` = :key")
  suspend fun get(key: String): KeyValueEntity?

  @Query("select * from key_value_table where `key` = :key")
  fun getFlow(key: String): Flow<KeyValueEntity?>

  /**
   * On a conflict, the existing row is replaced instead of the insert failing.
   */
  @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
  suspend fun set(keyValue: KeyValueEntity)
}
