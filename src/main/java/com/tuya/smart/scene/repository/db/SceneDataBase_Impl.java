/*
 * Room database over three FTS4 full-text tables holding scenes, locations and execution logs.
 * createOpenHelper hands SQLite a callback whose delegate creates, drops and validates those
 * tables and records the schema hash; RoomOpenHelper decides which of these to run when the file
 * is opened. The invalidation tracker watches the same three tables through their content shadow
 * tables, so observers learn of writes. Each DAO accessor builds its DAO lazily, once per database
 * instance. clearAllTables empties all three tables in one transaction, then checkpoints and
 * compacts the file.
 */
package com.tuya.smart.scene.repository.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SceneDataBase_Impl extends SceneDataBase {

  // Cached DAO, written only inside the synchronized block of its accessor; volatile so a thread
  // taking the unlocked fast path sees a fully built instance. The two fields below follow the
  // same rule.
  private volatile SceneFstDao _sceneFstDao;

  private volatile LocationFstDao _locationFstDao;

  private volatile LogFstDao _logFstDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; the two strings passed after the delegate are the
    // identity and legacy hashes that RoomOpenHelper compares with the one stored in
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each statement a no-op when the table is already there, so rerunning
        // creation does not fail.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `scenesFts` USING FTS4(`match_type` INTEGER NOT NULL, `owner_id` TEXT, `scene_id` TEXT, `cover_icon` TEXT, `name` TEXT, `conditions` TEXT, `display_color` TEXT, `actions` TEXT, `enabled` INTEGER NOT NULL, `bound_for_panel` INTEGER NOT NULL, `stick_on_top` INTEGER NOT NULL, `bound_for_wifi_panel` INTEGER NOT NULL, `new_local_scene` INTEGER NOT NULL DEFAULT false, `local_linkage` INTEGER NOT NULL, `arrow_icon_url` TEXT, `preconditions` TEXT, `panel_type` INTEGER NOT NULL, `disable_time` INTEGER NOT NULL, `full_data` INTEGER NOT NULL, `position` INTEGER NOT NULL, `outOfWork` INTEGER NOT NULL)");
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `locationFts` USING FTS4(`area` TEXT, `province` TEXT, `city_name` TEXT, `city_id` TEXT, `pinyin` TEXT, `country_code` TEXT NOT NULL)");
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `logsFts` USING FTS4(`action_id` TEXT, `action_entity_id` TEXT, `action_entity_name` TEXT, `execute_time` TEXT, `error_code` TEXT, `exec_status` INTEGER NOT NULL, `errorMsg` TEXT, `action_entity_url` TEXT, `action_executor` TEXT, `detail` TEXT, `relation_id` INTEGER NOT NULL, `event_id` TEXT)");
        // room_master_table is a plain table holding the schema hash for the next open's check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row, overwriting any earlier one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3af510040a31857a8506df628c996ddc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three FTS tables are dropped; room_master_table is kept, and createAllTables
        // rewrites its hash row.
        _db.execSQL("DROP TABLE IF EXISTS `scenesFts`");
        _db.execSQL("DROP TABLE IF EXISTS `locationFts`");
        _db.execSQL("DROP TABLE IF EXISTS `logsFts`");
        // mCallbacks is null when no callbacks were registered; otherwise each one is told of the
        // destructive migration in list order, with the size read once before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards first creation of the database to every registered callback, in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised on it, and callbacks run
        // last so they see a database that is already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops the FTS sync triggers before any migration runs; onPostMigrate below is empty, so
        // nothing here reinstalls them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected column names per table; FtsTableInfo equality also compares the stored create
        // statement. Tables are checked in order and the first mismatch returns, so later tables
        // are not examined.
        final HashSet<String> _columnsScenesFts = new HashSet<String>(22);
        _columnsScenesFts.add("match_type");
        _columnsScenesFts.add("owner_id");
        _columnsScenesFts.add("scene_id");
        _columnsScenesFts.add("cover_icon");
        _columnsScenesFts.add("name");
        _columnsScenesFts.add("conditions");
        _columnsScenesFts.add("display_color");
        _columnsScenesFts.add("actions");
        _columnsScenesFts.add("enabled");
        _columnsScenesFts.add("bound_for_panel");
        _columnsScenesFts.add("stick_on_top");
        _columnsScenesFts.add("bound_for_wifi_panel");
        _columnsScenesFts.add("new_local_scene");
        _columnsScenesFts.add("local_linkage");
        _columnsScenesFts.add("arrow_icon_url");
        _columnsScenesFts.add("preconditions");
        _columnsScenesFts.add("panel_type");
        _columnsScenesFts.add("disable_time");
        _columnsScenesFts.add("full_data");
        _columnsScenesFts.add("position");
        _columnsScenesFts.add("outOfWork");
        final FtsTableInfo _infoScenesFts = new FtsTableInfo("scenesFts", _columnsScenesFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `scenesFts` USING FTS4(`match_type` INTEGER NOT NULL, `owner_id` TEXT, `scene_id` TEXT, `cover_icon` TEXT, `name` TEXT, `conditions` TEXT, `display_color` TEXT, `actions` TEXT, `enabled` INTEGER NOT NULL, `bound_for_panel` INTEGER NOT NULL, `stick_on_top` INTEGER NOT NULL, `bound_for_wifi_panel` INTEGER NOT NULL, `new_local_scene` INTEGER NOT NULL DEFAULT false, `local_linkage` INTEGER NOT NULL, `arrow_icon_url` TEXT, `preconditions` TEXT, `panel_type` INTEGER NOT NULL, `disable_time` INTEGER NOT NULL, `full_data` INTEGER NOT NULL, `position` INTEGER NOT NULL, `outOfWork` INTEGER NOT NULL)");
        final FtsTableInfo _existingScenesFts = FtsTableInfo.read(_db, "scenesFts");
        if (!_infoScenesFts.equals(_existingScenesFts)) {
          // A false result carries the table, its entity class and both Expected and Found dumps,
          // and stops the open with this message.
          return new RoomOpenHelper.ValidationResult(false, "scenesFts(com.tuya.smart.scene.repository.db.SceneEntity).\n"
                  + " Expected:\n" + _infoScenesFts + "\n"
                  + " Found:\n" + _existingScenesFts);
        }
        final HashSet<String> _columnsLocationFts = new HashSet<String>(6);
        _columnsLocationFts.add("area");
        _columnsLocationFts.add("province");
        _columnsLocationFts.add("city_name");
        _columnsLocationFts.add("city_id");
        _columnsLocationFts.add("pinyin");
        _columnsLocationFts.add("country_code");
        final FtsTableInfo _infoLocationFts = new FtsTableInfo("locationFts", _columnsLocationFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `locationFts` USING FTS4(`area` TEXT, `province` TEXT, `city_name` TEXT, `city_id` TEXT, `pinyin` TEXT, `country_code` TEXT NOT NULL)");
        final FtsTableInfo _existingLocationFts = FtsTableInfo.read(_db, "locationFts");
        if (!_infoLocationFts.equals(_existingLocationFts)) {
          return new RoomOpenHelper.ValidationResult(false, "locationFts(com.tuya.smart.scene.repository.db.LocationEntity).\n"
                  + " Expected:\n" + _infoLocationFts + "\n"
                  + " Found:\n" + _existingLocationFts);
        }
        final HashSet<String> _columnsLogsFts = new HashSet<String>(12);
        _columnsLogsFts.add("action_id");
        _columnsLogsFts.add("action_entity_id");
        _columnsLogsFts.add("action_entity_name");
        _columnsLogsFts.add("execute_time");
        _columnsLogsFts.add("error_code");
        _columnsLogsFts.add("exec_status");
        _columnsLogsFts.add("errorMsg");
        _columnsLogsFts.add("action_entity_url");
        _columnsLogsFts.add("action_executor");
        _columnsLogsFts.add("detail");
        _columnsLogsFts.add("relation_id");
        _columnsLogsFts.add("event_id");
        final FtsTableInfo _infoLogsFts = new FtsTableInfo("logsFts", _columnsLogsFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `logsFts` USING FTS4(`action_id` TEXT, `action_entity_id` TEXT, `action_entity_name` TEXT, `execute_time` TEXT, `error_code` TEXT, `exec_status` INTEGER NOT NULL, `errorMsg` TEXT, `action_entity_url` TEXT, `action_executor` TEXT, `detail` TEXT, `relation_id` INTEGER NOT NULL, `event_id` TEXT)");
        final FtsTableInfo _existingLogsFts = FtsTableInfo.read(_db, "logsFts");
        if (!_infoLogsFts.equals(_existingLogsFts)) {
          return new RoomOpenHelper.ValidationResult(false, "logsFts(com.tuya.smart.scene.repository.db.LogEntity).\n"
                  + " Expected:\n" + _infoLogsFts + "\n"
                  + " Found:\n" + _existingLogsFts);
        }
        // Reached only when all three tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3af510040a31857a8506df628c996ddc", "98f0db36e669a8ba62b0f7aed489bd2a");
    // The SQLite helper takes the file name from Room's configuration and the callback above, so
    // every lifecycle event passes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the concrete helper implementation; this method
    // only wires it up.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // FTS4 keeps each table's rows in a <table>_content shadow table; this map tells the tracker
    // to treat writes there as changes to the virtual table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(3);
    _shadowTablesMap.put("scenesFts", "scenesFts_content");
    _shadowTablesMap.put("locationFts", "locationFts_content");
    _shadowTablesMap.put("logsFts", "logsFts_content");
    // No views are declared, so the view-to-table map is empty.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scenesFts","locationFts","logsFts");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction, so a failing delete leaves all three tables as they were rather than
      // partly cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `scenesFts`");
      _db.execSQL("DELETE FROM `locationFts`");
      _db.execSQL("DELETE FROM `logsFts`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete threw, so the transaction is always closed before the checkpoint.
      super.endTransaction();
      // A full checkpoint moves write-ahead log pages into the main file before compaction; the
      // cursor is closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes its implementation needs, so missing converters can
    // be detected when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SceneFstDao.class, SceneFstDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationFstDao.class, LocationFstDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogFstDao.class, LogFstDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so an empty list is returned.
    return Arrays.asList();
  }

  @Override
  public SceneFstDao sceneFtsDao() {
    // Fast path without locking; the null check is repeated inside synchronized so two racing
    // threads still create only one instance.
    if (_sceneFstDao != null) {
      return _sceneFstDao;
    } else {
      synchronized(this) {
        if(_sceneFstDao == null) {
          _sceneFstDao = new SceneFstDao_Impl(this);
        }
        return _sceneFstDao;
      }
    }
  }

  @Override
  public LocationFstDao locationFstDao() {
    // Same double-checked lazy creation as sceneFtsDao, for the location DAO.
    if (_locationFstDao != null) {
      return _locationFstDao;
    } else {
      synchronized(this) {
        if(_locationFstDao == null) {
          _locationFstDao = new LocationFstDao_Impl(this);
        }
        return _locationFstDao;
      }
    }
  }

  @Override
  public LogFstDao logFstDao() {
    // Same double-checked lazy creation, for the log DAO; all three accessors lock on this
    // database instance.
    if (_logFstDao != null) {
      return _logFstDao;
    } else {
      synchronized(this) {
        if(_logFstDao == null) {
          _logFstDao = new LogFstDao_Impl(this);
        }
        return _logFstDao;
      }
    }
  }
}
