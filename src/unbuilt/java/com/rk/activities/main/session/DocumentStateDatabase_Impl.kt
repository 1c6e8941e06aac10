/*
 * Defines the Room database that stores one saved editor state per document path in the
 * document_state table, along with the DAO and change tracking for that table. Room calls
 * createOpenDelegate when it opens the database. The delegate creates the schema and identity row
 * on first creation and checks the existing table against the expected columns on later opens.
 * onOpen starts invalidation tracking, and the DAO is created lazily around this same database
 * instance.
 */
package com.rk.activities.main.session

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS")
public class DocumentStateDatabase_Impl : DocumentStateDatabase() {
  /**
   * Created on the first documentStateDao() call and reused after that; Kotlin's default lazy is
   * synchronized, so concurrent first calls share one instance.
   */
  private val _documentStateDao: Lazy<DocumentStateDao> = lazy {
    DocumentStateDao_Impl(this as RoomDatabase)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash must match the one written into room_master_table by createAllTables, because
    // Room compares the stored value with this one on open.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "79a874e904947ef67d524c57311b90a6", "9edd076ff84f575baa5ca8e3957c12bf") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // path is the primary key, so each path has at most one row; all eight columns reject
        // NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `document_state` (`path` TEXT NOT NULL, `cursorLineLeft` INTEGER NOT NULL, `cursorColumnLeft` INTEGER NOT NULL, `cursorLineRight` INTEGER NOT NULL, `cursorColumnRight` INTEGER NOT NULL, `scrollX` INTEGER NOT NULL, `scrollY` INTEGER NOT NULL, `lastOpened` INTEGER NOT NULL, PRIMARY KEY(`path`))")
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id overwrites the single identity row instead of adding
        // duplicates if this runs again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '79a874e904947ef67d524c57311b90a6')")
      }

      // Drops only the entity table; room_master_table is kept.
      public override fun dropAllTables(connection: SQLiteConnection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `document_state`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Must run before changes to document_state can be reported to observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes FTS sync triggers so the migration steps run without them.
        DBUtil.dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDocumentState: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // notNull true matches NOT NULL in the CREATE statement; primary-key position 1 marks path
        // as the only key column, while the 0 on the other columns means not in the key.
        _columnsDocumentState.put("path", TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentState.put("cursorLineLeft", TableInfo.Column("cursorLineLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentState.put("cursorColumnLeft", TableInfo.Column("cursorColumnLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentState.put("cursorLineRight", TableInfo.Column("cursorLineRight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentState.put("cursorColumnRight", TableInfo.Column("cursorColumnRight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentState.put("scrollX", TableInfo.Column("scrollX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentState.put("scrollY", TableInfo.Column("scrollY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentState.put("lastOpened", TableInfo.Column("lastOpened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDocumentState: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDocumentState: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDocumentState: TableInfo = TableInfo("document_state", _columnsDocumentState, _foreignKeysDocumentState, _indicesDocumentState)
        val _existingDocumentState: TableInfo = TableInfo.read(connection, "document_state")
        // Any mismatch in columns, types, nullability, key positions, foreign keys or indices
        // fails validation; the message shows expected and found schemas side by side.
        if (!_infoDocumentState.equals(_existingDocumentState)) {
          return RoomOpenDelegate.ValidationResult(false, "document_state(com.rk.activities.main.session.DocumentState).\n Expected:\n" + _infoDocumentState + "\n Found:\n" + _existingDocumentState)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow tables or views are registered, so document_state is the only observed table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "document_state")
  }

  public override fun clearAllTables() {
    // The false argument says the table has no foreign keys to handle while clearing.
    super.performClear(false, "document_state")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Converters are listed per DAO class so Room can check that the required ones were supplied.
    _typeConvertersMap.put(DocumentStateDao::class, DocumentStateDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // The set is left empty, so no AutoMigrationSpec classes are required.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // The list is returned empty, so no automatic migrations exist.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun documentStateDao(): DocumentStateDao = _documentStateDao.value
}
