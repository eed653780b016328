/*
 * Hands out one shared Room database for the local cache, built on first use with double-checked
 * locking on the database class, so that concurrent first calls build it only once.
 */
package app.cachedb

import android.content.Context
import androidx.room.Room
import com.privetro.data.LunarLocalDatabase

/**
 * LunarLocalDatabase.Companion: the one instance of the local cache database.
 */
class LunarDatabaseCompanion {
    fun getInstance(context: Context): LunarLocalDatabase =
        LunarLocalDatabase.instance ?: synchronized(LunarLocalDatabase::class.java) {
            // This is checked again under the lock, so a thread that waited takes the instance
            // another thread just built; a missing migration wipes the tables instead of failing.
            LunarLocalDatabase.instance ?: Room.databaseBuilder(
                context.applicationContext, LunarLocalDatabase::class.java, "lunar_local_db"
            ).fallbackToDestructiveMigration(true).build().also { LunarLocalDatabase.instance = it }
        }
}
