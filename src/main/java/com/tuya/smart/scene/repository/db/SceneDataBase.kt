/*
 * Declares the scene Room database, which holds the location and log tables and converts its list
 * columns through Converters. buildDatabase takes a value from PreferencesUtil for databaseK and
 * passes it to TYRoomEncryptFactory. That factory then opens the scene-db file as the helper
 * factory.
 */
package com.tuya.smart.scene.repository.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.encrypteddb.TYRoomEncryptFactory

/**
 * Scene database build
 *
 */
@Database(
    entities = [LocationEntity::class, LogEntity::class],
    version = 5
)
@TypeConverters(Converters::class)
abstract class SceneDataBase : RoomDatabase() {

    /**
     * FT表的DAO
     */
    abstract fun sceneFtsDao(): SceneFstDao

    /**
     * 地址表的DAO
     */
    abstract fun locationFstDao(): LocationFstDao

    /**
     * 日志表的DAO
     */
    abstract fun logFstDao(): LogFstDao

    companion object {
        private const val databaseName = "scene-db"
        private const val databaseK = "scene-dbPlaintextK"

        /**
         * Each call builds a new instance. With fallbackToDestructiveMigration and no migrations
         * added, opening a file from an older schema version drops and recreates the tables, which
         * loses stored locations and logs.
         */
        fun buildDatabase(context: Context): SceneDataBase {
            val globalPrefrencesKey = PreferencesUtil.getGlobalPrefrencesKey(databaseK)
            val encryptFactory = TYRoomEncryptFactory(globalPrefrencesKey)
            return Room.databaseBuilder(context, SceneDataBase::class.java, databaseName)
                .openHelperFactory(encryptFactory)
                .fallbackToDestructiveMigration().build()
        }
    }
}
