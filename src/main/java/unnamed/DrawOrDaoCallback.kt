package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.sqlite.SQLiteConnection
import ru.galnelio.osnova.db.dao.CommentsDao_Impl
import ru.galnelio.osnova.db.dao.SearchHistoryDao_Impl

/**
 * Shared callback: 0 runs a comments query, 1 draws evenly spaced horizontal lines,
 * anything else runs a search history query.
 */
class DrawOrDaoCallback(
    @JvmField val count: Int,
    @JvmField val strokeWidth: Long,
    @JvmField val color: Int
) : Function1<Any?, Any?> {

    /**
     * Passes 2 as the selector, so instances built this way always take the search history branch;
     * width becomes count and color becomes strokeWidth.
     */
    constructor(color: Long, width: Int) : this(width, color, 2)

    override fun invoke(p1: Any?): Any? {
        return when (color) {
            0 -> CommentsDao_Impl.runQuery(count, strokeWidth, p1 as SQLiteConnection)
            1 -> {
                val scope = p1 as DrawScope
                val center = scope.x0(0.5f)
                // Sizes and offsets are packed as (x or width) << 32 | (y or height)
                val height = Float.fromBits((scope.k() and 0xffffffffL).toInt())
                for (i in 0 until count) {
                    // Spreads count lines evenly from 0 to height inclusive: count 3 with height
                    // 100 gives 0, 50 and 100.
                    val x = i * height / (count - 1)
                    val topLeft = (0f.toRawBits().toLong() shl 32) or (x.toRawBits().toLong() and 0xffffffffL)
                    val bottomLeft = (Float.fromBits((scope.k() shr 32).toInt()).toRawBits().toLong() shl 32) or
                            (x.toRawBits().toLong() and 0xffffffffL)
                    DrawScope.T(scope, strokeWidth, topLeft, bottomLeft, center)
                }
                Unit
            }
            else -> SearchHistoryDao_Impl.runQuery(count, strokeWidth, p1 as SQLiteConnection)
        }
    }
}
