/*
 * Runs the TaskDao queries against the Task table. Writes and one-shot reads are suspend calls run
 * through CoroutinesRoom, and each write runs inside a transaction. The observe methods return
 * LiveData that the invalidation tracker reruns whenever Task changes. Every Task read maps rows
 * through one cursor converter that finds columns by name.
 */
package com.dalmetro.dictionary.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalmetro.dictionary.data.bean.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the Task table (id, type, timestamp, energy). Task types: 1 check-in,
 * 2 share, 3 watched ad, 4 notifications turned on. Every value from a caller is bound as a
 * parameter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDao_Impl implements TaskDao {
  // The database that supplies transactions, query execution and the invalidation tracker for
  // every method here.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert, binding one task per call.
  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  // Finds the row to change by the task's id.
  private final EntityDeletionOrUpdateAdapter<Task> __updateAdapterOfTask;

  // Reused across deleteTasks calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTasks;

  public TaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: a task with an id already stored overwrites that row.
        return "INSERT OR REPLACE INTO `Task` (`id`,`type`,`timestamp`,`energy`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Task value) {
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getTimestamp());
        stmt.bindLong(4, value.getEnergy());
      }
    };
    this.__updateAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: a constraint conflict aborts the statement and throws, so the surrounding
        // transaction rolls back.
        return "UPDATE OR ABORT `Task` SET `id` = ?,`type` = ?,`timestamp` = ?,`energy` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Task value) {
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getTimestamp());
        stmt.bindLong(4, value.getEnergy());
        // The fifth parameter is the WHERE id, taken from the same task as the new id, so this
        // update cannot change a task's id.
        stmt.bindString(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTasks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Task";
        return _query;
      }
    };
  }

  // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the update
  // back.
  @Override
  public Object update(final Task task, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The number of rows changed: 0 when no task has that id.
          int _total = __updateAdapterOfTask.handle(task);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Wrapped in a transaction like update, so a failed insert leaves the table as it was.
  @Override
  public Object insert(final Task task, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTask.insert(task);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTasks(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The outer finally returns the borrowed statement even when the delete or the transaction
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTasks.acquire();
        try {
          __db.beginTransaction();
          try {
            // No WHERE clause, so every task row is removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteTasks.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The 20 newest tasks, oldest first.
   */
  @Override
  public Object getLast20Tasks(final Continuation<? super List<Task>> $completion) {
    // The inner query keeps the 20 largest timestamps, and the outer query puts them back in
    // ascending order. For example, 25 tasks stamped 1 to 25 yield 6 through 25 in order; fewer
    // than 20 tasks yield all of them.
    final String _sql = "SELECT * FROM (SELECT * FROM Task ORDER BY timestamp DESC LIMIT 20) ORDER BY timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets the query stop early if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDalmetroDictionaryDataBeanTask(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after its single run, unlike the statements held by the observe
          // methods.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Emits the 20 newest tasks, oldest first, again after each change to Task.
   */
  @Override
  public LiveData<List<Task>> observeLast20Tasks() {
    final String _sql = "SELECT * FROM (SELECT * FROM Task ORDER BY timestamp DESC LIMIT 20) ORDER BY timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registers on Task alone; the callable reruns after any write to that table while the
    // LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Task"}, false, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDalmetroDictionaryDataBeanTask(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, because the same statement is run again on
        // every invalidation.
        _statement.release();
      }
    });
  }

  /**
   * Emits every check-in task (type 1), oldest first.
   */
  @Override
  public LiveData<List<Task>> observeCheckInTasks() {
    final String _sql = "SELECT * FROM Task WHERE type = 1 ORDER BY timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Task"}, false, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDalmetroDictionaryDataBeanTask(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits how many check-ins (type 1) are stored.
   */
  @Override
  public LiveData<Integer> observeCheckInCount() {
    // count always yields exactly one row, so an empty table emits 0 rather than null.
    final String _sql = "SELECT count(id) FROM Task WHERE type = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Task"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The null branches cover a missing row or a NULL value, neither of which count
          // produces.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the times of the check-ins (type 1) within the inclusive range [startTime, endTime],
   * oldest first.
   */
  @Override
  public LiveData<List<Long>> observeCheckInDateInCurrentMonth(final long startTime,
      final long endTime) {
    final String _sql = "SELECT timestamp FROM Task WHERE type = 1 AND timestamp BETWEEN ? AND ? ORDER BY timestamp";
    // The two bounds are bound once here, so the returned LiveData keeps the same range for its
    // whole life. A different month needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Task"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // timestamp is NOT NULL, so getLong never reads a NULL here.
            _item = _cursor.getLong(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every task, oldest first.
   */
  @Override
  public LiveData<List<Task>> observeTasks() {
    final String _sql = "SELECT * FROM Task ORDER BY timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Task"}, false, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDalmetroDictionaryDataBeanTask(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Null when no task has that id.
   */
  @Override
  public Object getTaskById(final String taskId, final Continuation<? super Task> $completion) {
    final String _sql = "SELECT * FROM Task WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a parameter, not spliced into the SQL text.
    _statement.bindString(_argIndex, taskId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Task>() {
      @Override
      public Task call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Task _result;
          // id is the primary key, so at most one row matches, and moveToFirst is false when none
          // does.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comDalmetroDictionaryDataBeanTask(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Emits the watched-ad tasks (type 3) within the inclusive range [startTime, endTime], oldest first.
   */
  @Override
  public LiveData<List<Task>> observeAdTaskList(final long startTime, final long endTime) {
    final String _sql = "SELECT * FROM Task WHERE type = 3 AND timestamp BETWEEN ? AND ? ORDER BY timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Task"}, false, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDalmetroDictionaryDataBeanTask(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every Task column is a String or a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Resolves the four column indices by name on every call, that is once per row, and throws if a
  // column is absent from the cursor.
  private Task __entityCursorConverter_comDalmetroDictionaryDataBeanTask(Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
    final int _cursorIndexOfEnergy = CursorUtil.getColumnIndexOrThrow(cursor, "energy");
    final Task _entity;
    final String _tmpId;
    _tmpId = cursor.getString(_cursorIndexOfId);
    final int _tmpType;
    _tmpType = cursor.getInt(_cursorIndexOfType);
    final long _tmpTimestamp;
    _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
    final int _tmpEnergy;
    _tmpEnergy = cursor.getInt(_cursorIndexOfEnergy);
    // Arguments follow the Task constructor order: id, type, timestamp, energy.
    _entity = new Task(_tmpId,_tmpType,_tmpTimestamp,_tmpEnergy);
    return _entity;
  }
}
