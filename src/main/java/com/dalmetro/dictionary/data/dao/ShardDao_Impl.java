/*
 * Maps Shard objects to and from the `Shards` table and reads them back with their `Words` rows.
 * Writes go through two statement adapters built once in the constructor, each run inside its own
 * transaction. Reads come either as LiveData, which reruns the query whenever the named tables
 * change, or as suspending one-shot calls run through CoroutinesRoom. Every read that returns
 * ShardWithWords follows the same order: scan the shard rows to collect their ids into a map,
 * fetch all matching words in one keyed query, then rescan the cursor and pair each Shard with its
 * list from that map.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalmetro.dictionary.data.StringConvert;
import com.dalmetro.dictionary.data.bean.Choice;
import com.dalmetro.dictionary.data.bean.ChoicesConvert;
import com.dalmetro.dictionary.data.bean.Shard;
import com.dalmetro.dictionary.data.bean.ShardWithWords;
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
 * Takes all of its state from the constructor: the database, two adapters and two converter
 * instances, shared by every method.
 */
@SuppressWarnings("unchecked")
public final class ShardDao_Impl implements ShardDao {
  /**
   * Supplies transactions, the invalidation tracker for LiveData, and the connection for every
   * cursor opened in this class.
   */
  private final RoomDatabase __db;

  /**
   * Reused for each insert; the adapter keeps the compiled INSERT statement so binding is the only
   * per-call work.
   */
  private final EntityInsertionAdapter<Shard> __insertionAdapterOfShard;

  /**
   * Reused for each update, in the same way as the insertion adapter.
   */
  private final EntityDeletionOrUpdateAdapter<Shard> __updateAdapterOfShard;

  /**
   * Turns the stored `sentences` text back into a List<String> when Word rows are read in the
   * relation fetch.
   */
  private final StringConvert __stringConvert = new StringConvert();

  /**
   * Turns the stored `options` text back into a List<Choice> when building a Word's Test in the
   * relation fetch.
   */
  private final ChoicesConvert __choicesConvert = new ChoicesConvert();

