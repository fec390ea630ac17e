/*
 * Packs two unrelated callbacks into one class selected by mode: mode 0 places each child of a row
 * inside a placement scope, and any other mode runs a subsite query on the SQLite connection it
 * receives. Each public constructor fixes the mode and spreads its arguments over the shared
 * fields in its own order.
 */
package unnamed

import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.foundation.layout.RowColumnParentData
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import androidx.sqlite.SQLiteConnection
import ru.galnelio.osnova.db.dao.SubsiteDao_Impl
import java.io.Serializable

public class RowPlacementLambda private constructor(
    val mode: Int,
    val first: Serializable,
    val firstNumber: Int,
    val second: Any,
    val secondNumber: Int,
    val third: Any
) : (Any?) -> Any? {
    /**
     * layoutWidth goes to firstNumber and layoutHeight to secondNumber; childrenCrossAxisSizes
     * goes to third, which invoke reads as each child's x position.
     */
    public constructor(placeables: Array<Placeable?>, measurePolicy: RowMeasurePolicy, layoutWidth: Int, layoutHeight: Int, childrenCrossAxisSizes: IntArray) :
        this(0, placeables, layoutWidth, measurePolicy, layoutHeight, childrenCrossAxisSizes)

    /**
     * limit goes to firstNumber and i to secondNumber; runQuery receives sql, the connection
     * string, limit, i, the DAO and then the SQLiteConnection argument.
     */
    public constructor(sql: String, limit: Int, connection: String, i: Int, _this: SubsiteDao_Impl) :
        this(1, sql, limit, connection, i, _this)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(args: Any?): Any? = when (mode) {
        0 -> {
            val placeables = first as Array<Placeable?>
            val measurePolicy = second as RowMeasurePolicy
            val positions = third as IntArray
            val placementScope: Placeable.PlacementScope =
                args as Placeable.PlacementScope
            var index = 0
            for (entry in placeables) {
                // A null slot in placeables throws here, and positions must have at least as many
                // entries as placeables, because index advances once per child.
                val placeable = entry!!
                val crossAxisAlignment: CrossAxisAlignment? =
                    (placeable.parentData as? RowColumnParentData)?.crossAxisAlignment
                // Children without their own alignment fall back to the row's vertical alignment.
                val crossAxis = if (crossAxisAlignment != null) {
                    // The layout direction passed here is always Ltr.
                    crossAxisAlignment.align(firstNumber, LayoutDirection.Ltr, placeable, secondNumber)
                } else {
                    (measurePolicy.verticalAlignment as BiasAlignment.Vertical).align(placeable.height, firstNumber)
                }
                Placeable.PlacementScope.g(placementScope, placeable, positions[index], crossAxis)
                index++
            }
            Unit
        }
        else -> {
            val connection: SQLiteConnection = args as SQLiteConnection
            SubsiteDao_Impl.runQuery(first as String, second as String, firstNumber, secondNumber, third as SubsiteDao_Impl, connection)
        }
    }
}
