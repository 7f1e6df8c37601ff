package co.meldalix.android.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import co.meldalix.android.data.db.dao.KeyValueDao
import co.meldalix.android.data.db.model.KeyValueEntity

@Database(
  entities = [KeyValueEntity::class],
  version = 1
)
@TypeConverters(Converters::class)
abstract class VlumDb : RoomDatabase() {
  /**
   * Room generates the implementation of this DAO.
   */
  abstract fun keyValueDao(): KeyValueDao

  companion object {
    private const val TAG = "VlumDb"
    @Volatile
    private var instance: VlumDb? = null

    /**
     * Double-checked locking: the volatile read skips the lock once set, and the second check
     * inside the lock stops two threads from each building a database.
     */
    fun getOrInit(appContext: Context): VlumDb = instance ?: synchronized(this) {
      instance ?: create(appContext).also { instance = it }
    }
    /**
     * Database migrations for Vlum DB
     *
     * Make sure that you test that your migrations function completely on an emulator. A failed
     * migration will halt the app from operating then the DB will be irrecoverable
     *
     * WARNING: You should never delete migrations, as this will make it so old android installs
     * won't be able to update from their local version of the DB to the next version
     */
    private val MIGRATIONS = arrayOf<Migration>()

    /**
     * Called at most once per process, through getOrInit, so every caller shares one open vlum.db.
     */
    private fun create(context: Context): VlumDb = Room.databaseBuilder(
      context,
     VlumDb::class.java,
      "vlum.db"
    )
      .addMigrations(*MIGRATIONS)

      .build()

  }
}
