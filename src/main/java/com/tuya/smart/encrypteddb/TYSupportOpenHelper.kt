/*
 * Implements SupportSQLiteOpenHelper by passing every call to a framework open helper built from
 * the given configuration's context and name, with its callback wrapped in KeyedCallback. During
 * configure, the wrapper runs the optional hook's preKey and then postKey before forwarding. Every
 * other lifecycle event goes straight to the original callback. After each open, the passphrase
 * array can be zeroed in place.
 */
package com.tuya.smart.encrypteddb

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook
import java.util.Arrays

/**
 * Room's open helper for a database keyed with the passphrase: the hook hears each opening before
 * and after the key is applied. With clearPassphrase the key bytes are wiped once the database has
 * been opened.
 */
class TYSupportOpenHelper(
    configuration: SupportSQLiteOpenHelper.Configuration,
    private val passphrase: ByteArray,
    private val hook: SQLiteDatabaseHook?,
    private val clearPassphrase: Boolean
) : SupportSQLiteOpenHelper {

    /**
     * Only the context, the name and the wrapped callback are taken into the new configuration.
     * Other settings on the passed configuration are not carried over.
     */
    private val delegate: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(KeyedCallback(configuration.callback))
            .build()
    )

    private inner class KeyedCallback(private val callback: SupportSQLiteOpenHelper.Callback) :
        SupportSQLiteOpenHelper.Callback(callback.version) {

        // preKey runs before postKey, each given its own SQLiteDatabase built around db, and both
        // run before the wrapped onConfigure. With a null hook, only the callback runs.
        override fun onConfigure(db: SupportSQLiteDatabase) {
            hook?.preKey(SQLiteDatabase(db))
            hook?.postKey(SQLiteDatabase(db))
            callback.onConfigure(db)
        }

        override fun onCreate(db: SupportSQLiteDatabase) = callback.onCreate(db)

        override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
            callback.onUpgrade(db, oldVersion, newVersion)

        override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
            callback.onDowngrade(db, oldVersion, newVersion)

        override fun onOpen(db: SupportSQLiteDatabase) {
            callback.onOpen(db)
            // Runs after the wrapped onOpen returns, on every open. The array is the one the
            // caller passed in, so the caller's copy is zeroed too.
            if (clearPassphrase) Arrays.fill(passphrase, 0.toByte())
        }

        override fun onCorruption(db: SupportSQLiteDatabase) = callback.onCorruption(db)
    }

    override fun getDatabaseName(): String? = delegate.databaseName

    /**
     * Forwarded unchanged to the framework helper.
     */
    override fun setWriteAheadLoggingEnabled(enabled: Boolean) = delegate.setWriteAheadLoggingEnabled(enabled)

    override fun getWritableDatabase(): SupportSQLiteDatabase = delegate.writableDatabase

    override fun getReadableDatabase(): SupportSQLiteDatabase = delegate.readableDatabase

    override fun close() = delegate.close()
}
