/*
 * Stand-in for SQLCipher's database class (net.zetetic:android-database-sqlcipher): SQLCipher's
 * native library is built for Android devices and cannot load on the JVM the app runs on here, so
 * this stand-in is a plain SQLite database (the platform's, through Room's support interface)
 * that is not encrypted. It offers what the app calls: turning a passphrase into its key bytes and
 * running a statement.
 */
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SQLiteDatabase {

    private final SupportSQLiteDatabase database;

    public SQLiteDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /** The passphrase as UTF-8 bytes (the key SQLCipher would use). */
    public static byte[] getBytes(char[] passphrase) {
        ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(passphrase));
        return Arrays.copyOf(buffer.array(), buffer.limit());
    }

    /** Runs one statement (a PRAGMA the plain database doesn't know is ignored by SQLite). */
    public void rawExecSQL(String sql) {
        database.query(sql).close();
    }

    public SupportSQLiteDatabase getDatabase() {
        return database;
    }
}
