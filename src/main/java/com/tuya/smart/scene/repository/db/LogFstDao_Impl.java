/*
 * Stores LogEntity rows in the logsFts table and reads them back through Room. The constructor
 * builds one reusable insertion adapter and one shared delete statement, and each write runs
 * inside a transaction that is begun, marked successful and ended in that order. Reads take a
 * pooled query, bind its arguments, walk a cursor and rebuild each LogEntity column by column.
 * Only the detail column goes through Converters, which turns a List<LogDetail> into a string on
 * write and back on read. The relation_id and event_id pair picks the rows that searchAllById
 * returns and deleteById removes, and action_id picks the row that searchLogById returns.
 */
package com.tuya.smart.scene.repository.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tuya.smart.scene.model.log.LogDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFstDao_Impl implements LogFstDao {
  /**
   * Database that every statement, query and transaction in this class runs against; it is set
   * once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call, so the SQL text and the bind
   * logic below live in one place.
   */
  private final EntityInsertionAdapter<LogEntity> __insertionAdapterOfLogEntity;

  /**
   * One Converters instance serves bind and both read methods, so detail is written by
   * fromLogDetailList and read by toLogDetailList from the same object.
   */
  private final Converters __converters = new Converters();

  /**
   * Pooled delete statement: each acquire must be matched by a release, which deleteById does in
   * its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public LogFstDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogEntity = new EntityInsertionAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a uniqueness constraint
        // replaces it instead of failing. The twelve placeholders follow this column order, so
        // bind must use indices 1 to 12 in exactly this order.
        return "INSERT OR REPLACE INTO `logsFts` (`action_id`,`action_entity_id`,`action_entity_name`,`execute_time`,`error_code`,`exec_status`,`errorMsg`,`action_entity_url`,`action_executor`,`detail`,`relation_id`,`event_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        // Each nullable string column is checked first so that a null getter stores SQL NULL;
        // bindString is only called with a real value.
        if (value.getActionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActionId());
        }
        if (value.getActionEntityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActionEntityId());
        }
        if (value.getActionEntityName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActionEntityName());
        }
        if (value.getExecuteTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExecuteTime());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getErrorCode());
        }
        // execStatus is a primitive int and has no null case, so it is always bound as a long.
        stmt.bindLong(6, value.getExecStatus());
        if (value.getErrorMsg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getErrorMsg());
        }
        if (value.getActionEntityUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActionEntityUrl());
        }
        if (value.getActionExecutor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getActionExecutor());
        }
        // The detail list is first turned into a string by the converter; if the converter returns
        // null, the column gets SQL NULL.
        final String _tmp = __converters.fromLogDetailList(value.getDetail());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        // relationId is a primitive long, so it is bound directly with no null branch.
        stmt.bindLong(11, value.getRelationId());
        if (value.getEventId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEventId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must match, so only rows whose relation_id and event_id both equal the
        // arguments are deleted.
        final String _query = "DELETE FROM logsFts WHERE relation_id = ? AND event_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LogEntity log) {
    // Room's guard runs before the transaction opens, so a call made from a suspending transaction
    // fails before any write.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogEntity.insert(log);
      // This line is only reached if insert did not throw, so an exception leaves the transaction
      // unmarked and endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long relationId, final String eventId) {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is bound here, before the transaction starts, and is released only
    // after endTransaction in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, relationId);
    _argIndex = 2;
    // A null eventId is bound as NULL; in SQL, event_id = NULL is never true, so that call deletes
    // no rows.
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is discarded, so callers can't tell whether
      // anything was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement goes back to the pool only once the
      // transaction is over, on success or failure.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<LogEntity> searchAllById(final long relationId, final String eventId) {
    final String _sql = "SELECT * FROM logsFts WHERE relation_id = ? AND event_id = ?";
    // Pooled query sized for two arguments, relationId at index 1 and eventId at index 2; it goes
    // back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, relationId);
    _argIndex = 2;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean the cursor is not copied and no cancellation signal is
    // used; the cursor is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, rather than once per row;
      // getColumnIndexOrThrow throws if the table lacks a column.
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_id");
      final int _cursorIndexOfActionEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_entity_id");
      final int _cursorIndexOfActionEntityName = CursorUtil.getColumnIndexOrThrow(_cursor, "action_entity_name");
      final int _cursorIndexOfExecuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "execute_time");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "error_code");
      final int _cursorIndexOfExecStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exec_status");
      final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
      final int _cursorIndexOfActionEntityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "action_entity_url");
      final int _cursorIndexOfActionExecutor = CursorUtil.getColumnIndexOrThrow(_cursor, "action_executor");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      // The list is sized from the row count, so filling it never needs to grow the backing array.
      final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpActionId;
        if (_cursor.isNull(_cursorIndexOfActionId)) {
          _tmpActionId = null;
        } else {
          _tmpActionId = _cursor.getString(_cursorIndexOfActionId);
        }
        final String _tmpActionEntityId;
        if (_cursor.isNull(_cursorIndexOfActionEntityId)) {
          _tmpActionEntityId = null;
        } else {
          _tmpActionEntityId = _cursor.getString(_cursorIndexOfActionEntityId);
        }
        final String _tmpActionEntityName;
        if (_cursor.isNull(_cursorIndexOfActionEntityName)) {
          _tmpActionEntityName = null;
        } else {
          _tmpActionEntityName = _cursor.getString(_cursorIndexOfActionEntityName);
        }
        final String _tmpExecuteTime;
        if (_cursor.isNull(_cursorIndexOfExecuteTime)) {
          _tmpExecuteTime = null;
        } else {
          _tmpExecuteTime = _cursor.getString(_cursorIndexOfExecuteTime);
        }
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        final int _tmpExecStatus;
        // exec_status is read as a primitive int with no isNull check, matching the way it is
        // bound on write.
        _tmpExecStatus = _cursor.getInt(_cursorIndexOfExecStatus);
        final String _tmpErrorMsg;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmpErrorMsg = null;
        } else {
          _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        final String _tmpActionEntityUrl;
        if (_cursor.isNull(_cursorIndexOfActionEntityUrl)) {
          _tmpActionEntityUrl = null;
        } else {
          _tmpActionEntityUrl = _cursor.getString(_cursorIndexOfActionEntityUrl);
        }
        final String _tmpActionExecutor;
        if (_cursor.isNull(_cursorIndexOfActionExecutor)) {
          _tmpActionExecutor = null;
        } else {
          _tmpActionExecutor = _cursor.getString(_cursorIndexOfActionExecutor);
        }
        final List<LogDetail> _tmpDetail;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDetail);
        }
        // The raw detail string, which may be null, always goes to the converter, and whatever the
        // converter returns becomes the entity's detail list.
        _tmpDetail = __converters.toLogDetailList(_tmp);
        final long _tmpRelationId;
        _tmpRelationId = _cursor.getLong(_cursorIndexOfRelationId);
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        // Constructor arguments follow the same twelve-column order used by the insert statement.
        final LogEntity _item = new LogEntity(_tmpActionId,_tmpActionEntityId,_tmpActionEntityName,_tmpExecuteTime,_tmpErrorCode,_tmpExecStatus,_tmpErrorMsg,_tmpActionEntityUrl,_tmpActionExecutor,_tmpDetail,_tmpRelationId,_tmpEventId);
        _result.add(_item);
      }
      // With no matching rows, including a null eventId, this is an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed and the query released even when reading a row throws, so neither is
      // leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogEntity searchLogById(final String actionId) {
    // Matches on action_id alone and ignores relation_id and event_id.
    final String _sql = "SELECT * FROM logsFts WHERE action_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null actionId binds NULL, and action_id = NULL matches no row, so the method then returns
    // null.
    if (actionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, actionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_id");
      final int _cursorIndexOfActionEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_entity_id");
      final int _cursorIndexOfActionEntityName = CursorUtil.getColumnIndexOrThrow(_cursor, "action_entity_name");
      final int _cursorIndexOfExecuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "execute_time");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "error_code");
      final int _cursorIndexOfExecStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exec_status");
      final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
      final int _cursorIndexOfActionEntityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "action_entity_url");
      final int _cursorIndexOfActionExecutor = CursorUtil.getColumnIndexOrThrow(_cursor, "action_executor");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final LogEntity _result;
      // Only the first matching row is read; any further rows with the same action_id are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpActionId;
        if (_cursor.isNull(_cursorIndexOfActionId)) {
          _tmpActionId = null;
        } else {
          _tmpActionId = _cursor.getString(_cursorIndexOfActionId);
        }
        final String _tmpActionEntityId;
        if (_cursor.isNull(_cursorIndexOfActionEntityId)) {
          _tmpActionEntityId = null;
        } else {
          _tmpActionEntityId = _cursor.getString(_cursorIndexOfActionEntityId);
        }
        final String _tmpActionEntityName;
        if (_cursor.isNull(_cursorIndexOfActionEntityName)) {
          _tmpActionEntityName = null;
        } else {
          _tmpActionEntityName = _cursor.getString(_cursorIndexOfActionEntityName);
        }
        final String _tmpExecuteTime;
        if (_cursor.isNull(_cursorIndexOfExecuteTime)) {
          _tmpExecuteTime = null;
        } else {
          _tmpExecuteTime = _cursor.getString(_cursorIndexOfExecuteTime);
        }
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        final int _tmpExecStatus;
        _tmpExecStatus = _cursor.getInt(_cursorIndexOfExecStatus);
        final String _tmpErrorMsg;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmpErrorMsg = null;
        } else {
          _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        final String _tmpActionEntityUrl;
        if (_cursor.isNull(_cursorIndexOfActionEntityUrl)) {
          _tmpActionEntityUrl = null;
        } else {
          _tmpActionEntityUrl = _cursor.getString(_cursorIndexOfActionEntityUrl);
        }
        final String _tmpActionExecutor;
        if (_cursor.isNull(_cursorIndexOfActionExecutor)) {
          _tmpActionExecutor = null;
        } else {
          _tmpActionExecutor = _cursor.getString(_cursorIndexOfActionExecutor);
        }
        final List<LogDetail> _tmpDetail;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDetail);
        }
        _tmpDetail = __converters.toLogDetailList(_tmp);
        final long _tmpRelationId;
        _tmpRelationId = _cursor.getLong(_cursorIndexOfRelationId);
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        _result = new LogEntity(_tmpActionId,_tmpActionEntityId,_tmpActionEntityName,_tmpExecuteTime,_tmpErrorCode,_tmpExecStatus,_tmpErrorMsg,_tmpActionEntityUrl,_tmpActionExecutor,_tmpDetail,_tmpRelationId,_tmpEventId);
      } else {
        // With no matching row the method returns null instead of throwing, so callers must check
        // for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this class creates its Converters instance itself and needs none
   * supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
