/*
 * Stores and reads users' achievement rows in a SQLite table named UserAchievement through Room.
 * Each row maps to a UserAchievementDb that holds two embedded groups, whose columns carry the
 * format_ and view_data_ prefixes. Each public suspend method passes a companion helper to Room's
 * performSuspending, which supplies a connection and, for writes, a transaction. The helper
 * prepares the SQL, binds arguments, steps and closes the statement in a finally block. Reads look
 * up column positions by name before stepping, and both list queries order by sortIndex. Writes go
 * through one upsert adapter built in init, and getAllFlow re-runs its query whenever Room reports
 * that UserAchievement changed.
 */
package ru.galnelio.osnova.db.dao.achievements

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.achievements.AchievementFormatsDbEmbed
import ru.galnelio.osnova.db.entities.achievements.AchievementViewDataDbEmbed
import ru.galnelio.osnova.db.entities.achievements.UserAchievementDb

/**
 * Silences cast warnings for the whole class; nothing at runtime depends on it.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class UserAchievementDao_Impl(
    __db: RoomDatabase,
) : UserAchievementDao {
    /**
     * Database handle that every public method passes to Room to obtain a connection. The
     * constructor parameter of the same name shadows it, so init must assign it through this.
     */
    private val __db: RoomDatabase

    /**
     * Pairs an insert adapter with an update adapter. It is built once in init and reused by every
     * upsert call, so its SQL text and bind layout stay fixed for the life of the DAO.
     */
    private val __upsertAdapterOfUserAchievementDb: EntityUpsertAdapter<UserAchievementDb>
    init {
        this.__db = __db
        // The insert lists 19 columns and 19 placeholders. bind must fill positions 1 to 19 in
        // exactly this column order, so adding a column means changing this SQL, the update SQL
        // and both bind methods together.
        this.__upsertAdapterOfUserAchievementDb = EntityUpsertAdapter<UserAchievementDb>(object : EntityInsertAdapter<UserAchievementDb>() {
            protected override fun createQuery(): String = "INSERT INTO `UserAchievement` (`id`,`userId`,`title`,`code`,`description`,`previewUuid`,`count`,`shareImage`,`sortIndex`,`format_glb`,`format_usdz`,`view_data_contentColor`,`view_data_textMaxWidth`,`view_data_textX`,`view_data_textY`,`view_data_logoX`,`view_data_logoY`,`view_data_logoXNoText`,`view_data_logoYNoText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Positions are 1-based, as SQLite requires. The embedded objects are flattened into
            // their prefixed columns, so formats fills positions 10 and 11 and viewData fills 12
            // to 19.
            protected override fun bind(statement: SQLiteStatement, entity: UserAchievementDb) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.userId)
                statement.bindText(3, entity.title)
                statement.bindText(4, entity.code)
                statement.bindText(5, entity.description)
                statement.bindText(6, entity.previewUuid)
                // count is the only nullable field written here. Copying it to a local lets the
                // null check smart-cast it. A null count is stored as SQL NULL rather than 0, so
                // reads can tell the two apart.
                val _tmpCount: Int? = entity.count
                if (_tmpCount == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpCount.toLong())
                }
                statement.bindText(8, entity.shareImage)
                // sortIndex is an Int widened to Long because SQLite integers are bound as 64-bit
                // values; for example, 7 is bound as 7L.
                statement.bindLong(9, entity.sortIndex.toLong())
                // The embedded objects are non-null, so their fields are bound directly with no
                // null branch.
                val _tmpFormats: AchievementFormatsDbEmbed = entity.formats
                statement.bindText(10, _tmpFormats.glb)
                statement.bindText(11, _tmpFormats.usdz)
                val _tmpViewData: AchievementViewDataDbEmbed = entity.viewData
                statement.bindText(12, _tmpViewData.contentColor)
                statement.bindDouble(13, _tmpViewData.textMaxWidth)
                statement.bindDouble(14, _tmpViewData.textX)
                statement.bindDouble(15, _tmpViewData.textY)
                statement.bindDouble(16, _tmpViewData.logoX)
                statement.bindDouble(17, _tmpViewData.logoY)
                statement.bindDouble(18, _tmpViewData.logoXNoText)
                statement.bindDouble(19, _tmpViewData.logoYNoText)
            }
        }, object : EntityDeleteOrUpdateAdapter<UserAchievementDb>() {
            // The upsert adapter uses this statement when the insert hits an existing row. The
            // WHERE clause matches on id, so only the row with that id is rewritten.
            protected override fun createQuery(): String = "UPDATE `UserAchievement` SET `id` = ?,`userId` = ?,`title` = ?,`code` = ?,`description` = ?,`previewUuid` = ?,`count` = ?,`shareImage` = ?,`sortIndex` = ?,`format_glb` = ?,`format_usdz` = ?,`view_data_contentColor` = ?,`view_data_textMaxWidth` = ?,`view_data_textX` = ?,`view_data_textY` = ?,`view_data_logoX` = ?,`view_data_logoY` = ?,`view_data_logoXNoText` = ?,`view_data_logoYNoText` = ? WHERE `id` = ?"

            // Binds positions 1 to 19 exactly as the insert does, then adds a 20th position for
            // the WHERE clause.
            protected override fun bind(statement: SQLiteStatement, entity: UserAchievementDb) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.userId)
                statement.bindText(3, entity.title)
                statement.bindText(4, entity.code)
                statement.bindText(5, entity.description)
                statement.bindText(6, entity.previewUuid)
                val _tmpCount: Int? = entity.count
                if (_tmpCount == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpCount.toLong())
                }
                statement.bindText(8, entity.shareImage)
                statement.bindLong(9, entity.sortIndex.toLong())
                val _tmpFormats: AchievementFormatsDbEmbed = entity.formats
                statement.bindText(10, _tmpFormats.glb)
                statement.bindText(11, _tmpFormats.usdz)
                val _tmpViewData: AchievementViewDataDbEmbed = entity.viewData
                statement.bindText(12, _tmpViewData.contentColor)
                statement.bindDouble(13, _tmpViewData.textMaxWidth)
                statement.bindDouble(14, _tmpViewData.textX)
                statement.bindDouble(15, _tmpViewData.textY)
                statement.bindDouble(16, _tmpViewData.logoX)
                statement.bindDouble(17, _tmpViewData.logoY)
                statement.bindDouble(18, _tmpViewData.logoXNoText)
                statement.bindDouble(19, _tmpViewData.logoYNoText)
                // Position 20 feeds WHERE id = ?. Position 1 sets id to the same value, so an
                // update never changes a row's id. For example, entity id 42 binds 42 at both
                // position 1 and position 20.
                statement.bindLong(20, entity.id)
            }
        })
    }

    /**
     * Read-only and outside a transaction. Because the return type is non-null, the helper throws
     * IllegalStateException when no row has this id.
     */
    public override suspend fun get(id: Long): UserAchievementDb = performSuspending(__db, true, false) { _connection -> selectById(id, _connection) }

    /**
     * The SQL is built on every call because the IN list needs one placeholder per id. For
     * example, ids [3, 9, 4] give "where id in (?,?,?) ORDER BY sortIndex ASC".
     */
    public override suspend fun getByIds(ids: List<Long>): List<UserAchievementDb> {
        val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM UserAchievement where id in (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") ORDER BY sortIndex ASC")
        val _sql: String = _stringBuilder.toString()
        // Rows come back in sortIndex order, not in the order of ids. A repeated id yields its row
        // only once, because IN tests set membership, and ids with no row are simply absent from
        // the result.
        return performSuspending(__db, true, false) { _connection -> runSelectByIds(_sql, ids, _connection) }
    }

    /**
     * Runs as a write inside a transaction. A userId with no rows deletes nothing and still
     * completes normally.
     */
    public override suspend fun clearAllForUser(userId: Long): Unit = performSuspending(__db, false, true) { _connection -> deleteForUser(userId, _connection) }
    /**
     * The Flow runs the query when collected and again each time Room invalidates the
     * UserAchievement table. Writes through upsert or the clear methods therefore make it emit a
     * fresh list, while changes to other tables do not trigger it.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun getAllFlow(userId: Long): Flow<List<UserAchievementDb>> = createFlow(__db, false, arrayOf("UserAchievement")) { _connection -> selectAllForUser(userId, _connection) }

    /**
     * Removes the rows of every user in one transaction, unlike clearAllForUser, which filters by
     * userId.
     */
    public override suspend fun clearAll(): Unit = performSuspending(__db, false, true) { _connection -> deleteAll(_connection) }

    // Runs the interface's default implementation inside a single transaction.
    public override suspend fun invalidateAndInsert(userId: Long, list: List<UserAchievementDb>): Unit = performInTransactionSuspending(__db) {
        // The interface body runs inside the transaction opened above. If any step in it throws,
        // all of its writes roll back together, so a failure never leaves a partly replaced set.
        super@UserAchievementDao_Impl.invalidateAndInsert(userId, list)
    }

    /**
     * Passes this because the companion helpers have no other way to reach the instance's adapter.
     * The transaction makes the whole list commit together or roll back on a failure.
     */
    public override suspend fun upsert(value: List<UserAchievementDb>): Unit = performSuspending(__db, false, true) { _connection -> upsertAll(this, value, _connection) }
    /**
     * The helpers keep no state and take the connection as a parameter, so they work on whichever
     * connection Room hands out.
     */
    public companion object {
        /**
         * Removes only the rows whose userId matches; other users' achievements stay untouched.
         */
        private fun deleteForUser(userId: Long, _connection: SQLiteConnection) {
            val _sql: String = "DELETE FROM UserAchievement WHERE userId = ?"
            runDeleteForUser(_sql, userId, _connection)
        }

        private fun selectById(id: Long, _connection: SQLiteConnection): UserAchievementDb {
            // limit 1 stops after the first match, so at most one row is ever read.
            val _sql: String = "SELECT * FROM UserAchievement WHERE id = ? limit 1"
            return runSelectById(_sql, id, _connection)
        }

        // Inserts each entity and falls back to an update when it already exists.
        private fun upsertAll(impl: UserAchievementDao_Impl, value: List<UserAchievementDb>?, _connection: SQLiteConnection) {
            // Entities are processed in list order. If the list repeats an id, the later entry's
            // values overwrite the earlier one.
            impl.__upsertAdapterOfUserAchievementDb.upsert(_connection, value)
        }

        private fun deleteAll(_connection: SQLiteConnection) {
            // With no WHERE clause, this empties the table for all users.
            val _sql: String = "DELETE FROM UserAchievement"
            runDeleteAll(_sql, _connection)
        }

        private fun selectAllForUser(userId: Long, _connection: SQLiteConnection): List<UserAchievementDb> {
            // Uses the same ordering as getByIds, so both give one display order. Rows with equal
            // sortIndex have no defined order between them.
            val _sql: String = "SELECT * FROM UserAchievement WHERE userId = ? ORDER BY sortIndex ASC"
            return runSelectAllForUser(_sql, userId, _connection)
        }

        /**
         * No type converters are needed, because every column is bound and read as a Long, Double
         * or String directly.
         */
        public fun getRequiredConverters(): List<KClass<*>> {
            return emptyList()
        }

        private fun runDeleteForUser(
            _sql: String,
            userId: Long,
            _connection: SQLiteConnection,
        ) {
            // The statement is closed in finally even when bind or step throws, so a failed delete
            // leaves no open statement.
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, userId)
                // A single step executes the DELETE. It returns no rows, so its result is not
                // used.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        /**
         * Backs get. The statement is closed in finally whether the method returns an entity or
         * throws.
         */
        private fun runSelectById(
            _sql: String,
            id: Long,
            _connection: SQLiteConnection,
        ): UserAchievementDb {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // There is only one parameter, so it goes to index 1.
                _stmt.bindLong(_argIndex, id)
                // Column positions are looked up by name once, before stepping. SELECT * makes the
                // positions depend on the table layout, and a missing column throws here instead
                // of yielding misread data.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfPreviewUuid: Int = getColumnIndexOrThrow(_stmt, "previewUuid")
                val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _columnIndexOfShareImage: Int = getColumnIndexOrThrow(_stmt, "shareImage")
                val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
                val _columnIndexOfGlb: Int = getColumnIndexOrThrow(_stmt, "format_glb")
                val _columnIndexOfUsdz: Int = getColumnIndexOrThrow(_stmt, "format_usdz")
                val _columnIndexOfContentColor: Int =
                        getColumnIndexOrThrow(_stmt, "view_data_contentColor")
                val _columnIndexOfTextMaxWidth: Int =
                        getColumnIndexOrThrow(_stmt, "view_data_textMaxWidth")
                val _columnIndexOfTextX: Int = getColumnIndexOrThrow(_stmt, "view_data_textX")
                val _columnIndexOfTextY: Int = getColumnIndexOrThrow(_stmt, "view_data_textY")
                val _columnIndexOfLogoX: Int = getColumnIndexOrThrow(_stmt, "view_data_logoX")
                val _columnIndexOfLogoY: Int = getColumnIndexOrThrow(_stmt, "view_data_logoY")
                val _columnIndexOfLogoXNoText: Int =
                        getColumnIndexOrThrow(_stmt, "view_data_logoXNoText")
                val _columnIndexOfLogoYNoText: Int =
                        getColumnIndexOrThrow(_stmt, "view_data_logoYNoText")
                val _result: UserAchievementDb?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpUserId: Long
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpPreviewUuid: String
                    _tmpPreviewUuid = _stmt.getText(_columnIndexOfPreviewUuid)
                    val _tmpCount: Int?
                    if (_stmt.isNull(_columnIndexOfCount)) {
                        _tmpCount = null
                    } else {
                        // The value is stored as a Long and narrowed with toInt, which keeps only
                        // the low 32 bits. A value written from an Int round-trips unchanged; for
                        // example, 5 is written as 5L and read back as 5.
                        _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
                    }
                    val _tmpShareImage: String
                    _tmpShareImage = _stmt.getText(_columnIndexOfShareImage)
                    val _tmpSortIndex: Int
                    // sortIndex is narrowed the same way and is always non-null, so it has no null
                    // check.
                    _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
                    val _tmpFormats: AchievementFormatsDbEmbed
                    val _tmpGlb: String
                    _tmpGlb = _stmt.getText(_columnIndexOfGlb)
                    val _tmpUsdz: String
                    _tmpUsdz = _stmt.getText(_columnIndexOfUsdz)
                    // Rebuilds the embedded formats from its two format_ columns.
                    _tmpFormats = AchievementFormatsDbEmbed(
                        glb = _tmpGlb,
                        usdz = _tmpUsdz,
                    )
                    val _tmpViewData: AchievementViewDataDbEmbed
                    val _tmpContentColor: String
                    _tmpContentColor = _stmt.getText(_columnIndexOfContentColor)
                    val _tmpTextMaxWidth: Double
                    _tmpTextMaxWidth = _stmt.getDouble(_columnIndexOfTextMaxWidth)
                    val _tmpTextX: Double
                    _tmpTextX = _stmt.getDouble(_columnIndexOfTextX)
                    val _tmpTextY: Double
                    _tmpTextY = _stmt.getDouble(_columnIndexOfTextY)
                    val _tmpLogoX: Double
                    _tmpLogoX = _stmt.getDouble(_columnIndexOfLogoX)
                    val _tmpLogoY: Double
                    _tmpLogoY = _stmt.getDouble(_columnIndexOfLogoY)
                    val _tmpLogoXNoText: Double
                    _tmpLogoXNoText = _stmt.getDouble(_columnIndexOfLogoXNoText)
                    val _tmpLogoYNoText: Double
                    _tmpLogoYNoText = _stmt.getDouble(_columnIndexOfLogoYNoText)
                    // Rebuilds the view data from its eight view_data_ columns, read as doubles
                    // except for the colour text.
                    _tmpViewData = AchievementViewDataDbEmbed(
                        contentColor = _tmpContentColor,
                        textMaxWidth = _tmpTextMaxWidth,
                        textX = _tmpTextX,
                        textY = _tmpTextY,
                        logoX = _tmpLogoX,
                        logoY = _tmpLogoY,
                        logoXNoText = _tmpLogoXNoText,
                        logoYNoText = _tmpLogoYNoText,
                    )
                    // Named arguments mean the constructor's parameter order, which differs from
                    // the column order, does not matter.
                    _result = UserAchievementDb(
                        id = _tmpId,
                        userId = _tmpUserId,
                        title = _tmpTitle,
                        code = _tmpCode,
                        description = _tmpDescription,
                        previewUuid = _tmpPreviewUuid,
                        formats = _tmpFormats,
                        count = _tmpCount,
                        shareImage = _tmpShareImage,
                        viewData = _tmpViewData,
                        sortIndex = _tmpSortIndex,
                    )
                } else {
                    // Reached when no row has the id. The non-null return type leaves throwing as
                    // the only outcome, so callers must know the id exists or catch this
                    // exception.
                    throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.galnelio.osnova.db.entities.achievements.UserAchievementDb'.")
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Backs getByIds. It receives SQL whose placeholder count was already set from ids.size.
         */
        private fun runSelectByIds(
            _sql: String,
            ids: List<Long>,
            _connection: SQLiteConnection,
        ): List<UserAchievementDb> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Each id goes to the next placeholder. For example, [3, 9] binds 3 at position 1
                // and 9 at position 2, which matches the two placeholders appended in getByIds.
                for (_item: Long in ids) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                // The column lookup and row mapping match runSelectById, so any schema change must
                // be applied in all three readers.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfPreviewUuid: Int = getColumnIndexOrThrow(_stmt, "previewUuid")
                val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _columnIndexOfShareImage: Int = getColumnIndexOrThrow(_stmt, "shareImage")
                val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
                val _columnIndexOfGlb: Int = getColumnIndexOrThrow(_stmt, "format_glb")
                val _columnIndexOfUsdz: Int = getColumnIndexOrThrow(_stmt, "format_usdz")
                val _columnIndexOfContentColor: Int =
                        getColumnIndexOrThrow(_stmt, "view_data_contentColor")
                val _columnIndexOfTextMaxWidth: Int =
                        getColumnIndexOrThrow(_stmt, "view_data_textMaxWidth")
                val _columnIndexOfTextX: Int = getColumnIndexOrThrow(_stmt, "view_data_textX")
                val _columnIndexOfTextY: Int = getColumnIndexOrThrow(_stmt, "view_data_textY")
                val _columnIndexOfLogoX: Int = getColumnIndexOrThrow(_stmt, "view_data_logoX")
                val _columnIndexOfLogoY: Int = getColumnIndexOrThrow(_stmt, "view_data_logoY")
                val _columnIndexOfLogoXNoText: Int =
                        getColumnIndexOrThrow(_stmt, "view_data_logoXNoText")
                val _columnIndexOfLogoYNoText: Int =
                        getColumnIndexOrThrow(_stmt, "view_data_logoYNoText")
                // Starts empty, so a query with no matches returns an empty list, never null.
                val _result: MutableList<UserAchievementDb> = ArrayList<UserAchievementDb>()
                // Each step advances one row; the loop ends when SQLite has no more rows.
                while (_stmt.step()) {
                    val _item_1: UserAchievementDb
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpUserId: Long
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpPreviewUuid: String
                    _tmpPreviewUuid = _stmt.getText(_columnIndexOfPreviewUuid)
                    val _tmpCount: Int?
                    if (_stmt.isNull(_columnIndexOfCount)) {
                        _tmpCount = null
                    } else {
                        _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
                    }
                    val _tmpShareImage: String
                    _tmpShareImage = _stmt.getText(_columnIndexOfShareImage)
                    val _tmpSortIndex: Int
                    _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
                    val _tmpFormats: AchievementFormatsDbEmbed
                    val _tmpGlb: String
                    _tmpGlb = _stmt.getText(_columnIndexOfGlb)
                    val _tmpUsdz: String
                    _tmpUsdz = _stmt.getText(_columnIndexOfUsdz)
                    _tmpFormats = AchievementFormatsDbEmbed(
                        glb = _tmpGlb,
                        usdz = _tmpUsdz,
                    )
                    val _tmpViewData: AchievementViewDataDbEmbed
                    val _tmpContentColor: String
                    _tmpContentColor = _stmt.getText(_columnIndexOfContentColor)
                    val _tmpTextMaxWidth: Double
                    _tmpTextMaxWidth = _stmt.getDouble(_columnIndexOfTextMaxWidth)
                    val _tmpTextX: Double
                    _tmpTextX = _stmt.getDouble(_columnIndexOfTextX)
                    val _tmpTextY: Double
                    _tmpTextY = _stmt.getDouble(_columnIndexOfTextY)
                    val _tmpLogoX: Double
                    _tmpLogoX = _stmt.getDouble(_columnIndexOfLogoX)
                    val _tmpLogoY: Double
                    _tmpLogoY = _stmt.getDouble(_columnIndexOfLogoY)
                    val _tmpLogoXNoText: Double
                    _tmpLogoXNoText = _stmt.getDouble(_columnIndexOfLogoXNoText)
                    val _tmpLogoYNoText: Double
                    _tmpLogoYNoText = _stmt.getDouble(_columnIndexOfLogoYNoText)
                    _tmpViewData = AchievementViewDataDbEmbed(
                        contentColor = _tmpContentColor,
                        textMaxWidth = _tmpTextMaxWidth,
                        textX = _tmpTextX,
                        textY = _tmpTextY,
                        logoX = _tmpLogoX,
                        logoY = _tmpLogoY,
                        logoXNoText = _tmpLogoXNoText,
                        logoYNoText = _tmpLogoYNoText,
                    )
                    _item_1 = UserAchievementDb(
                        id = _tmpId,
                        userId = _tmpUserId,
                        title = _tmpTitle,
                        code = _tmpCode,
                        description = _tmpDescription,
                        previewUuid = _tmpPreviewUuid,
                        formats = _tmpFormats,
                        count = _tmpCount,
                        shareImage = _tmpShareImage,
                        viewData = _tmpViewData,
                        sortIndex = _tmpSortIndex,
                    )
                    // Rows are added in the order SQLite returns them, which the ORDER BY sets to
                    // ascending sortIndex.
                    _result.add(_item_1)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Backs clearAll. The statement has no parameters, so nothing is bound before the single
         * step.
         */
        private fun runDeleteAll(_sql: String, _connection: SQLiteConnection) {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                // Closed in finally like the other helpers, so an error during step still releases
                // the statement.
                _stmt.close()
            }
        }

        /**
         * Backs getAllFlow. Room calls it again on every invalidation, so it prepares a new
         * statement each time.
         */
        private fun runSelectAllForUser(
            _sql: String,
            userId: Long,
            _connection: SQLiteConnection,
        ): List<UserAchievementDb> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The only parameter is userId, bound at index 1 to match WHERE userId = ?.
                _stmt.bindLong(_argIndex, userId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfPreviewUuid: Int = getColumnIndexOrThrow(_stmt, "previewUuid")
                val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _columnIndexOfShareImage: Int = getColumnIndexOrThrow(_stmt, "shareImage")
                val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
                val _columnIndexOfGlb: Int = getColumnIndexOrThrow(_stmt, "format_glb")
                val _columnIndexOfUsdz: Int = getColumnIndexOrThrow(_stmt, "format_usdz")
                val _columnIndexOfContentColor: Int =
                        getColumnIndexOrThrow(_stmt, "view_data_contentColor")
                val _columnIndexOfTextMaxWidth: Int =
                        getColumnIndexOrThrow(_stmt, "view_data_textMaxWidth")
                val _columnIndexOfTextX: Int = getColumnIndexOrThrow(_stmt, "view_data_textX")
                val _columnIndexOfTextY: Int = getColumnIndexOrThrow(_stmt, "view_data_textY")
                val _columnIndexOfLogoX: Int = getColumnIndexOrThrow(_stmt, "view_data_logoX")
                val _columnIndexOfLogoY: Int = getColumnIndexOrThrow(_stmt, "view_data_logoY")
                val _columnIndexOfLogoXNoText: Int =
                        getColumnIndexOrThrow(_stmt, "view_data_logoXNoText")
                val _columnIndexOfLogoYNoText: Int =
                        getColumnIndexOrThrow(_stmt, "view_data_logoYNoText")
                // The list stays empty when the user has no achievements, so the flow emits an
                // empty list.
                val _result: MutableList<UserAchievementDb> = ArrayList<UserAchievementDb>()
                while (_stmt.step()) {
                    val _item: UserAchievementDb
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpUserId: Long
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpPreviewUuid: String
                    _tmpPreviewUuid = _stmt.getText(_columnIndexOfPreviewUuid)
                    val _tmpCount: Int?
                    if (_stmt.isNull(_columnIndexOfCount)) {
                        _tmpCount = null
                    } else {
                        _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
                    }
                    val _tmpShareImage: String
                    _tmpShareImage = _stmt.getText(_columnIndexOfShareImage)
                    val _tmpSortIndex: Int
                    _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
                    val _tmpFormats: AchievementFormatsDbEmbed
                    val _tmpGlb: String
                    _tmpGlb = _stmt.getText(_columnIndexOfGlb)
                    val _tmpUsdz: String
                    _tmpUsdz = _stmt.getText(_columnIndexOfUsdz)
                    _tmpFormats = AchievementFormatsDbEmbed(
                        glb = _tmpGlb,
                        usdz = _tmpUsdz,
                    )
                    val _tmpViewData: AchievementViewDataDbEmbed
                    val _tmpContentColor: String
                    _tmpContentColor = _stmt.getText(_columnIndexOfContentColor)
                    val _tmpTextMaxWidth: Double
                    _tmpTextMaxWidth = _stmt.getDouble(_columnIndexOfTextMaxWidth)
                    val _tmpTextX: Double
                    _tmpTextX = _stmt.getDouble(_columnIndexOfTextX)
                    val _tmpTextY: Double
                    _tmpTextY = _stmt.getDouble(_columnIndexOfTextY)
                    val _tmpLogoX: Double
                    _tmpLogoX = _stmt.getDouble(_columnIndexOfLogoX)
                    val _tmpLogoY: Double
                    _tmpLogoY = _stmt.getDouble(_columnIndexOfLogoY)
                    val _tmpLogoXNoText: Double
                    _tmpLogoXNoText = _stmt.getDouble(_columnIndexOfLogoXNoText)
                    val _tmpLogoYNoText: Double
                    _tmpLogoYNoText = _stmt.getDouble(_columnIndexOfLogoYNoText)
                    _tmpViewData = AchievementViewDataDbEmbed(
                        contentColor = _tmpContentColor,
                        textMaxWidth = _tmpTextMaxWidth,
                        textX = _tmpTextX,
                        textY = _tmpTextY,
                        logoX = _tmpLogoX,
                        logoY = _tmpLogoY,
                        logoXNoText = _tmpLogoXNoText,
                        logoYNoText = _tmpLogoYNoText,
                    )
                    _item = UserAchievementDb(
                        id = _tmpId,
                        userId = _tmpUserId,
                        title = _tmpTitle,
                        code = _tmpCode,
                        description = _tmpDescription,
                        previewUuid = _tmpPreviewUuid,
                        formats = _tmpFormats,
                        count = _tmpCount,
                        shareImage = _tmpShareImage,
                        viewData = _tmpViewData,
                        sortIndex = _tmpSortIndex,
                    )
                    // The same mapping as in the other two readers, added in ascending sortIndex
                    // order.
                    _result.add(_item)
                }
                return _result
            } finally {
                // The statement is closed on every path, including a collection that Room re-runs
                // after an invalidation.
                _stmt.close()
            }
        }
    }
}
