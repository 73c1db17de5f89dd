/*
 * Room database holding Server rows, with one lazily built instance kept for the whole process and
 * stored in a file named app_database.
 */
package com.brirador.user.server

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Server::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun serverDao(): ServerDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): AppDatabase {
            // Building from the application context keeps the cached instance from holding an
            // activity, and @Synchronized stops concurrent first calls from building two
            // databases.
            return instance ?: Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "app_database"
            ).build().apply {
                instance = this
            }
        }
    }

}
