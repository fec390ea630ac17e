/*
 * Stores and reads achievements in the Achievement table through Room. Each AchievementDb is
 * written flat: its formats and viewData parts become columns prefixed format_ and view_data_.
 * When rows are read back, readAchievements rebuilds those two parts from the same columns. Writes
 * run as transactions, getAllFlow reruns its query whenever the table changes, and get reads by
 * localId.
 */
package ru.galnelio.osnova.db.dao.achievements

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.achievements.AchievementDb
import ru.galnelio.osnova.db.entities.achievements.AchievementFormatsDbEmbed
import ru.galnelio.osnova.db.entities.achievements.AchievementViewDataDbEmbed

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AchievementDao_Impl(
  private val __db: RoomDatabase,
) : AchievementDao {
  /**
   * Binds positions 1 to 15 in the column order of the query below. A new field needs both a
   * column name there and a bind at the matching position here.
   */
  private val __insertAdapterOfAchievementDb: EntityInsertAdapter<AchievementDb> = object :
      EntityInsertAdapter<AchievementDb>() {
    // nullif turns a localId of 0 into NULL, which leaves the key to the table, whereas 12 is
    // stored as 12. OR REPLACE first removes a row that clashes on a unique key.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Achievement` (`localId`,`code`,`title`,`description`,`previewUuid`,`format_glb`,`format_usdz`,`view_data_contentColor`,`view_data_textMaxWidth`,`view_data_textX`,`view_data_textY`,`view_data_logoX`,`view_data_logoY`,`view_data_logoXNoText`,`view_data_logoYNoText`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AchievementDb) {
      statement.bindLong(1, entity.localId)
      statement.bindText(2, entity.code)
      statement.bindText(3, entity.title)
      statement.bindText(4, entity.description)
      statement.bindText(5, entity.previewUuid)
      // The embedded formats fill positions 6 and 7, and viewData fills positions 8 to 15. Every
      // text value is bound through bindText, so this adapter never writes NULL into these
      // columns.
      val _tmpFormats: AchievementFormatsDbEmbed = entity.formats
      statement.bindText(6, _tmpFormats.glb)
      statement.bindText(7, _tmpFormats.usdz)
      val _tmpViewData: AchievementViewDataDbEmbed = entity.viewData
      statement.bindText(8, _tmpViewData.contentColor)
      statement.bindDouble(9, _tmpViewData.textMaxWidth)
      statement.bindDouble(10, _tmpViewData.textX)
      statement.bindDouble(11, _tmpViewData.textY)
      statement.bindDouble(12, _tmpViewData.logoX)
      statement.bindDouble(13, _tmpViewData.logoY)
      statement.bindDouble(14, _tmpViewData.logoXNoText)
      statement.bindDouble(15, _tmpViewData.logoYNoText)
    }
  }

  /**
   * Inserts the whole list in one writable transaction, so a failure partway leaves none of it
   * written.
   */
  public override suspend fun insert(list: List<AchievementDb>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAchievementDb.insert(_connection, list)
  }

  /**
   * Runs the interface's default body inside one transaction, so all of its writes commit together
   * or roll back together.
   */
  public override suspend fun invalidateAchievements(list: List<AchievementDb>) {
    return performInTransactionSuspending(__db) {
      super@AchievementDao_Impl.invalidateAchievements(list)
    }
  }

  public override fun getAllFlow(): Flow<List<AchievementDb>> {
    val _sql: String = "SELECT * FROM Achievement"
    // Runs the select again and emits a fresh list after any write to the Achievement table. The
    // query itself runs outside a transaction.
    return createFlow(__db, false, arrayOf("Achievement")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readAchievements(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun get(id: Long): AchievementDb {
    // Matches on localId, not code. The query has no limit, so every matching row is read and the
    // first one is returned.
    val _sql: String = "SELECT * FROM Achievement WHERE localId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // If no row matches, this raises IllegalStateException instead of returning null.
        readAchievements(_stmt).firstOrNull()
            ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.galnelio.osnova.db.entities.achievements.AchievementDb'.")
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAll() {
    val _sql: String = "DELETE FROM Achievement"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the delete, which yields no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * None of the stored columns needs a type converter, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Resolves all fifteen column indexes by name before reading any row, so a missing column
     * fails at once with an exception rather than partway through a row.
     */
    private fun readAchievements(_stmt: SQLiteStatement): List<AchievementDb> {
      val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
      val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfPreviewUuid: Int = getColumnIndexOrThrow(_stmt, "previewUuid")
      val _columnIndexOfGlb: Int = getColumnIndexOrThrow(_stmt, "format_glb")
      val _columnIndexOfUsdz: Int = getColumnIndexOrThrow(_stmt, "format_usdz")
      val _columnIndexOfContentColor: Int = getColumnIndexOrThrow(_stmt, "view_data_contentColor")
      val _columnIndexOfTextMaxWidth: Int = getColumnIndexOrThrow(_stmt, "view_data_textMaxWidth")
      val _columnIndexOfTextX: Int = getColumnIndexOrThrow(_stmt, "view_data_textX")
      val _columnIndexOfTextY: Int = getColumnIndexOrThrow(_stmt, "view_data_textY")
      val _columnIndexOfLogoX: Int = getColumnIndexOrThrow(_stmt, "view_data_logoX")
      val _columnIndexOfLogoY: Int = getColumnIndexOrThrow(_stmt, "view_data_logoY")
      val _columnIndexOfLogoXNoText: Int = getColumnIndexOrThrow(_stmt, "view_data_logoXNoText")
      val _columnIndexOfLogoYNoText: Int = getColumnIndexOrThrow(_stmt, "view_data_logoYNoText")
      val _result: MutableList<AchievementDb> = mutableListOf()
      while (_stmt.step()) {
        val _item: AchievementDb
        val _tmpLocalId: Long
        _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
        val _tmpCode: String
        _tmpCode = _stmt.getText(_columnIndexOfCode)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpPreviewUuid: String
        _tmpPreviewUuid = _stmt.getText(_columnIndexOfPreviewUuid)
        // Rebuilds the embedded formats from the format_glb and format_usdz columns, mirroring how
        // the adapter splits them on write.
        val _tmpFormats: AchievementFormatsDbEmbed
        val _tmpGlb: String
        _tmpGlb = _stmt.getText(_columnIndexOfGlb)
        val _tmpUsdz: String
        _tmpUsdz = _stmt.getText(_columnIndexOfUsdz)
        _tmpFormats = AchievementFormatsDbEmbed(_tmpGlb,_tmpUsdz)
        val _tmpViewData: AchievementViewDataDbEmbed
        val _tmpContentColor: String
        _tmpContentColor = _stmt.getText(_columnIndexOfContentColor)
        // The seven layout doubles are passed by position, so their order must match the
        // AchievementViewDataDbEmbed constructor: text max width, text x and y, logo x and y, then
        // the no-text logo x and y.
        _tmpViewData = AchievementViewDataDbEmbed(_tmpContentColor,
            _stmt.getDouble(_columnIndexOfTextMaxWidth),
            _stmt.getDouble(_columnIndexOfTextX),
            _stmt.getDouble(_columnIndexOfTextY),
            _stmt.getDouble(_columnIndexOfLogoX),
            _stmt.getDouble(_columnIndexOfLogoY),
            _stmt.getDouble(_columnIndexOfLogoXNoText),
            _stmt.getDouble(_columnIndexOfLogoYNoText))
        _item = AchievementDb(_tmpLocalId,_tmpCode,_tmpTitle,_tmpDescription,_tmpPreviewUuid,_tmpFormats,_tmpViewData)
        _result.add(_item)
      }
      return _result
    }
  }
}
