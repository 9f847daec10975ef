/*
 * Stores and reads Word records in the Words table of a Room database, either once through
 * suspending calls or as LiveData that updates itself. Writes go through two statement adapters
 * built once in the constructor. They flatten a Word into fifteen columns: booleans become 0/1,
 * the sentence list and the example's options become strings through the two converter fields, and
 * the nested example is split into the topic and options columns. Every read reverses those steps
 * with the same cursor-to-Word mapping. The queries differ only in their WHERE filter, ordering,
 * and whether they yield a list, a single Word or a count.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalmetro.dictionary.data.StringConvert;
import com.dalmetro.dictionary.data.bean.Choice;
import com.dalmetro.dictionary.data.bean.ChoicesConvert;
import com.dalmetro.dictionary.data.bean.Test;
import com.dalmetro.dictionary.data.bean.Word;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WordDao_Impl implements WordDao {
  /**
   * Database handle shared by every method here; the adapters, transactions, invalidation tracker
   * and cursor queries all run against it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for each insert, so its compiled INSERT OR REPLACE
   * statement is prepared once, not once per call.
   */
  private final EntityInsertionAdapter<Word> __insertionAdapterOfWord;

  /**
   * Turns the sentence list into a single string for the sentences column and back again; the
   * write adapters and every read path share this one instance.
   */
  private final StringConvert __stringConvert = new StringConvert();

  /**
   * Turns the example's list of Choice objects into the options column string and back again;
   * writes and reads go through it the same way as the sentence converter.
   */
  private final ChoicesConvert __choicesConvert = new ChoicesConvert();

  /**
   * Update adapter whose bind order must match the column list in its UPDATE statement, with the
   * key repeated at position 16 for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Word> __updateAdapterOfWord;

  /**
   * Needs a non-null database, because both adapters are bound to it at construction and every
   * later query uses it.
   */
  public WordDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The placeholder order in createQuery and the bind indexes below must stay in step; adding a
    // column means editing the SQL and the bind code together.
    this.__insertionAdapterOfWord = new EntityInsertionAdapter<Word>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means an insert that clashes with an existing row on a unique constraint
        // deletes that row and writes this one, rather than failing.
        return "INSERT OR REPLACE INTO `Words` (`wordId`,`ownShardId`,`ownLessonId`,`mistakes`,`collect`,`pinyin`,`chinese`,`picUrl`,`english`,`pronounce`,`sentences`,`hasLearn`,`learnTime`,`topic`,`options`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Word entity) {
        // wordId is bound with bindString and no null check, so a Word without an id cannot be
        // written; the two owner ids that follow may be null and become SQL NULL.
        stmt.bindString(1, entity.getWordId());
        if (entity.getOwnShardId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getOwnShardId());
        }
        if (entity.getOwnLessonId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getOwnLessonId());
        }
        // Booleans are stored as integers, true as 1 and false as 0. The read side treats any
        // non-zero value as true, and the collect/mistakes/hasLearn filters below compare against
        // 1.
        final int _tmp = entity.getMistakes() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = entity.getCollect() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindString(6, entity.getPinyin());
        stmt.bindString(7, entity.getChinese());
        stmt.bindString(8, entity.getPicUrl());
        stmt.bindString(9, entity.getEnglish());
        stmt.bindString(10, entity.getPronounce());
        // The sentence list goes through the converter first; whatever string it returns is bound
        // as is, and bindString needs a non-null value.
        final String _tmp_2 = __stringConvert.converter(entity.getSentences());
        stmt.bindString(11, _tmp_2);
        final int _tmp_3 = entity.getHasLearn() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        // learnTime is a long and is bound directly; the range counts at the end of the class
        // compare against this value.
        stmt.bindLong(13, entity.getLearnTime());
        // The nested example has no table of its own; its two fields are stored as the topic and
        // options columns of the same row.
        final Test _tmpExample = entity.getExample();
        // With an example present, topic goes to 14 and its converted options to 15. Without one,
        // both are NULL, and the readers take two NULLs to mean "no example".
        if (_tmpExample != null) {
          stmt.bindString(14, _tmpExample.getTopic());
          final String _tmp_4 = __choicesConvert.converter(_tmpExample.getOptions());
          stmt.bindString(15, _tmp_4);
        } else {
          // Both columns have to be NULL together, because the readers rebuild a null example only
          // when topic and options are both NULL.
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // The update path binds the same fifteen values as the insert path, so a change to how a field
    // is stored must be made in both adapters.
    this.__updateAdapterOfWord = new EntityDeletionOrUpdateAdapter<Word>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation undo this statement only. A Word whose wordId
        // matches no row changes nothing and is not inserted.
        return "UPDATE OR ABORT `Words` SET `wordId` = ?,`ownShardId` = ?,`ownLessonId` = ?,`mistakes` = ?,`collect` = ?,`pinyin` = ?,`chinese` = ?,`picUrl` = ?,`english` = ?,`pronounce` = ?,`sentences` = ?,`hasLearn` = ?,`learnTime` = ?,`topic` = ?,`options` = ? WHERE `wordId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Word entity) {
        // Position 1 rewrites wordId to the same value, because position 16 also binds
        // entity.getWordId() for the WHERE clause; the update cannot change a row's key.
        stmt.bindString(1, entity.getWordId());
        if (entity.getOwnShardId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getOwnShardId());
        }
        if (entity.getOwnLessonId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getOwnLessonId());
        }
        final int _tmp = entity.getMistakes() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = entity.getCollect() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindString(6, entity.getPinyin());
        stmt.bindString(7, entity.getChinese());
        stmt.bindString(8, entity.getPicUrl());
        stmt.bindString(9, entity.getEnglish());
        stmt.bindString(10, entity.getPronounce());
        final String _tmp_2 = __stringConvert.converter(entity.getSentences());
        stmt.bindString(11, _tmp_2);
        final int _tmp_3 = entity.getHasLearn() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        stmt.bindLong(13, entity.getLearnTime());
        final Test _tmpExample = entity.getExample();
        if (_tmpExample != null) {
          stmt.bindString(14, _tmpExample.getTopic());
          final String _tmp_4 = __choicesConvert.converter(_tmpExample.getOptions());
          stmt.bindString(15, _tmp_4);
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Parameter 16 fills the WHERE `wordId` = ? placeholder, picking the row to overwrite by
        // the entity's current id.
        stmt.bindString(16, entity.getWordId());
      }
    };
  }

  /**
   * Suspending insert: runs in a transaction on Room's coroutine dispatcher and resumes the caller
   * once the row is committed.
   */
  @Override
  public Object insertWord(final Word word, final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the block on its transaction executor, so the write does not
    // run on the calling thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // begin, mark successful, end is the required order: endTime in the finally block commits
        // only when setTransactionSuccessful ran, so a throwing insert rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWord.insert(word);
          // Reached only when insert returned normally; if insert throws, the finally still ends
          // the transaction, but without this mark, and the change is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending update that rewrites every column of the row whose wordId equals word's id. It
   * follows the same transaction pattern as insertWord.
   */
  @Override
  public Object updateWord(final Word word, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity into the UPDATE OR ABORT statement and runs it. The
          // affected-row count it gives back is dropped here, so callers cannot tell whether any
          // row matched.
          __updateAdapterOfWord.handle(word);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * LiveData of all words whose ownShardId equals chapterId, sorted by wordId. It re-queries
   * whenever the Words table changes.
   */
  @Override
  public LiveData<List<Word>> observeWords(final String chapterId) {
    final String _sql = "SELECT * FROM Words WHERE ownShardId = ? ORDER BY wordId";
    // Takes a query object from Room's shared pool with one bind slot. It is not released after
    // one run, because the LiveData reruns it on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null chapterId would be passed straight to bindString; matching NULL ownShardId rows would
    // need IS NULL, which this query does not use.
    _statement.bindString(_argIndex, chapterId);
    // The table name array tells the invalidation tracker which writes make this query stale. Any
    // insert or update through this class touches Words and triggers a re-query while the LiveData
    // is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Words"}, false, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        // Runs the bound statement with no copying of the cursor and no cancellation signal. The
        // cursor must be closed in the finally block below, whatever happens.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query instead of once per row. A
          // missing column throws here, before any row is read.
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfOwnShardId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownShardId");
          final int _cursorIndexOfOwnLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownLessonId");
          final int _cursorIndexOfMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakes");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
          final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
          final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
          final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
          final int _cursorIndexOfSentences = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences");
          final int _cursorIndexOfHasLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLearn");
          final int _cursorIndexOfLearnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "learnTime");
          final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
          final int _cursorIndexOfChoices = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          // getCount sizes the list up front so adding rows does not make it grow; an empty result
          // gives an empty list, not null.
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          // moveToNext starts before the first row, so each row is visited exactly once, in the
          // ORDER BY wordId order of the query.
          while(_cursor.moveToNext()) {
            final Word _item;
            final String _tmpWordId;
            // wordId is read without a null check, matching the write side, which always binds it
            // as a string.
            _tmpWordId = _cursor.getString(_cursorIndexOfWordId);
            final String _tmpOwnShardId;
            // The two owner ids are nullable, so SQL NULL is checked for explicitly and kept as
            // Java null instead of being read through getString.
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
            // Column value 1 gives true and 0 gives false. Any other non-zero number also gives
            // true, because the test is != 0.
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
            final List<String> _tmpSentences;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSentences);
            // Reverses the converter used when writing. If it gives back null for the stored
            // string, the row is rejected with IllegalStateException instead of building a Word
            // without sentences.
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
            _tmpLearnTime = _cursor.getLong(_cursorIndexOfLearnTime);
            final Test _tmpExample;
            // The example is rebuilt as null only when topic and options are both NULL, the state
            // the write adapters produce for a missing example. If just one is NULL, a Test is
            // still built.
            if (_cursor.isNull(_cursorIndexOfTopic) && _cursor.isNull(_cursorIndexOfChoices)) {
              _tmpExample = null;
            } else {
              final String _tmpTopic;
              _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
              final List<Choice> _tmpChoices;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfChoices);
              // When options is NULL but topic is not, revert receives null; if it then returns
              // null, the throw below rejects the whole query.
              final List<Choice> _tmp_6 = __choicesConvert.revert(_tmp_5);
              if (_tmp_6 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.dalmetro.dictionary.data.bean.Choice>', but it was NULL.");
              } else {
                _tmpChoices = _tmp_6;
              }
              _tmpExample = new Test(_tmpTopic,_tmpChoices);
            }
            // The constructor argument order puts the example before hasLearn and learnTime,
            // unlike the column order; a new field must be slotted in at the matching position
            // here and in the four other row mappers.
            _item = new Word(_tmpWordId,_tmpOwnShardId,_tmpOwnLessonId,_tmpMistakes,_tmpCollect,_tmpPinyin,_tmpChinese,_tmpPicUrl,_tmpEnglish,_tmpPronounce,_tmpSentences,_tmpExample,_tmpHasLearn,_tmpLearnTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a converter check throws partway
          // through the rows.
          _cursor.close();
        }
      }

      // The pooled statement cannot be released after each query, because the LiveData reruns it.
      // It is handed back to the pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData of the single row whose wordId matches. It emits null when no such row exists and
   * re-queries on any Words change.
   */
  @Override
  public LiveData<Word> observeWordById(final String wordId) {
    final String _sql = "SELECT * FROM Words WHERE wordId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once; every re-run of the LiveData queries the same wordId.
    _statement.bindString(_argIndex, wordId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Words"}, false, new Callable<Word>() {
      @Override
      public Word call() throws Exception {
        // Each invalidation re-executes the pooled statement, which still holds the wordId bound
        // above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfOwnShardId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownShardId");
          final int _cursorIndexOfOwnLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownLessonId");
          final int _cursorIndexOfMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakes");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
          final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
          final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
          final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
          final int _cursorIndexOfSentences = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences");
          final int _cursorIndexOfHasLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLearn");
          final int _cursorIndexOfLearnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "learnTime");
          final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
          final int _cursorIndexOfChoices = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          final Word _result;
          // moveToFirst is false on an empty cursor, which leads to the null result below. If
          // several rows matched, only the first would be used.
          if (_cursor.moveToFirst()) {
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
            final List<String> _tmpSentences;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSentences);
            // Same sentence decoding as the list readers; a null from revert fails the whole
            // lookup rather than giving back a partial Word.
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
            _tmpLearnTime = _cursor.getLong(_cursorIndexOfLearnTime);
            final Test _tmpExample;
            // Both columns NULL means no example. Otherwise a Test is built from whatever topic
            // and options are stored.
            if (_cursor.isNull(_cursorIndexOfTopic) && _cursor.isNull(_cursorIndexOfChoices)) {
              _tmpExample = null;
            } else {
              final String _tmpTopic;
              _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
              final List<Choice> _tmpChoices;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfChoices);
              final List<Choice> _tmp_6 = __choicesConvert.revert(_tmp_5);
              if (_tmp_6 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.dalmetro.dictionary.data.bean.Choice>', but it was NULL.");
              } else {
                _tmpChoices = _tmp_6;
              }
              _tmpExample = new Test(_tmpTopic,_tmpChoices);
            }
            _result = new Word(_tmpWordId,_tmpOwnShardId,_tmpOwnLessonId,_tmpMistakes,_tmpCollect,_tmpPinyin,_tmpChinese,_tmpPicUrl,_tmpEnglish,_tmpPronounce,_tmpSentences,_tmpExample,_tmpHasLearn,_tmpLearnTime);
          } else {
            // No row found: observers get null, so they must handle an absent word.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Gives the pooled statement back once the LiveData's callable is collected, since it stays
      // in use across re-queries until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot suspending list of a shard's words, sorted by wordId; same filter as observeWords but
   * with no observation afterwards.
   */
  @Override
  public Object getWords(final String shardId, final Continuation<? super List<Word>> $completion) {
    final String _sql = "SELECT * FROM Words WHERE ownShardId =? ORDER BY wordId";
    // Unlike the LiveData readers, this statement is used for one query only and is released in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, shardId);
    // The cancellation signal lets Room tie the query to the caller's coroutine through
    // CoroutinesRoom.execute.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read on Room's query executor without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        // The query is run with a null signal argument, so it does not itself receive the signal
        // created above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfOwnShardId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownShardId");
          final int _cursorIndexOfOwnLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownLessonId");
          final int _cursorIndexOfMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakes");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
          final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
          final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
          final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
          final int _cursorIndexOfSentences = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences");
          final int _cursorIndexOfHasLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLearn");
          final int _cursorIndexOfLearnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "learnTime");
          final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
          final int _cursorIndexOfChoices = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          // The list starts with the row count as capacity; a shard with no words gives back an
          // empty list.
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Word _item;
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
            final List<String> _tmpSentences;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSentences);
            // Decodes sentences with the shared converter; a null result aborts the whole call
            // with IllegalStateException, which reaches the awaiting coroutine.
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
            _tmpLearnTime = _cursor.getLong(_cursorIndexOfLearnTime);
            final Test _tmpExample;
            // Same both-NULL rule for the optional example as in the LiveData readers.
            if (_cursor.isNull(_cursorIndexOfTopic) && _cursor.isNull(_cursorIndexOfChoices)) {
              _tmpExample = null;
            } else {
              final String _tmpTopic;
              _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
              final List<Choice> _tmpChoices;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfChoices);
              final List<Choice> _tmp_6 = __choicesConvert.revert(_tmp_5);
              if (_tmp_6 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.dalmetro.dictionary.data.bean.Choice>', but it was NULL.");
              } else {
                _tmpChoices = _tmp_6;
              }
              _tmpExample = new Test(_tmpTopic,_tmpChoices);
            }
            _item = new Word(_tmpWordId,_tmpOwnShardId,_tmpOwnLessonId,_tmpMistakes,_tmpCollect,_tmpPinyin,_tmpChinese,_tmpPicUrl,_tmpEnglish,_tmpPronounce,_tmpSentences,_tmpExample,_tmpHasLearn,_tmpLearnTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both the cursor and the pooled statement are released here, because this statement is
          // never reused after the single call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * One-shot suspending lookup by wordId that resumes with the Word, or with null when no row
   * matches.
   */
  @Override
  public Object getWordById(final String wordId, final Continuation<? super Word> $completion) {
    final String _sql = "SELECT * FROM Words WHERE wordId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // wordId is passed straight to bindString and must not be null.
    _statement.bindString(_argIndex, wordId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Word>() {
      @Override
      public Word call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfOwnShardId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownShardId");
          final int _cursorIndexOfOwnLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownLessonId");
          final int _cursorIndexOfMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakes");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
          final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
          final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
          final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
          final int _cursorIndexOfSentences = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences");
          final int _cursorIndexOfHasLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLearn");
          final int _cursorIndexOfLearnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "learnTime");
          final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
          final int _cursorIndexOfChoices = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          final Word _result;
          // An empty cursor skips straight to the null result; with several matches only the first
          // row is mapped.
          if (_cursor.moveToFirst()) {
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
            final List<String> _tmpSentences;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSentences);
            // Sentence decoding failure throws instead of returning a Word with null sentences.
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
            _tmpLearnTime = _cursor.getLong(_cursorIndexOfLearnTime);
            final Test _tmpExample;
            // The example is null only when topic and options are both stored as NULL.
            if (_cursor.isNull(_cursorIndexOfTopic) && _cursor.isNull(_cursorIndexOfChoices)) {
              _tmpExample = null;
            } else {
              final String _tmpTopic;
              _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
              final List<Choice> _tmpChoices;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfChoices);
              final List<Choice> _tmp_6 = __choicesConvert.revert(_tmp_5);
              if (_tmp_6 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.dalmetro.dictionary.data.bean.Choice>', but it was NULL.");
              } else {
                _tmpChoices = _tmp_6;
              }
              _tmpExample = new Test(_tmpTopic,_tmpChoices);
            }
            _result = new Word(_tmpWordId,_tmpOwnShardId,_tmpOwnLessonId,_tmpMistakes,_tmpCollect,_tmpPinyin,_tmpChinese,_tmpPicUrl,_tmpEnglish,_tmpPronounce,_tmpSentences,_tmpExample,_tmpHasLearn,_tmpLearnTime);
          } else {
            // Null is the "not found" answer the caller must check.
            _result = null;
          }
          return _result;
        } finally {
          // Cursor first, then statement: the statement goes back to Room's pool only after the
          // cursor built from it is closed.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * LiveData of every word whose collect column is exactly 1, sorted by wordId, refreshed on any
   * Words change.
   */
  @Override
  public LiveData<List<Word>> getCollectedWords() {
    // The filter compares against 1, which is the value the write adapters bind for a true collect
    // flag.
    final String _sql = "SELECT * FROM Words WHERE collect = 1 ORDER BY wordId";
    // No parameters, so the pooled statement needs zero bind slots and is run as is on each
    // refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to Words, even to rows that are not collected, makes this query rerun and emit a
    // fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Words"}, false, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfOwnShardId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownShardId");
          final int _cursorIndexOfOwnLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownLessonId");
          final int _cursorIndexOfMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakes");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
          final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
          final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
          final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
          final int _cursorIndexOfSentences = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences");
          final int _cursorIndexOfHasLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLearn");
          final int _cursorIndexOfLearnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "learnTime");
          final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
          final int _cursorIndexOfChoices = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          // Empty list when nothing is collected; observers never receive null from this query.
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Word _item;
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
            final List<String> _tmpSentences;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSentences);
            // The same sentence decoding and null check as every other row mapper in this class.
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
            _tmpLearnTime = _cursor.getLong(_cursorIndexOfLearnTime);
            final Test _tmpExample;
            // The optional example is rebuilt under the same both-NULL rule.
            if (_cursor.isNull(_cursorIndexOfTopic) && _cursor.isNull(_cursorIndexOfChoices)) {
              _tmpExample = null;
            } else {
              final String _tmpTopic;
              _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
              final List<Choice> _tmpChoices;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfChoices);
              final List<Choice> _tmp_6 = __choicesConvert.revert(_tmp_5);
              if (_tmp_6 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.dalmetro.dictionary.data.bean.Choice>', but it was NULL.");
              } else {
                _tmpChoices = _tmp_6;
              }
              _tmpExample = new Test(_tmpTopic,_tmpChoices);
            }
            // The Word is built from the freshly read values in constructor order, example before
            // hasLearn and learnTime.
            _item = new Word(_tmpWordId,_tmpOwnShardId,_tmpOwnLessonId,_tmpMistakes,_tmpCollect,_tmpPinyin,_tmpChinese,_tmpPicUrl,_tmpEnglish,_tmpPronounce,_tmpSentences,_tmpExample,_tmpHasLearn,_tmpLearnTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when this callable is collected, as with the
      // other LiveData queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot suspending list of words whose mistakes column is 1. There is no ORDER BY, so the row
   * order is whatever SQLite produces.
   */
  @Override
  public Object getMistakesWords(final Continuation<? super List<Word>> $completion) {
    // Matches rows written with a true mistakes flag, which the adapters store as 1.
    final String _sql = "SELECT * FROM Words WHERE mistakes = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is created for the coroutine call as in the other suspending reads.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfOwnShardId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownShardId");
          final int _cursorIndexOfOwnLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownLessonId");
          final int _cursorIndexOfMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakes");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
          final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
          final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
          final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
          final int _cursorIndexOfSentences = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences");
          final int _cursorIndexOfHasLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLearn");
          final int _cursorIndexOfLearnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "learnTime");
          final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
          final int _cursorIndexOfChoices = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          // An empty result comes back as an empty list, never null.
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Word _item;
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
            final List<String> _tmpSentences;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSentences);
            // Sentence decoding for each matching row; any row whose revert gives back null aborts
            // the whole list.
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
            _tmpLearnTime = _cursor.getLong(_cursorIndexOfLearnTime);
            final Test _tmpExample;
            // Example reconstruction follows the same rule: null only when both topic and options
            // are NULL.
            if (_cursor.isNull(_cursorIndexOfTopic) && _cursor.isNull(_cursorIndexOfChoices)) {
              _tmpExample = null;
            } else {
              final String _tmpTopic;
              _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
              final List<Choice> _tmpChoices;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfChoices);
              final List<Choice> _tmp_6 = __choicesConvert.revert(_tmp_5);
              if (_tmp_6 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.dalmetro.dictionary.data.bean.Choice>', but it was NULL.");
              } else {
                _tmpChoices = _tmp_6;
              }
              _tmpExample = new Test(_tmpTopic,_tmpChoices);
            }
            _item = new Word(_tmpWordId,_tmpOwnShardId,_tmpOwnLessonId,_tmpMistakes,_tmpCollect,_tmpPinyin,_tmpChinese,_tmpPicUrl,_tmpEnglish,_tmpPronounce,_tmpSentences,_tmpExample,_tmpHasLearn,_tmpLearnTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Released in finally, so the pooled statement is returned even if a row fails to
          // decode.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * One-shot suspending list of words with hasLearn equal to 1, in no defined order because there
   * is no ORDER BY.
   */
  @Override
  public Object getLearnWords(final Continuation<? super List<Word>> $completion) {
    // hasLearn is stored as 1 for true by both adapters, so this matches words saved as learned.
    final String _sql = "SELECT * FROM Words WHERE hasLearn = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfOwnShardId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownShardId");
          final int _cursorIndexOfOwnLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownLessonId");
          final int _cursorIndexOfMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakes");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
          final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
          final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
          final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
          final int _cursorIndexOfSentences = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences");
          final int _cursorIndexOfHasLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLearn");
          final int _cursorIndexOfLearnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "learnTime");
          final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
          final int _cursorIndexOfChoices = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          // The same full-row mapping as the other list readers, collected into a pre-sized list.
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Word _item;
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
            final List<String> _tmpSentences;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSentences);
            // A null from the sentence converter throws and ends the whole call.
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
            _tmpLearnTime = _cursor.getLong(_cursorIndexOfLearnTime);
            final Test _tmpExample;
            // The example stays null when both of its columns are NULL.
            if (_cursor.isNull(_cursorIndexOfTopic) && _cursor.isNull(_cursorIndexOfChoices)) {
              _tmpExample = null;
            } else {
              final String _tmpTopic;
              _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
              final List<Choice> _tmpChoices;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfChoices);
              final List<Choice> _tmp_6 = __choicesConvert.revert(_tmp_5);
              if (_tmp_6 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.dalmetro.dictionary.data.bean.Choice>', but it was NULL.");
              } else {
                _tmpChoices = _tmp_6;
              }
              _tmpExample = new Test(_tmpTopic,_tmpChoices);
            }
            _item = new Word(_tmpWordId,_tmpOwnShardId,_tmpOwnLessonId,_tmpMistakes,_tmpCollect,_tmpPinyin,_tmpChinese,_tmpPicUrl,_tmpEnglish,_tmpPronounce,_tmpSentences,_tmpExample,_tmpHasLearn,_tmpLearnTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and statement are both freed once the list is built or a row has thrown.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * LiveData of how many words have hasLearn = 1, recomputed after any Words change.
   */
  @Override
  public LiveData<Integer> observeLearnWordsCount() {
    // count() always gives exactly one row, holding 0 when no word matches, so the counting query
    // itself never produces an empty cursor.
    final String _sql = "SELECT count(wordId) FROM Words WHERE hasLearn = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches Words, so marking a word learned through updateWord causes a new count
    // to be emitted.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Words"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Reads the single count cell at column index 0; the query has just one result column.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The null branch maps a NULL cell to a null Integer. For count(), the SQL result is a
            // number, so observers normally receive an Integer such as 0.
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

      // Released only when the callable is finalized, because each refresh reuses the same pooled
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Overload that counts learned words whose learnTime lies in the closed range from startTime to
   * endTime, as LiveData.
   */
  @Override
  public LiveData<Integer> observeLearnWordsCount(final long startTime, final long endTime) {
    // Both bounds are inclusive: with startTime 100 and endTime 200, rows with learnTime 100, 150
    // and 200 are counted, while 99 and 201 are not.
    final String _sql = "SELECT count(wordId) FROM words WHERE hasLearn = 1 AND learnTime>= ? AND learnTime <=?";
    // Two bind slots, filled in order: slot 1 is the lower bound and slot 2 the upper.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    // The table is named in lower case both here and in the SQL. SQLite table names are
    // case-insensitive, so this is the same Words table the adapters write to.
    return __db.getInvalidationTracker().createLiveData(new String[]{"words"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // If startTime is greater than endTime, no row can match and the count is 0, still in
          // one row.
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

      // Keeps the two-parameter statement alive across refreshes and hands it back to the pool
      // only at finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending count of words whose mistakes column is 1, resumed as an Integer.
   */
  @Override
  public Object getMistakesWordsCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(wordId) FROM Words WHERE mistakes = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // The cell is read with getInt and no null check, so the result is always a plain
            // number.
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // An empty cursor falls back to 0 rather than null. The suspending counts differ from
            // the LiveData counts here, which would emit null in that case.
            _result = 0;
          }
          return _result;
        } finally {
          // Closes the cursor and releases the statement once the single count has been read.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspending twin of the range-count LiveData: the same inclusive learnTime window, but counted
   * once and resumed as an Integer.
   */
  @Override
  public Object getLearnWordsCount(final long startTime, final long endTime,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(wordId) FROM words WHERE hasLearn = 1 AND learnTime>= ? AND learnTime <=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // startTime fills the >= bound and endTime the <= bound; passing them the other way round
    // gives a range no row can fall in, and the result is 0.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count() gives one row, so the value at column 0 is read directly, for example 3 when
          // three learned words fall in the window.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Defaults to 0 when no row comes back, so the caller never receives null from this
            // method.
            _result = 0;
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
   * Returns an empty list because the two converters this class needs are created directly as
   * fields, not supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