  /**
   * Both adapters are bound to the same database given here, so they share its connection and
   * transactions.
   */
  public ShardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShard = new EntityInsertionAdapter<Shard>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means inserting a Shard whose key already exists replaces the old row instead
        // of failing.
        return "INSERT OR REPLACE INTO `Shards` (`shardId`,`ownLessonId`,`completed`,`lock`,`energyCost`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Shard value) {
        stmt.bindString(1, value.getShardId());
        stmt.bindString(2, value.getOwnLessonId());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the read paths turn any
        // nonzero value back into true.
        _tmp = value.getCompleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getLock() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // Parameter order must match the column list in createQuery: positions 1 to 5 are shardId,
        // ownLessonId, completed, lock, energyCost.
        stmt.bindLong(5, value.getEnergyCost());
      }
    };
    this.__updateAdapterOfShard = new EntityDeletionOrUpdateAdapter<Shard>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort the statement; the WHERE clause picks the
        // row by its shardId.
        return "UPDATE OR ABORT `Shards` SET `shardId` = ?,`ownLessonId` = ?,`completed` = ?,`lock` = ?,`energyCost` = ? WHERE `shardId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Shard value) {
        stmt.bindString(1, value.getShardId());
        stmt.bindString(2, value.getOwnLessonId());
        final int _tmp;
        _tmp = value.getCompleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getLock() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.getEnergyCost());
        // Position 6 fills the WHERE clause with the same shardId as position 1, so a row is found
        // only by the id the object already carries; if none matches, the update changes nothing.
        stmt.bindString(6, value.getShardId());
      }
    };
  }

  @Override
  public Object insertShard(final Shard shard, Continuation<? super Unit> $completion) {
    // The true argument marks this call as a write, so Room runs the Callable on its transaction
    // executor and resumes the coroutine with Unit when done.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert all-or-nothing; without
        // setTransactionSuccessful before endTransaction, the insert would be rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfShard.insert(shard);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void updateShard(final Shard shard) {
    // This blocking write checks through Room that it is not called inside a suspending
    // transaction, then runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of changed rows, which is ignored here, so a missing shard passes
      // silently.
      __updateAdapterOfShard.handle(shard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ShardWithWords>> observeShards() {
    // The statement is acquired once and bound to the LiveData's Callable, which reruns it on
    // every change to the watched tables.
    final String _sql = "SELECT * FROM Shards";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched because the result includes words; a change to either `Words` or
    // `Shards` makes observers get a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Words",
        "Shards"}, false, new Callable<List<ShardWithWords>>() {
      @Override
      public List<ShardWithWords> call() throws Exception {
        // The cursor is read twice, first for keys and then for values, so it is rewound between
        // passes.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfShardId = CursorUtil.getColumnIndexOrThrow(_cursor, "shardId");
          final int _cursorIndexOfOwnLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownLessonId");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
          final int _cursorIndexOfEnergyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "energyCost");
          // Keys are shard ids and values are the word lists still to be filled; duplicate ids
          // share one list.
          final ArrayMap<String, ArrayList<Word>> _collectionWords = new ArrayMap<String, ArrayList<Word>>();
          // First pass only gathers keys; for shards "a" and "b" the map becomes {a: [], b: []}
          // before any word is loaded.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfShardId);
            ArrayList<Word> _tmpRelation = _collectionWords.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<Word>();
              _collectionWords.put(_tmpKey, _tmpRelation);
            }
          }
          // Rewinds to before the first row so the second loop's moveToNext starts at row 0 again.
          _cursor.moveToPosition(-1);
          // Fills the empty lists in place; after this call, a word whose ownShardId is "a" sits
          // in a's list.
          __fetchRelationshipWordsAscomDalmetroDictionaryDataBeanWord(_collectionWords);
          // Sized by row count, since each shard row yields exactly one ShardWithWords.
          final List<ShardWithWords> _result = new ArrayList<ShardWithWords>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShardWithWords _item;
            final Shard _tmpShard;
            final String _tmpShardId;
            _tmpShardId = _cursor.getString(_cursorIndexOfShardId);
            final String _tmpOwnLessonId;
            _tmpOwnLessonId = _cursor.getString(_cursorIndexOfOwnLessonId);
            final boolean _tmpCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            // Any nonzero integer reads as true; a stored 2 would also become true.
            _tmpCompleted = _tmp != 0;
            final boolean _tmpLock;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLock);
            _tmpLock = _tmp_1 != 0;
            final int _tmpEnergyCost;
            _tmpEnergyCost = _cursor.getInt(_cursorIndexOfEnergyCost);
            _tmpShard = new Shard(_tmpShardId,_tmpOwnLessonId,_tmpCompleted,_tmpLock,_tmpEnergyCost);
            final ArrayList<Word> _tmpWordsCollection;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfShardId);
            // Never null here, since the first pass put every row's shardId into the map; a shard
            // without words gets an empty list.
            _tmpWordsCollection = _collectionWords.get(_tmpKey_1);
            _item = new ShardWithWords(_tmpShard,_tmpWordsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays held for the LiveData's lifetime and is released only when this
        // Callable is finalized, since each refresh reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ShardWithWords> observeShardWithWordsById(final String id) {
    // Same key-then-fetch-then-pair pattern as observeShards, but for at most the first row
    // matching the given id.
    final String _sql = "SELECT * FROM Shards WHERE shardId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Watches both tables so changes to this shard's words also refresh observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Words",
        "Shards"}, false, new Callable<ShardWithWords>() {
      @Override
      public ShardWithWords call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfShardId = CursorUtil.getColumnIndexOrThrow(_cursor, "shardId");
          final int _cursorIndexOfOwnLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownLessonId");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
          final int _cursorIndexOfEnergyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "energyCost");
          final ArrayMap<String, ArrayList<Word>> _collectionWords = new ArrayMap<String, ArrayList<Word>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfShardId);
            ArrayList<Word> _tmpRelation = _collectionWords.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<Word>();
              _collectionWords.put(_tmpKey, _tmpRelation);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipWordsAscomDalmetroDictionaryDataBeanWord(_collectionWords);
          final ShardWithWords _result;
          // Only the first row is used; with no matching shard the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final Shard _tmpShard;
            final String _tmpShardId;
            _tmpShardId = _cursor.getString(_cursorIndexOfShardId);
            final String _tmpOwnLessonId;
            _tmpOwnLessonId = _cursor.getString(_cursorIndexOfOwnLessonId);
            final boolean _tmpCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            _tmpCompleted = _tmp != 0;
            final boolean _tmpLock;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLock);
            _tmpLock = _tmp_1 != 0;
            final int _tmpEnergyCost;
            _tmpEnergyCost = _cursor.getInt(_cursorIndexOfEnergyCost);
            _tmpShard = new Shard(_tmpShardId,_tmpOwnLessonId,_tmpCompleted,_tmpLock,_tmpEnergyCost);
            final ArrayList<Word> _tmpWordsCollection;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfShardId);
            _tmpWordsCollection = _collectionWords.get(_tmpKey_1);
            _result = new ShardWithWords(_tmpShard,_tmpWordsCollection);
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

  @Override
  public LiveData<Shard> observeShardById(final String id) {
    final String _sql = "SELECT * FROM Shards WHERE shardId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Watches only `Shards`, because this read returns the bare Shard without its words.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Shards"}, false, new Callable<Shard>() {
      @Override
      public Shard call() throws Exception {
        // Passes false here, unlike the relation reads above, which pass true.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShardId = CursorUtil.getColumnIndexOrThrow(_cursor, "shardId");
          final int _cursorIndexOfOwnLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownLessonId");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
          final int _cursorIndexOfEnergyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "energyCost");
          final Shard _result;
          // Emits null when no shard has this id, so observers must handle null.
          if(_cursor.moveToFirst()) {
            final String _tmpShardId;
            _tmpShardId = _cursor.getString(_cursorIndexOfShardId);
            final String _tmpOwnLessonId;
            _tmpOwnLessonId = _cursor.getString(_cursorIndexOfOwnLessonId);
            final boolean _tmpCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            _tmpCompleted = _tmp != 0;
            final boolean _tmpLock;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLock);
            _tmpLock = _tmp_1 != 0;
            final int _tmpEnergyCost;
            _tmpEnergyCost = _cursor.getInt(_cursorIndexOfEnergyCost);
            _result = new Shard(_tmpShardId,_tmpOwnLessonId,_tmpCompleted,_tmpLock,_tmpEnergyCost);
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

  @Override
  public Object getShardWithWordsById(final String id,
      Continuation<? super ShardWithWords> $completion) {
    final String _sql = "SELECT * FROM Shards WHERE shardId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument marks a read; Room runs the Callable off the calling thread and resumes
    // the coroutine with the result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShardWithWords>() {
      @Override
      public ShardWithWords call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfShardId = CursorUtil.getColumnIndexOrThrow(_cursor, "shardId");
          final int _cursorIndexOfOwnLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownLessonId");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
          final int _cursorIndexOfEnergyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "energyCost");
          final ArrayMap<String, ArrayList<Word>> _collectionWords = new ArrayMap<String, ArrayList<Word>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfShardId);
            ArrayList<Word> _tmpRelation = _collectionWords.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<Word>();
              _collectionWords.put(_tmpKey, _tmpRelation);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipWordsAscomDalmetroDictionaryDataBeanWord(_collectionWords);
          final ShardWithWords _result;
          // Returns null to the coroutine when no shard has this id.
          if(_cursor.moveToFirst()) {
            final Shard _tmpShard;
            final String _tmpShardId;
            _tmpShardId = _cursor.getString(_cursorIndexOfShardId);
            final String _tmpOwnLessonId;
            _tmpOwnLessonId = _cursor.getString(_cursorIndexOfOwnLessonId);
            final boolean _tmpCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            _tmpCompleted = _tmp != 0;
            final boolean _tmpLock;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLock);
            _tmpLock = _tmp_1 != 0;
            final int _tmpEnergyCost;
            _tmpEnergyCost = _cursor.getInt(_cursorIndexOfEnergyCost);
            _tmpShard = new Shard(_tmpShardId,_tmpOwnLessonId,_tmpCompleted,_tmpLock,_tmpEnergyCost);
            final ArrayList<Word> _tmpWordsCollection;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfShardId);
            _tmpWordsCollection = _collectionWords.get(_tmpKey_1);
            _result = new ShardWithWords(_tmpShard,_tmpWordsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // One-shot read, so the statement is released right after the cursor instead of waiting
          // for finalization as the LiveData variants do.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getShardById(final String id, Continuation<? super Shard> $completion) {
    // Same lookup as getShardWithWordsById without the words; the missing space before ? has no
    // effect in SQL.
    final String _sql = "SELECT * FROM Shards WHERE shardId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Shard>() {
      @Override
      public Shard call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShardId = CursorUtil.getColumnIndexOrThrow(_cursor, "shardId");
          final int _cursorIndexOfOwnLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownLessonId");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
          final int _cursorIndexOfEnergyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "energyCost");
          final Shard _result;
          // Builds the Shard from the first row only, or returns null when none matches.
          if(_cursor.moveToFirst()) {
            final String _tmpShardId;
            _tmpShardId = _cursor.getString(_cursorIndexOfShardId);
            final String _tmpOwnLessonId;
            _tmpOwnLessonId = _cursor.getString(_cursorIndexOfOwnLessonId);
            final boolean _tmpCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            _tmpCompleted = _tmp != 0;
            final boolean _tmpLock;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLock);
            _tmpLock = _tmp_1 != 0;
            final int _tmpEnergyCost;
            _tmpEnergyCost = _cursor.getInt(_cursorIndexOfEnergyCost);
            _result = new Shard(_tmpShardId,_tmpOwnLessonId,_tmpCompleted,_tmpLock,_tmpEnergyCost);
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
   * Returns an empty list: the two converters this class uses are created as fields, not supplied
   * from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each list in the given map with the Word rows whose ownShardId equals that list's key;
   * it adds to the lists and returns nothing.
   */
  private void __fetchRelationshipWordsAscomDalmetroDictionaryDataBeanWord(
      final ArrayMap<String, ArrayList<Word>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to match, and an IN () clause with no placeholders would be
    // invalid, so it returns early.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps bound parameters per statement; above that limit RelationUtil splits the map
    // into smaller batches and calls this method again on each.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipWordsAscomDalmetroDictionaryDataBeanWord(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected column order fixes the constant cursor indices below; changing one requires
    // changing the other.
    _stringBuilder.append("SELECT `wordId`,`ownShardId`,`ownLessonId`,`mistakes`,`collect`,`pinyin`,`chinese`,`picUrl`,`english`,`pronounce`,`sentences`,`hasLearn`,`learnTime`,`topic`,`options` FROM `Words` WHERE `ownShardId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key; three keys give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // All bound arguments are shard ids; for three keys this is 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set order starting at position 1, matching the placeholders just appended.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ownShardId");
      // If the result has no ownShardId column, no rows can be matched to keys, so the lists stay
      // as they are.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT list, from wordId at 0 through options at 14.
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
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows with a null ownShardId, or an id not among the keys, are skipped.
        if (_tmpKey != null) {
          final ArrayList<Word> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Word _item_1;
            final String _tmpWordId;
            _tmpWordId = _cursor.getString(_cursorIndexOfWordId);
            final String _tmpOwnShardId;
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
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSentences);
            final List<String> _tmpSentences;
            // sentences must convert to a non-null list; a null result throws, which ends the
            // whole read after the cursor is closed.
            _tmpSentences = __stringConvert.revert(_tmp_2);
            if (_tmpSentences == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            }
            final boolean _tmpHasLearn;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasLearn);
            _tmpHasLearn = _tmp_3 != 0;
            final long _tmpLearnTime;
            // learnTime is read as a long; the other numeric flags are read as ints and turned
            // into booleans.
            _tmpLearnTime = _cursor.getLong(_cursorIndexOfLearnTime);
            final Test _tmpTest;
            // Test is null only when both topic and options are null; if either has a value a Test
            // is built, and its options must then convert to a non-null list or this throws.
            if (! (_cursor.isNull(_cursorIndexOfTopic) && _cursor.isNull(_cursorIndexOfOptions))) {
              final String _tmpTopic;
              _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfOptions);
              final List<Choice> _tmpOptions;
              _tmpOptions = __choicesConvert.revert(_tmp_4);
              if (_tmpOptions == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.dalmetro.dictionary.data.bean.Choice>', but it was NULL.");
              }
              _tmpTest = new Test(_tmpTopic,_tmpOptions);
            }  else  {
              _tmpTest = null;
            }
            _item_1 = new Word(_tmpWordId,_tmpOwnShardId,_tmpOwnLessonId,_tmpMistakes,_tmpCollect,_tmpPinyin,_tmpChinese,_tmpPicUrl,_tmpEnglish,_tmpPronounce,_tmpSentences,_tmpTest,_tmpHasLearn,_tmpLearnTime);
            // Adding to the list held in the map makes the word visible to the caller, which later
            // reads the same list by shard id.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
