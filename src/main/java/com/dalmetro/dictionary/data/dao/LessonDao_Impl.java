/*
 * Stores and reads lessons in a Room database for the LessonDao interface, pairing each lesson
 * with its Shards or its Words when asked. Writes go through one insert adapter, one update
 * adapter and two shared delete statements, all built once in the constructor. Suspend-style
 * methods wrap their work in a Callable that CoroutinesRoom.execute runs with the caller's
 * Continuation. Observe methods return LiveData from the invalidation tracker, which reruns the
 * query whenever a listed table changes. Every read that attaches a relation takes two passes: it
 * scans the lesson cursor to collect lessonId keys into an ArrayMap, lets one of the two private
 * fetch helpers fill those lists with a single IN query, then rewinds and builds one result per
 * row.
 */
package com.dalmetro.dictionary.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalmetro.dictionary.data.StringConvert;
import com.dalmetro.dictionary.data.bean.Choice;
import com.dalmetro.dictionary.data.bean.ChoicesConvert;
import com.dalmetro.dictionary.data.bean.Lesson;
import com.dalmetro.dictionary.data.bean.LessonWithShards;
import com.dalmetro.dictionary.data.bean.LessonWithWord;
import com.dalmetro.dictionary.data.bean.Shard;
import com.dalmetro.dictionary.data.bean.Test;
import com.dalmetro.dictionary.data.bean.Word;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All fields below are final and set before the constructor returns, so the adapters and shared
 * statements exist before any public method can run a query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonDao_Impl implements LessonDao {
  // Rebuilds a Word's sentences list from its stored string inside the Words fetch helper; a null
  // result aborts that read with IllegalStateException.
  private final StringConvert __stringConvert = new StringConvert();

  // Rebuilds the options list of a Word's Test from its stored string inside the Words fetch
  // helper; a null result aborts the read in the same way.
  private final ChoicesConvert __choicesConvert = new ChoicesConvert();

  // Database that every adapter, shared statement and query in this class runs against; it is
  // given once to the constructor and never replaced.
  private final RoomDatabase __db;

  // Insert adapter for a single Lesson; with OR REPLACE, a new row that collides on a uniqueness
  // constraint replaces the old row instead of failing the insert.
  private final EntityInsertionAdapter<Lesson> __insertionAdapterOfLesson;

  // Update adapter that finds the row by lessonId and rewrites all five columns; with OR ABORT, a
  // constraint failure stops the statement and surfaces as an exception inside the caller's
  // transaction.
  private final EntityDeletionOrUpdateAdapter<Lesson> __updateAdapterOfLesson;

  // Compiled once and reused by deleteLessonById; each use must pair acquire with release so the
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLessonById;

  // Compiled once and reused by deleteLessons, under the same acquire and release rule.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLessons;

  // Only builds the adapters and statement holders; no SQL is compiled or run until a method first
  // uses them.
  public LessonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The positions bound in bind must match the column order in createQuery: lessonId is 1, title
    // 2, topImage 3, bottomImage 4 and index 5.
    this.__insertionAdapterOfLesson = new EntityInsertionAdapter<Lesson>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Lesson` (`lessonId`,`title`,`topImage`,`bottomImage`,`index`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Lesson value) {
        // Strings are bound with no null check, so each of these four getters must return a value;
        // SupportSQLiteStatement.bindString on Android rejects null.
        stmt.bindString(1, value.getLessonId());
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getTopImage());
        stmt.bindString(4, value.getBottomImage());
        // The int index is widened to long for bindLong; for example 7 is stored as the integer 7
        // in the `index` column.
        stmt.bindLong(5, value.getIndex());
      }
    };
    this.__updateAdapterOfLesson = new EntityDeletionOrUpdateAdapter<Lesson>(__db) {
      @Override
      protected String createQuery() {
        // The fifth placeholder is escaped as `index` because INDEX is an SQL keyword and cannot
        // be used bare as a column name.
        return "UPDATE OR ABORT `Lesson` SET `lessonId` = ?,`title` = ?,`topImage` = ?,`bottomImage` = ?,`index` = ? WHERE `lessonId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Lesson value) {
        stmt.bindString(1, value.getLessonId());
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getTopImage());
        stmt.bindString(4, value.getBottomImage());
        stmt.bindLong(5, value.getIndex());
        // The sixth placeholder is the WHERE key, and it is bound to the same getLessonId value as
        // the first, so this adapter can never change a lesson's id; it only rewrites the other
        // columns of the matching row.
        stmt.bindString(6, value.getLessonId());
      }
    };
    this.__preparedStmtOfDeleteLessonById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the Lesson table appears in this statement; rows in Shards or Words are left to
        // whatever the schema does on delete.
        final String _query = "DELETE FROM Lesson WHERE lessonId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLessons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every Lesson row is removed in one statement.
        final String _query = "DELETE FROM Lesson";
        return _query;
      }
    };
  }

  // The true argument tells CoroutinesRoom to treat this work as a transaction; the suspend call
  // resumes with Unit once the insert has committed.
  @Override
  public Object insertLesson(final Lesson lesson, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // begin, set successful, end in finally: if insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLesson.insert(lesson);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resumes with the number of rows the update changed, so 0 means no row had this lesson's
  // lessonId and nothing was written.
  @Override
  public Object updateLesson(final Lesson lesson, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the lesson, runs the UPDATE and returns how many rows were affected; that
          // count is passed back unchanged.
          int _total = __updateAdapterOfLesson.handle(lesson);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resumes with the number of rows removed; for example an unknown id gives 0 and does not throw.
  @Override
  public Object deleteLessonById(final String lessonId, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The id is bound before the transaction opens, and release sits in the outer finally, so
        // the shared statement returns to the pool even when binding or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLessonById.acquire();
        int _argIndex = 1;
        // This statement has exactly one placeholder, so position 1 is the only argument.
        _stmt.bindString(_argIndex, lessonId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the count of deleted rows, which is boxed to Integer and
            // becomes the suspend result.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteLessonById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Resumes with Unit, so unlike deleteLessonById a caller cannot learn how many rows were
  // removed.
  @Override
  public Object deleteLessons(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLessons.acquire();
        try {
          __db.beginTransaction();
          try {
            // The row count returned here is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteLessons.release(_stmt);
        }
      }
    }, continuation);
  }

  // The query object is acquired once, when the LiveData is created, and is reused by every rerun;
  // it is released only in the finalize below, not after each run.
  @Override
  public LiveData<List<LessonWithShards>> observeLessons() {
    final String _sql = "SELECT * FROM Lesson ORDER BY `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Shards table is listed beside Lesson, so a change to any shard also reruns the query and
    // emits a fresh list; false means each rerun does not open a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Shards","Lesson"}, false, new Callable<List<LessonWithShards>>() {
      @Override
      public List<LessonWithShards> call() throws Exception {
        // The cursor is read twice below, once for keys and once for rows, and it is closed in the
        // finally whatever happens between.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "topImage");
          final int _cursorIndexOfBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomImage");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          // Keyed by lessonId; because ArrayMap keys are unique, two rows with the same id would
          // share one list, and a single fetch serves both.
          final ArrayMap<String, ArrayList<Shard>> _collectionShards = new ArrayMap<String, ArrayList<Shard>>();
          // First pass only seeds an empty list for each key; no Lesson objects are built yet.
          while (_cursor.moveToNext()) {
            final String _key = _cursor.getString(_cursorIndexOfLessonId);
            if (!_collectionShards.containsKey(_key)) {
              _collectionShards.put(_key, new ArrayList<Shard>());
            }
          }
          // Rewinding to position -1 puts the cursor before the first row, so the next moveToNext
          // lands on row 0; without it the second loop would start past the end and return an
          // empty list.
          _cursor.moveToPosition(-1);
          // A single IN query fills the seeded lists in place; the lists stay owned by this map
          // and are handed to the results without copying.
          __fetchRelationshipShardsAscomDalmetroDictionaryDataBeanShard(_collectionShards);
          // Sized to the row count since each cursor row becomes exactly one result.
          final List<LessonWithShards> _result = new ArrayList<LessonWithShards>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Lesson _item;
            final String _tmpLessonId;
            _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTopImage;
            _tmpTopImage = _cursor.getString(_cursorIndexOfTopImage);
            final String _tmpBottomImage;
            _tmpBottomImage = _cursor.getString(_cursorIndexOfBottomImage);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _item = new Lesson(_tmpLessonId,_tmpTitle,_tmpTopImage,_tmpBottomImage,_tmpIndex);
            final ArrayList<Shard> _tmpShardsCollection;
            final String _key_1;
            // Every key was seeded with an empty list before the fetch, so a lesson with no shards
            // gets an empty list here, not null.
            _key_1 = _cursor.getString(_cursorIndexOfLessonId);
            _tmpShardsCollection = _collectionShards.get(_key_1);
            // Results keep the cursor's order, which the SQL sets by `index`; for lessons with
            // index 2, 0 and 1 the list comes back as 0, 1, 2.
            _result.add(new LessonWithShards(_item,_tmpShardsCollection));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing the pooled query from finalize ties its lifetime to the Callable the LiveData
      // holds, since the same query must stay bound across every rerun.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits null when no lesson has this id, and emits again with the current data whenever Lesson
  // or Shards changes.
  @Override
  public LiveData<LessonWithShards> observeLessonById(final String lessonId) {
    final String _sql = "SELECT * FROM Lesson WHERE lessonId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the LiveData is built, so every rerun queries the same lesson.
    _statement.bindString(_argIndex, lessonId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Shards","Lesson"}, false, new Callable<LessonWithShards>() {
      @Override
      public LessonWithShards call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "topImage");
          final int _cursorIndexOfBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomImage");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final ArrayMap<String, ArrayList<Shard>> _collectionShards = new ArrayMap<String, ArrayList<Shard>>();
          while (_cursor.moveToNext()) {
            final String _key = _cursor.getString(_cursorIndexOfLessonId);
            if (!_collectionShards.containsKey(_key)) {
              _collectionShards.put(_key, new ArrayList<Shard>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipShardsAscomDalmetroDictionaryDataBeanShard(_collectionShards);
          final LessonWithShards _result;
          // After the rewind, moveToFirst reads only the first row; if several rows matched, the
          // rest only add keys to the map and are never wrapped.
          if(_cursor.moveToFirst()) {
            final Lesson _item;
            final String _tmpLessonId;
            _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTopImage;
            _tmpTopImage = _cursor.getString(_cursorIndexOfTopImage);
            final String _tmpBottomImage;
            _tmpBottomImage = _cursor.getString(_cursorIndexOfBottomImage);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _item = new Lesson(_tmpLessonId,_tmpTitle,_tmpTopImage,_tmpBottomImage,_tmpIndex);
            final ArrayList<Shard> _tmpShardsCollection;
            final String _key_1;
            _key_1 = _cursor.getString(_cursorIndexOfLessonId);
            _tmpShardsCollection = _collectionShards.get(_key_1);
            _result = new LessonWithShards(_item,_tmpShardsCollection);
          } else {
            // No matching row, so the LiveData emits null rather than throwing.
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

  // One-shot read of the same data observeLessons emits; false means no transaction, and the
  // CancellationSignal lets a cancelled coroutine stop the running query.
  @Override
  public Object getLessonsWithShards(final Continuation<? super List<LessonWithShards>> continuation) {
    final String _sql = "SELECT * FROM Lesson ORDER BY `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LessonWithShards>>() {
      @Override
      public List<LessonWithShards> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "topImage");
          final int _cursorIndexOfBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomImage");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final ArrayMap<String, ArrayList<Shard>> _collectionShards = new ArrayMap<String, ArrayList<Shard>>();
          while (_cursor.moveToNext()) {
            final String _key = _cursor.getString(_cursorIndexOfLessonId);
            if (!_collectionShards.containsKey(_key)) {
              _collectionShards.put(_key, new ArrayList<Shard>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipShardsAscomDalmetroDictionaryDataBeanShard(_collectionShards);
          final List<LessonWithShards> _result = new ArrayList<LessonWithShards>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Lesson _item;
            final String _tmpLessonId;
            _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTopImage;
            _tmpTopImage = _cursor.getString(_cursorIndexOfTopImage);
            final String _tmpBottomImage;
            _tmpBottomImage = _cursor.getString(_cursorIndexOfBottomImage);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _item = new Lesson(_tmpLessonId,_tmpTitle,_tmpTopImage,_tmpBottomImage,_tmpIndex);
            final ArrayList<Shard> _tmpShardsCollection;
            final String _key_1;
            _key_1 = _cursor.getString(_cursorIndexOfLessonId);
            _tmpShardsCollection = _collectionShards.get(_key_1);
            _result.add(new LessonWithShards(_item,_tmpShardsCollection));
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the LiveData variants, the query is used once, so it is released here right
          // after the cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the bare Lesson with no relations, or null when no row matches; no map is built and no
  // second query runs.
  @Override
  public Object getLessonById(final String lessonId, final Continuation<? super Lesson> continuation) {
    final String _sql = "SELECT * FROM Lesson WHERE lessonId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, lessonId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Lesson>() {
      @Override
      public Lesson call() throws Exception {
        // The false argument differs from the relation reads because this cursor is read in one
        // pass only.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "topImage");
          final int _cursorIndexOfBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomImage");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final Lesson _result;
          if(_cursor.moveToFirst()) {
            final String _tmpLessonId;
            _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTopImage;
            _tmpTopImage = _cursor.getString(_cursorIndexOfTopImage);
            final String _tmpBottomImage;
            _tmpBottomImage = _cursor.getString(_cursorIndexOfBottomImage);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _result = new Lesson(_tmpLessonId,_tmpTitle,_tmpTopImage,_tmpBottomImage,_tmpIndex);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // One-shot form of observeLessonById: the same query and the same two-pass shard fill, but it
  // resumes once instead of emitting on changes.
  @Override
  public Object getLessonWithShardsById(final String lessonId,
      final Continuation<? super LessonWithShards> continuation) {
    final String _sql = "SELECT * FROM Lesson WHERE lessonId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, lessonId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LessonWithShards>() {
      @Override
      public LessonWithShards call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "topImage");
          final int _cursorIndexOfBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomImage");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final ArrayMap<String, ArrayList<Shard>> _collectionShards = new ArrayMap<String, ArrayList<Shard>>();
          while (_cursor.moveToNext()) {
            final String _key = _cursor.getString(_cursorIndexOfLessonId);
            if (!_collectionShards.containsKey(_key)) {
              _collectionShards.put(_key, new ArrayList<Shard>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipShardsAscomDalmetroDictionaryDataBeanShard(_collectionShards);
          final LessonWithShards _result;
          if(_cursor.moveToFirst()) {
            final Lesson _item;
            final String _tmpLessonId;
            _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTopImage;
            _tmpTopImage = _cursor.getString(_cursorIndexOfTopImage);
            final String _tmpBottomImage;
            _tmpBottomImage = _cursor.getString(_cursorIndexOfBottomImage);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _item = new Lesson(_tmpLessonId,_tmpTitle,_tmpTopImage,_tmpBottomImage,_tmpIndex);
            final ArrayList<Shard> _tmpShardsCollection;
            final String _key_1;
            _key_1 = _cursor.getString(_cursorIndexOfLessonId);
            _tmpShardsCollection = _collectionShards.get(_key_1);
            _result = new LessonWithShards(_item,_tmpShardsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks a lesson up by its `index` column instead of its id; if two lessons share an index,
  // shards are fetched for both but only the first row is wrapped and returned.
  @Override
  public Object getLessonByIndex(final int index,
      final Continuation<? super LessonWithShards> continuation) {
    // `index` is escaped here as well; without the backticks the keyword INDEX would break the
    // SQL.
    final String _sql = "SELECT * FROM Lesson WHERE `index` =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int parameter is widened to long to match how the insert adapter stored the column.
    _statement.bindLong(_argIndex, index);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LessonWithShards>() {
      @Override
      public LessonWithShards call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "topImage");
          final int _cursorIndexOfBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomImage");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final ArrayMap<String, ArrayList<Shard>> _collectionShards = new ArrayMap<String, ArrayList<Shard>>();
          while (_cursor.moveToNext()) {
            final String _key = _cursor.getString(_cursorIndexOfLessonId);
            if (!_collectionShards.containsKey(_key)) {
              _collectionShards.put(_key, new ArrayList<Shard>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipShardsAscomDalmetroDictionaryDataBeanShard(_collectionShards);
          final LessonWithShards _result;
          // Null is returned when no lesson has this index, for example index 9 in a table whose
          // indexes stop at 4.
          if(_cursor.moveToFirst()) {
            final Lesson _item;
            final String _tmpLessonId;
            _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTopImage;
            _tmpTopImage = _cursor.getString(_cursorIndexOfTopImage);
            final String _tmpBottomImage;
            _tmpBottomImage = _cursor.getString(_cursorIndexOfBottomImage);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _item = new Lesson(_tmpLessonId,_tmpTitle,_tmpTopImage,_tmpBottomImage,_tmpIndex);
            final ArrayList<Shard> _tmpShardsCollection;
            final String _key_1;
            _key_1 = _cursor.getString(_cursorIndexOfLessonId);
            _tmpShardsCollection = _collectionShards.get(_key_1);
            _result = new LessonWithShards(_item,_tmpShardsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Attaches Words instead of Shards: the helper selects every Word whose ownLessonId equals this
  // id, with no filter on mistakes or any other flag.
  @Override
  public Object getLessonWithWordsById(final String lessonId,
      final Continuation<? super LessonWithWord> continuation) {
    final String _sql = "SELECT * FROM Lesson WHERE lessonId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, lessonId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LessonWithWord>() {
      @Override
      public LessonWithWord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "topImage");
          final int _cursorIndexOfBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomImage");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          // Same two-pass pattern as the shard reads, with the map holding Word lists.
          final ArrayMap<String, ArrayList<Word>> _collectionWords = new ArrayMap<String, ArrayList<Word>>();
          while (_cursor.moveToNext()) {
            final String _key = _cursor.getString(_cursorIndexOfLessonId);
            if (!_collectionWords.containsKey(_key)) {
              _collectionWords.put(_key, new ArrayList<Word>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipWordsAscomDalmetroDictionaryDataBeanWord(_collectionWords);
          final LessonWithWord _result;
          if(_cursor.moveToFirst()) {
            final Lesson _item;
            final String _tmpLessonId;
            _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTopImage;
            _tmpTopImage = _cursor.getString(_cursorIndexOfTopImage);
            final String _tmpBottomImage;
            _tmpBottomImage = _cursor.getString(_cursorIndexOfBottomImage);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _item = new Lesson(_tmpLessonId,_tmpTitle,_tmpTopImage,_tmpBottomImage,_tmpIndex);
            final ArrayList<Word> _tmpWordsCollection;
            final String _key_1;
            _key_1 = _cursor.getString(_cursorIndexOfLessonId);
            _tmpWordsCollection = _collectionWords.get(_key_1);
            // A lesson with no words still gets its seeded empty list; only a missing lesson gives
            // null.
            _result = new LessonWithWord(_item,_tmpWordsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The join keeps the lesson only if at least one of its words has mistakes = 1, but the list
  // attached comes from the Words helper, which filters by ownLessonId alone; a lesson with 5
  // words, 1 of them marked, comes back with all 5, and a lesson with none marked gives null.
  @Override
  public LiveData<LessonWithWord> observeLessonWordsById(final String lessonId) {
    // SELECT * over the join returns columns from both tables; only the five Lesson columns are
    // read by name below and the Words columns in each row are ignored.
    final String _sql = " SELECT * FROM Lesson l JOIN Words w ON w.ownLessonId = l.lessonId WHERE w.mistakes = 1 AND l.lessonId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, lessonId);
    // The true argument marks these reruns as transactional, and the transaction opened below
    // keeps the join query and the helper's Words query on the same database state.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Words","Lesson"}, true, new Callable<LessonWithWord>() {
      @Override
      public LessonWithWord call() throws Exception {
        // The transaction is opened before the cursor and ended in the outer finally, so it closes
        // even if the query or the helper throws.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "topImage");
            final int _cursorIndexOfBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomImage");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final ArrayMap<String, ArrayList<Word>> _collectionWords = new ArrayMap<String, ArrayList<Word>>();
            // The join yields one row per marked word, so the same lessonId can appear several
            // times; the map keeps one key and the helper runs one query for it.
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfLessonId);
              if (!_collectionWords.containsKey(_key)) {
                _collectionWords.put(_key, new ArrayList<Word>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipWordsAscomDalmetroDictionaryDataBeanWord(_collectionWords);
            final LessonWithWord _result;
            // moveToFirst takes the first joined row; the extra rows produced by other marked
            // words of the same lesson are not turned into results.
            if(_cursor.moveToFirst()) {
              final Lesson _item;
              final String _tmpLessonId;
              _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpTopImage;
              _tmpTopImage = _cursor.getString(_cursorIndexOfTopImage);
              final String _tmpBottomImage;
              _tmpBottomImage = _cursor.getString(_cursorIndexOfBottomImage);
              final int _tmpIndex;
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
              _item = new Lesson(_tmpLessonId,_tmpTitle,_tmpTopImage,_tmpBottomImage,_tmpIndex);
              final ArrayList<Word> _tmpWordsCollection;
              final String _key_1;
              _key_1 = _cursor.getString(_cursorIndexOfLessonId);
              _tmpWordsCollection = _collectionWords.get(_key_1);
              _result = new LessonWithWord(_item,_tmpWordsCollection);
            } else {
              _result = null;
            }
            // Marked successful only after the result is complete; if a converter or cursor call
            // threw earlier, this line is skipped and endTransaction ends the transaction without
            // success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one entry per distinct `index` among lessons having at least one word with mistakes = 1,
  // and reruns whenever Words or Lesson changes.
  @Override
  public LiveData<List<LessonWithWord>> observeLessonWords() {
    // GROUP BY l.`index` folds the several joined rows of one lesson into a single row; two
    // lessons sharing an index would also fold into one row.
    final String _sql = " SELECT * FROM Lesson l JOIN Words w ON w.ownLessonId = l.lessonId WHERE w.mistakes = 1 GROUP BY l.`index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Words","Lesson"}, true, new Callable<List<LessonWithWord>>() {
      @Override
      public List<LessonWithWord> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "topImage");
            final int _cursorIndexOfBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomImage");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final ArrayMap<String, ArrayList<Word>> _collectionWords = new ArrayMap<String, ArrayList<Word>>();
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfLessonId);
              if (!_collectionWords.containsKey(_key)) {
                _collectionWords.put(_key, new ArrayList<Word>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipWordsAscomDalmetroDictionaryDataBeanWord(_collectionWords);
            // Sized to the grouped row count, one result per group; as elsewhere, each attached
            // list holds every Word of that lesson, not only the marked ones.
            final List<LessonWithWord> _result = new ArrayList<LessonWithWord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Lesson _item;
              final String _tmpLessonId;
              _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpTopImage;
              _tmpTopImage = _cursor.getString(_cursorIndexOfTopImage);
              final String _tmpBottomImage;
              _tmpBottomImage = _cursor.getString(_cursorIndexOfBottomImage);
              final int _tmpIndex;
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
              _item = new Lesson(_tmpLessonId,_tmpTitle,_tmpTopImage,_tmpBottomImage,_tmpIndex);
              final ArrayList<Word> _tmpWordsCollection;
              final String _key_1;
              _key_1 = _cursor.getString(_cursorIndexOfLessonId);
              _tmpWordsCollection = _collectionWords.get(_key_1);
              _result.add(new LessonWithWord(_item,_tmpWordsCollection));
            }
            // Set after the list is built and just before returning, so a failure in the loop ends
            // the transaction without success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Joins without the mistakes filter and groups by lessonId, so the result holds each lesson that
  // owns at least one Word, and lessons without words are left out.
  @Override
  public Object getLessonWords(final Continuation<? super List<LessonWithWord>> continuation) {
    final String _sql = " SELECT * FROM Lesson l JOIN Words w ON w.ownLessonId = l.lessonId GROUP BY l.lessonId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike the two observed Words queries, this one-shot read runs without a transaction: the
    // join and the helper's Words query are separate reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LessonWithWord>>() {
      @Override
      public List<LessonWithWord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "topImage");
          final int _cursorIndexOfBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomImage");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final ArrayMap<String, ArrayList<Word>> _collectionWords = new ArrayMap<String, ArrayList<Word>>();
          while (_cursor.moveToNext()) {
            final String _key = _cursor.getString(_cursorIndexOfLessonId);
            if (!_collectionWords.containsKey(_key)) {
              _collectionWords.put(_key, new ArrayList<Word>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipWordsAscomDalmetroDictionaryDataBeanWord(_collectionWords);
          // One result per grouped row, each with that lesson's complete Word list from the
          // helper.
          final List<LessonWithWord> _result = new ArrayList<LessonWithWord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Lesson _item;
            final String _tmpLessonId;
            _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTopImage;
            _tmpTopImage = _cursor.getString(_cursorIndexOfTopImage);
            final String _tmpBottomImage;
            _tmpBottomImage = _cursor.getString(_cursorIndexOfBottomImage);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _item = new Lesson(_tmpLessonId,_tmpTitle,_tmpTopImage,_tmpBottomImage,_tmpIndex);
            final ArrayList<Word> _tmpWordsCollection;
            final String _key_1;
            _key_1 = _cursor.getString(_cursorIndexOfLessonId);
            _tmpWordsCollection = _collectionWords.get(_key_1);
            _result.add(new LessonWithWord(_item,_tmpWordsCollection));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list: no converter has to be supplied through the database, because the two
  // this class uses are created as its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map, in place, with the Shards whose ownLessonId equals that key; keys
  // with no shards keep the empty list they came in with.
  private void __fetchRelationshipShardsAscomDalmetroDictionaryDataBeanShard(
      final ArrayMap<String, ArrayList<Shard>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set means the lesson cursor had no rows, so no query is run at all.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are more keys than RoomDatabase.MAX_BIND_PARAMETER_CNT, RelationUtil splits the
    // map into smaller pieces and calls this same method on each, so no single IN clause exceeds
    // the bind limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipShardsAscomDalmetroDictionaryDataBeanShard(map);
        return Unit.INSTANCE;
      }
      );
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are named explicitly, in a fixed order, so the constant positions 0 to 4 below
    // line up with them.
    _stringBuilder.append("SELECT `shardId`,`ownLessonId`,`completed`,`lock`,`energyCost` FROM `Shards` WHERE `ownLessonId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one question mark per key, comma separated; with 3 keys the clause becomes IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order, starting at position 1, one placeholder
    // each.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The false argument is used because this cursor is read in a single forward pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _itemKeyIndex means owning item index
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ownLessonId");
      // Without an ownLessonId column no row can be matched to a lesson, so the method returns and
      // every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the SELECT list above: shardId 0, ownLessonId 1, completed 2, lock 3,
      // energyCost 4.
      final int _cursorIndexOfShardId = 0;
      final int _cursorIndexOfOwnLessonId = 1;
      final int _cursorIndexOfCompleted = 2;
      final int _cursorIndexOfLock = 3;
      final int _cursorIndexOfEnergyCost = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // The owning list is found by ownLessonId; a key absent from this map returns null and
        // that row is skipped.
        final ArrayList<Shard> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Shard _item_1;
          final String _tmpShardId;
          _tmpShardId = _cursor.getString(_cursorIndexOfShardId);
          final String _tmpOwnLessonId;
          _tmpOwnLessonId = _cursor.getString(_cursorIndexOfOwnLessonId);
          final boolean _tmpCompleted;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCompleted);
          // Flags are stored as integers and any nonzero value reads as true, so 0 gives false and
          // 1 or 2 give true.
          _tmpCompleted = _tmp != 0;
          final boolean _tmpLock;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfLock);
          _tmpLock = _tmp_1 != 0;
          final int _tmpEnergyCost;
          _tmpEnergyCost = _cursor.getInt(_cursorIndexOfEnergyCost);
          // The Shard is appended to the list the caller already holds, so the caller sees it
          // without any return value.
          _item_1 = new Shard(_tmpShardId,_tmpOwnLessonId,_tmpCompleted,_tmpLock,_tmpEnergyCost);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same scheme as the Shards helper, but for Words: it fills each lesson's Word list in place and
  // runs no query for an empty map.
  private void __fetchRelationshipWordsAscomDalmetroDictionaryDataBeanWord(
      final ArrayMap<String, ArrayList<Word>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // The same split into pieces within the bind limit, each handled by this method.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipWordsAscomDalmetroDictionaryDataBeanWord(map);
        return Unit.INSTANCE;
      }
      );
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // This SELECT fixes the order of all fifteen columns that the constant positions below depend
    // on.
    _stringBuilder.append("SELECT `wordId`,`ownShardId`,`ownLessonId`,`mistakes`,`collect`,`pinyin`,`chinese`,`picUrl`,`english`,`pronounce`,`sentences`,`hasLearn`,`learnTime`,`topic`,`options` FROM `Words` WHERE `ownLessonId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key, as in the Shards helper.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _itemKeyIndex means owning item index
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ownLessonId");
      // No ownLessonId column means no row can be assigned, so the lists stay as they are.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the SELECT list: wordId 0 up to options 14.
      final int _cursorIndexOfWordId = 0;
      final int _cursorIndexOfOwnShardId = 1;
      final int _cursorIndexOfOwnLessonId = 2;
      final int _cursorIndexOfMistakes = 3;
      final int _cursorIndexOfCollect = 4;
      final int _cursorIndexOfPinyin = 5;
      final int _cursorIndexOfChinese = 6;
      final int _cursorIndexOfPicUrl = 7;
      final int _cursorIndexOfEnglish = 8;
      final int _cursorIndexOfPronounce = 9;
      final int _cursorIndexOfSentences = 10;
      final int _cursorIndexOfHasLearn = 11;
      final int _cursorIndexOfLearnTime = 12;
      final int _cursorIndexOfTopic = 13;
      final int _cursorIndexOfOptions = 14;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Words.ownLessonId may be NULL; such a row has no key and is skipped by the check below.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<Word> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Word _item_1;
            final String _tmpWordId;
            _tmpWordId = _cursor.getString(_cursorIndexOfWordId);
            final String _tmpOwnShardId;
            // A NULL ownShardId stays null on the Word instead of being read as a string.
            if (_cursor.isNull(_cursorIndexOfOwnShardId)) {
              _tmpOwnShardId = null;
            } else {
              _tmpOwnShardId = _cursor.getString(_cursorIndexOfOwnShardId);
            }
            final String _tmpOwnLessonId;
            if (_cursor.isNull(_cursorIndexOfOwnLessonId)) {
              _tmpOwnLessonId = null;
            } else {
              _tmpOwnLessonId = _cursor.getString(_cursorIndexOfOwnLessonId);
            }
            final boolean _tmpMistakes;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMistakes);
            // mistakes is read as a nonzero flag; the Lesson joins above compare the same column
            // to 1.
            _tmpMistakes = _tmp != 0;
            final boolean _tmpCollect;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCollect);
            _tmpCollect = _tmp_1 != 0;
            final String _tmpPinyin;
            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            final String _tmpChinese;
            _tmpChinese = _cursor.getString(_cursorIndexOfChinese);
            final String _tmpPicUrl;
            _tmpPicUrl = _cursor.getString(_cursorIndexOfPicUrl);
            final String _tmpEnglish;
            _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
            final String _tmpPronounce;
            _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
            final List<String> _tmpSentences;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSentences);
            // The stored sentences string is turned back into a list; a null list throws
            // IllegalStateException and aborts the whole read, so one bad row fails the caller's
            // query.
            final List<String> _tmp_3 = __stringConvert.revert(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpSentences = _tmp_3;
            }
            final boolean _tmpHasLearn;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasLearn);
            _tmpHasLearn = _tmp_4 != 0;
            final long _tmpLearnTime;
            // learnTime is read as a long rather than an int, so values beyond the int range keep
            // all their digits.
            _tmpLearnTime = _cursor.getLong(_cursorIndexOfLearnTime);
            final Test _tmpTest;
            // topic and options together form the Word's Test: it is null only when both columns
            // are NULL, and when just one of them is NULL a Test is still built from what was
            // read.
            if (_cursor.isNull(_cursorIndexOfTopic) && _cursor.isNull(_cursorIndexOfOptions)) {
              _tmpTest = null;
            } else {
              final String _tmpTopic;
              _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
              final List<Choice> _tmpOptions;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfOptions);
              // Same rule as the sentences list: a null options list from the converter throws and
              // ends the read.
              final List<Choice> _tmp_6 = __choicesConvert.revert(_tmp_5);
              if (_tmp_6 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.dalmetro.dictionary.data.bean.Choice>', but it was NULL.");
              } else {
                _tmpOptions = _tmp_6;
              }
              _tmpTest = new Test(_tmpTopic,_tmpOptions);
            }
            // The constructor takes the Test before hasLearn and learnTime, a different order from
            // the columns, so its arguments must follow its parameter list and not the SELECT.
            _item_1 = new Word(_tmpWordId,_tmpOwnShardId,_tmpOwnLessonId,_tmpMistakes,_tmpCollect,_tmpPinyin,_tmpChinese,_tmpPicUrl,_tmpEnglish,_tmpPronounce,_tmpSentences,_tmpTest,_tmpHasLearn,_tmpLearnTime);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
