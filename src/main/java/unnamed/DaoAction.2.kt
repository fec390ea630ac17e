package unnamed

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt
import androidx.compose.ui.text.TextRange
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.SystemIdInfo
import ru.galnelio.core_utils.style.StringStyle
import ru.galnelio.osnova.db.dao.BookmarksDao_Impl
import ru.galnelio.osnova.db.dao.CommentsDao_Impl
import ru.galnelio.osnova.db.dao.EntryDao_Impl
import ru.galnelio.osnova.db.dao.MentionDao_Impl
import ru.galnelio.osnova.db.dao.MessengerDao_Impl
import ru.galnelio.osnova.db.dao.PagingRemoteKeyDao_Impl
import ru.galnelio.osnova.db.dao.SubsiteDao_Impl
import kotlin.ranges.IntRange

class DaoAction(
    val delta: Int,
    val text: String,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Secondary constructor taking text first. It has no clash with the primary because the first
     * two parameter types are swapped.
     */
    constructor(text: String, delta: Int, kind: Int) : this(delta, text, kind)

    /**
     * kind picks the branch. Any value outside 0..21, including negatives, falls through to the
     * stop_reason update. Each branch casts receiver, so a receiver of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> BookmarksDao_Impl.queryByTagWithLimit(text, delta, receiver as SQLiteConnection)
        1 -> CommentsDao_Impl.queryComments(text, delta, receiver as SQLiteConnection)
        2 -> StringStyle.Link(receiver as IntRange, text, delta)
        3 -> EntryDao_Impl.queryEntries(text, delta, receiver as SQLiteConnection)
        4 -> EntryDao_Impl.queryEntryIds(text, delta, receiver as SQLiteConnection)
        5 -> EntryDao_Impl.updateEntries(text, delta, receiver as SQLiteConnection)
        6 -> EntryDao_Impl.deleteEntries(text, delta, receiver as SQLiteConnection)
        7 -> EntryDao_Impl.countEntries(text, delta, receiver as SQLiteConnection)
        8 -> EntryDao_Impl.markEntries(text, delta, receiver as SQLiteConnection)
        9 -> {
            // Replaces the composition (or the selection) with the text, then places the cursor
            // relative to the inserted text.
            val buffer = receiver as TextFieldBuffer
            val graphemeRange = buffer.f
            if (graphemeRange != null) {
                ImeEditCommand_androidKt.b(buffer, graphemeRange.start, graphemeRange.end, text)
            } else {
                ImeEditCommand_androidKt.b(buffer, buffer.e.start, buffer.e.end, text)
            }
            // Read after the replacement, so the offsets below reflect the buffer as edited.
            val sel = buffer.e
            val selStart = sel.start
            // A positive delta counts from selStart, e.g. selStart 10 and delta 3 give 12.
            // Otherwise it counts back past the text, e.g. selStart 10, delta 0 and a 4-char text
            // give 6.
            val rawOffset = if (delta > 0) selStart + delta - 1 else (selStart + delta - text.length)
            // Keeps the cursor inside the buffer, e.g. rawOffset -3 becomes 0.
            val clamped = rawOffset.coerceIn(0, buffer.c.length)
            buffer.f(TextRange(clamped, clamped))
            Unit
        }
        10 -> MentionDao_Impl.queryMentions(text, delta, receiver as SQLiteConnection)
        11 -> MessengerDao_Impl.queryMessages(text, delta, receiver as SQLiteConnection)
        12 -> MessengerDao_Impl.queryChannels(text, delta, receiver as SQLiteConnection)
        13 -> PagingRemoteKeyDao_Impl.queryRemoteKey(text, delta, receiver as SQLiteConnection)
        14 -> SubsiteDao_Impl.querySubsites(text, delta, receiver as SQLiteConnection)
        15 -> SubsiteDao_Impl.querySubsiteIds(text, delta, receiver as SQLiteConnection)
        16 -> SubsiteDao_Impl.updateSubsites(text, delta, receiver as SQLiteConnection)
        17 -> SubsiteDao_Impl.deleteSubsites(text, delta, receiver as SQLiteConnection)
        18 -> SubsiteDao_Impl.countSubsites(text, delta, receiver as SQLiteConnection)
        19 -> SubsiteDao_Impl.markSubsites(text, delta, receiver as SQLiteConnection)
        20 -> {
            // Looks up the SystemIdInfo row for a work spec id and generation.
            val _connection = receiver as SQLiteConnection
            val _sql = "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?"
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                // SQLite parameter indices start at 1.
                _stmt.bindText(_argIndex, text)
                _argIndex = 2
                _stmt.bindLong(_argIndex, delta.toLong())
                val _stmtIndex0 = SQLiteStatementUtil.d("work_spec_id", _stmt)
                val _stmtIndex1 = SQLiteStatementUtil.d("generation", _stmt)
                val _stmtIndex2 = SQLiteStatementUtil.d("system_id", _stmt)
                // Only the first matching row is read. No row yields null.
                val _result = if (_stmt.step()) {
                    val _tmpWorkSpecId = _stmt.getText(_stmtIndex0)
                    // Columns are read as Long and narrowed with toInt, which truncates values
                    // outside the Int range.
                    val _tmpGeneration = _stmt.getLong(_stmtIndex1).toInt()
                    val _tmpSystemId = _stmt.getLong(_stmtIndex2).toInt()
                    SystemIdInfo(_tmpWorkSpecId, _tmpGeneration, _tmpSystemId)
                } else {
                    null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        21 -> {
            // Resets the next schedule time override for the given id and generation.
            val _connection = receiver as SQLiteConnection
            // 9223372036854775807 is Long.MAX_VALUE. Rows are touched only when the override
            // generation equals delta, so an override from another generation is left as is.
            val _sql = "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)"
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, text)
                _argIndex = 2
                _stmt.bindLong(_argIndex, delta.toLong())
                _stmt.step()
                Unit
            } finally {
                _stmt.close()
            }
        }
        else -> {
            // Sets stop_reason for the given work spec id.
            val _connection = receiver as SQLiteConnection
            val _sql = "UPDATE workspec SET stop_reason=? WHERE id=?"
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                // stop_reason is the first placeholder, so delta is bound before text here, unlike
                // the other branches.
                _stmt.bindLong(_argIndex, delta.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, text)
                _stmt.step()
                Unit
            } finally {
                _stmt.close()
            }
        }
    }
}
