/*
 * Stand-in for SQLCipher's key hook (net.zetetic:android-database-sqlcipher; see SQLiteDatabase
 * for why it is a stand-in): told before and after a database is keyed.
 */
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
