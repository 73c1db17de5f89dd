package com.tuya.smart.encrypteddb

import androidx.sqlite.db.SupportSQLiteOpenHelper
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook

class TYRoomEncryptFactory(private val encrypt: String) : SupportSQLiteOpenHelper.Factory {

    private val passphrase = SQLiteDatabase.getBytes(encrypt.toCharArray())

    private val hook = object : SQLiteDatabaseHook {
        // Nothing needs to run before the key is applied.
        override fun preKey(database: SQLiteDatabase?) {
        }

        // Turn on SQLCipher's memory wiping once the key has been applied
        override fun postKey(database: SQLiteDatabase?) {
            database!!.rawExecSQL("PRAGMA cipher_memory_security = ON")
        }
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return TYSupportOpenHelper(configuration, passphrase, hook, true)
    }

}
