/*
 * Backs LessonDatabase at runtime. createOpenHelper wires a RoomOpenHelper whose delegate creates,
 * drops, opens and validates the four tables at schema version 1. createInvalidationTracker
 * watches the same four tables so that DAO LiveData can rerun on change. clearAllTables empties
 * the tables in one transaction. Each DAO getter builds its DAO on the first call and returns that
 * same object afterwards.
 */
package com.dalmetro.dictionary.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalmetro.dictionary.data.dao.LessonDao;
import com.dalmetro.dictionary.data.dao.LessonDao_Impl;
import com.dalmetro.dictionary.data.dao.ShardDao;
import com.dalmetro.dictionary.data.dao.ShardDao_Impl;
import com.dalmetro.dictionary.data.dao.TaskDao;
import com.dalmetro.dictionary.data.dao.TaskDao_Impl;
import com.dalmetro.dictionary.data.dao.WordDao;
import com.dalmetro.dictionary.data.dao.WordDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of LessonDatabase: creates and checks the tables Lesson, Shards, Words and
 * Task, and hands out one instance of each DAO. The columns follow what the DAO implementations
 * bind and read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonDatabase_Impl extends LessonDatabase {
  // Volatile, as are the three fields below, so that a DAO published inside a synchronized block
  // is seen fully built by threads that read it on the unlocked fast path.
  private volatile LessonDao _lessonDao;

  private volatile ShardDao _shardDao;

  private volatile WordDao _wordDao;

  private volatile TaskDao _taskDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) carries schema version 1, matching version = 1 on LessonDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS turns each statement into a no-op for a table that is already present. The
        // column index is quoted with backticks because INDEX is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Lesson` (`lessonId` TEXT NOT NULL, `title` TEXT NOT NULL, `topImage` TEXT NOT NULL, `bottomImage` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`lessonId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Shards` (`shardId` TEXT NOT NULL, `ownLessonId` TEXT NOT NULL, `completed` INTEGER NOT NULL, `lock` INTEGER NOT NULL, `energyCost` INTEGER NOT NULL, PRIMARY KEY(`shardId`))");
        // Words is the only table with nullable columns: ownShardId, ownLessonId, topic and
        // options. onValidateSchema expects exactly that nullability.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Words` (`wordId` TEXT NOT NULL, `ownShardId` TEXT, `ownLessonId` TEXT, `mistakes` INTEGER NOT NULL, `collect` INTEGER NOT NULL, `pinyin` TEXT NOT NULL, `chinese` TEXT NOT NULL, `picUrl` TEXT NOT NULL, `english` TEXT NOT NULL, `pronounce` TEXT NOT NULL, `sentences` TEXT NOT NULL, `hasLearn` INTEGER NOT NULL, `learnTime` INTEGER NOT NULL, `topic` TEXT, `options` TEXT, PRIMARY KEY(`wordId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Task` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `energy` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds one row, id 42, with the identity hash. RoomOpenHelper compares
        // that hash on later opens against the first hash passed at the end of this constructor
        // call, to tell whether the stored schema still matches.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3f1c2d4e5b60718293a4b5c6d7e8f90')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops all four tables, then tells each registered callback that a destructive migration
        // happened.
        db.execSQL("DROP TABLE IF EXISTS `Lesson`");
        db.execSQL("DROP TABLE IF EXISTS `Shards`");
        db.execSQL("DROP TABLE IF EXISTS `Words`");
        db.execSQL("DROP TABLE IF EXISTS `Task`");
        // The callback list is copied to a local and null-checked before looping, here and in
        // onCreate and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs when the database file is first created, after createAllTables, and only forwards to
      // the callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Hands the open database to RoomDatabase and starts the invalidation tracker that drives
        // the DAOs' LiveData.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before a migration, removes any FTS sync triggers through DBUtil.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the tables in the order Lesson, Shards, Words, Task. For each, it builds the
      // expected TableInfo, reads the real one with TableInfo.read and returns a failure at the
      // first table that differs, so a later table is compared only once the earlier ones match. A
      // fully matching schema returns a valid result with no message.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsLesson = new HashMap<String, TableInfo.Column>(5);
        // In each Column, the boolean means NOT NULL and the number is the column's place in the
        // primary key: 1 for the key column, 0 otherwise. Both must agree with the CREATE TABLE
        // statements above.
        _columnsLesson.put("lessonId", new TableInfo.Column("lessonId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLesson.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLesson.put("topImage", new TableInfo.Column("topImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLesson.put("bottomImage", new TableInfo.Column("bottomImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLesson.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets. equals compares these too, so an index added to the
        // table but not listed here makes validation fail.
        final TableInfo _infoLesson = new TableInfo("Lesson", _columnsLesson, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLesson = TableInfo.read(db, "Lesson");
        if (!_infoLesson.equals(_existingLesson)) {
          // The message names the table and its entity class, then prints both schemas. For
          // example, if the stored Lesson lacked bottomImage, Found would list four columns
          // against five expected.
          return new RoomOpenHelper.ValidationResult(false, "Lesson(com.dalmetro.dictionary.data.bean.Lesson).\n"
                  + " Expected:\n" + _infoLesson + "\n"
                  + " Found:\n" + _existingLesson);
        }
        final HashMap<String, TableInfo.Column> _columnsShards = new HashMap<String, TableInfo.Column>(5);
        _columnsShards.put("shardId", new TableInfo.Column("shardId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShards.put("ownLessonId", new TableInfo.Column("ownLessonId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShards.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShards.put("lock", new TableInfo.Column("lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShards.put("energyCost", new TableInfo.Column("energyCost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoShards = new TableInfo("Shards", _columnsShards, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingShards = TableInfo.read(db, "Shards");
        if (!_infoShards.equals(_existingShards)) {
          return new RoomOpenHelper.ValidationResult(false, "Shards(com.dalmetro.dictionary.data.bean.Shard).\n"
                  + " Expected:\n" + _infoShards + "\n"
                  + " Found:\n" + _existingShards);
        }
        // Initial capacity 15 matches the fifteen Words columns, as 5, 5 and 4 do for the other
        // tables.
        final HashMap<String, TableInfo.Column> _columnsWords = new HashMap<String, TableInfo.Column>(15);
        _columnsWords.put("wordId", new TableInfo.Column("wordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("ownShardId", new TableInfo.Column("ownShardId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("ownLessonId", new TableInfo.Column("ownLessonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("mistakes", new TableInfo.Column("mistakes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("collect", new TableInfo.Column("collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("pinyin", new TableInfo.Column("pinyin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("chinese", new TableInfo.Column("chinese", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("picUrl", new TableInfo.Column("picUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("english", new TableInfo.Column("english", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("pronounce", new TableInfo.Column("pronounce", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("sentences", new TableInfo.Column("sentences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("hasLearn", new TableInfo.Column("hasLearn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("learnTime", new TableInfo.Column("learnTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("topic", new TableInfo.Column("topic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("options", new TableInfo.Column("options", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoWords = new TableInfo("Words", _columnsWords, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingWords = TableInfo.read(db, "Words");
        if (!_infoWords.equals(_existingWords)) {
          return new RoomOpenHelper.ValidationResult(false, "Words(com.dalmetro.dictionary.data.bean.Word).\n"
                  + " Expected:\n" + _infoWords + "\n"
                  + " Found:\n" + _existingWords);
        }
        final HashMap<String, TableInfo.Column> _columnsTask = new HashMap<String, TableInfo.Column>(4);
        _columnsTask.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("energy", new TableInfo.Column("energy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTask = new TableInfo("Task", _columnsTask, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTask = TableInfo.read(db, "Task");
        if (!_infoTask.equals(_existingTask)) {
          return new RoomOpenHelper.ValidationResult(false, "Task(com.dalmetro.dictionary.data.bean.Task).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3f1c2d4e5b60718293a4b5c6d7e8f90", "0f9e8d7c6b5a49382716a5b4c3d2e1f0");
    // The file name comes from the configuration, so the learn.db name given in
    // LessonDatabase.Learn ends up here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configuration's factory creates the real helper. The open callback above runs when the
    // helper opens the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only the four named tables are tracked. A write to
    // any of them notifies observers such as the Task LiveData in TaskDao_Impl.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Lesson","Shards","Words","Task");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction: either every table is emptied or, if one delete
      // throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Lesson`");
      _db.execSQL("DELETE FROM `Shards`");
      _db.execSQL("DELETE FROM `Words`");
      _db.execSQL("DELETE FROM `Task`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes into the main file.
      // VACUUM then shrinks the file, but only outside a transaction, because SQLite refuses
      // VACUUM inside one; a call nested in a caller's transaction skips it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports. TaskDao_Impl
    // reports an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LessonDao.class, LessonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShardDao.class, ShardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WordDao.class, WordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskDao.class, TaskDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations are declared, so both collections come back
    // empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking. The unlocked read serves every call after the first, and the second
  // check inside the lock keeps two racing threads from building two LessonDao_Impl objects.
  // shardDao, wordDao and taskDao follow the same pattern.
  @Override
  public LessonDao lessonDao() {
    if (_lessonDao != null) {
      return _lessonDao;
    } else {
      synchronized(this) {
        if(_lessonDao == null) {
          _lessonDao = new LessonDao_Impl(this);
        }
        return _lessonDao;
      }
    }
  }

  @Override
  public ShardDao shardDao() {
    if (_shardDao != null) {
      return _shardDao;
    } else {
      synchronized(this) {
        if(_shardDao == null) {
          _shardDao = new ShardDao_Impl(this);
        }
        return _shardDao;
      }
    }
  }

  @Override
  public WordDao wordDao() {
    if (_wordDao != null) {
      return _wordDao;
    } else {
      synchronized(this) {
        if(_wordDao == null) {
          _wordDao = new WordDao_Impl(this);
        }
        return _wordDao;
      }
    }
  }

  @Override
  public TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }
}
