/*
 * Defines the concrete Room database behind IndexDatabase, with two tables: code_index holds line
 * content keyed by path and lineNumber, and files holds per-file metadata keyed by path. Room
 * calls createOpenDelegate when it opens the database. The returned delegate creates the tables on
 * a fresh file, starts invalidation tracking on open, and on validation compares the expected
 * columns of each table with those read from the live connection. Both DAOs are built lazily from
 * this instance and then reused, and the invalidation tracker and clearAllTables cover the same
 * two table names.
 */
package com.rk.search

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

class IndexDatabase_Impl : IndexDatabase() {
  /**
   * Built on the first codeIndexDao call and reused after that, so every caller shares one DAO
   * bound to this database.
   */
  private val _codeLineDao: Lazy<CodeLineDao> = lazy {
    CodeLineDao_Impl(this)
  }

  private val _fileMetaDao: Lazy<FileMetaDao> = lazy {
    FileMetaDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1; the first hash is also the identity_hash that createAllTables writes into
    // room_master_table, which Room checks against the stored value when it opens the database.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "bc8b19f3b0d8f6ad1c4a42a245c9d9b9", "787a92e92d1b2baf338430d7d9f12c0b") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The path column is neither unique nor indexed, so one file can own many rows, one for
        // each stored line or chunk.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `code_index` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `path` TEXT NOT NULL, `lineNumber` INTEGER NOT NULL, `chunkStart` INTEGER NOT NULL)")
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `files` (`path` TEXT NOT NULL, `fileName` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `size` INTEGER NOT NULL, PRIMARY KEY(`path`))")
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row at id 42, so creating the tables again overwrites
        // the hash instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bc8b19f3b0d8f6ad1c4a42a245c9d9b9')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only the two data tables, while room_master_table stays in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `code_index`")
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `files`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Without this call, observers of code_index or files would not be notified of writes on
        // this connection.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        DBUtil.dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables in order and returns at the first mismatch, so files is not checked when
      // code_index already fails.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsCodeIndex: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, SQL type, notNull, primary-key position and default value; id
        // is the only key column, at position 1, and every other column uses 0.
        _columnsCodeIndex.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCodeIndex.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCodeIndex.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCodeIndex.put("lineNumber", TableInfo.Column("lineNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCodeIndex.put("chunkStart", TableInfo.Column("chunkStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCodeIndex: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCodeIndex: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCodeIndex: TableInfo = TableInfo("code_index", _columnsCodeIndex, _foreignKeysCodeIndex, _indicesCodeIndex)
        // read builds a TableInfo from the live table, and equals compares its columns, foreign
        // keys and indices with the expected ones.
        val _existingCodeIndex: TableInfo = read(connection, "code_index")
        if (!_infoCodeIndex.equals(_existingCodeIndex)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |code_index(com.rk.search.CodeLine).
              | Expected:
              |""".trimMargin() + _infoCodeIndex + """
              |
              | Found:
              |""".trimMargin() + _existingCodeIndex)
        }
        val _columnsFiles: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // In files the primary key is path, so each file path has at most one metadata row.
        _columnsFiles.put("path", TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFiles.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFiles.put("lastModified", TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFiles.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFiles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFiles: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFiles: TableInfo = TableInfo("files", _columnsFiles, _foreignKeysFiles, _indicesFiles)
        val _existingFiles: TableInfo = read(connection, "files")
        if (!_infoFiles.equals(_existingFiles)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |files(com.rk.search.FileMeta).
              | Expected:
              |""".trimMargin() + _infoFiles + """
              |
              | Found:
              |""".trimMargin() + _existingFiles)
        }
        // Reached only when both tables match exactly; otherwise the failure message carries the
        // expected and found descriptions.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // The shadow-table and view maps are empty, so tracking covers only the two named tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "code_index", "files")
  }

  public override fun clearAllTables() {
    // Deletes the rows of both tables; the tables themselves stay.
    super.performClear(false, "code_index", "files")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO reports the type converters it needs, keyed by its interface class.
    _typeConvertersMap.put(CodeLineDao::class, CodeLineDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FileMetaDao::class, FileMetaDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // Returns an empty set, so no auto-migration specs are required.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // With no auto-migrations, moving to a later version relies on migrations supplied elsewhere.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun codeIndexDao(): CodeLineDao = _codeLineDao.value

  /**
   * Returns the cached FileMetaDao, building it on the first call.
   */
  public override fun fileMetaDao(): FileMetaDao = _fileMetaDao.value
}
