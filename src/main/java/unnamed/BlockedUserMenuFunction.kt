/*
 * Forwards a tapped point, together with the item's subsite id, to the menu listener stored in the
 * list item's data. Both caseIndex branches run the same call, so the index does not change the
 * outcome.
 */
package unnamed

import android.graphics.Point

import kotlin.Unit
import kotlin.jvm.functions.Function1

import ru.galnelio.osnova.view.listitem.UserWithMenuListItem

class BlockedUserMenuFunction(val item: UserWithMenuListItem, val caseIndex: Int) : Function1<Point, Unit> {
    override operator fun invoke(p1: Point): Unit {
        when (caseIndex) {
            0 -> {
                val point = p1
                item.data.listener.onMenuClick(item.data.subsiteId, point)
                Unit
            }
            else -> {
                val point = p1
                item.data.listener.onMenuClick(item.data.subsiteId, point)
            }
        }
    }
}
