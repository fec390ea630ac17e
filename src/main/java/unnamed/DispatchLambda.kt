/*
 * Acts as a single-argument function whose behaviour is fixed by the integer kind given at
 * construction. Invoke switches on kind and casts the argument to the type that branch expects.
 * Branches pass a SQLite connection to GifDao_Impl adapters, map GifItems to keys and grid spans,
 * notify snapshot observers, test single characters, set up JSON builders and descriptors, and
 * restore lazy list and grid state from a two-number list. Kind never changes, so an instance
 * always runs the same branch, and kinds outside 0 to 28 return Unit.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.runtime.snapshots.c as snapshotLock
import androidx.compose.runtime.snapshots.i as snapshotObservers
import androidx.sqlite.SQLiteConnection

import ir.ehsannarmani.compose_charts.extensions.a as formatValue

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.`JsonElementSerializersKt$defer$1`
import kotlinx.serialization.json.JsonObject

import ru.galnelio.osnova.db.dao.GifDao_Impl
import ru.galnelio.osnova.mvvm.gif.model.GifItem
import ru.galnelio.osnova.mvvm.model.homechild.StateFlowTimeline
import ru.galnelio.osnova.util.KeyboardStatus

class DispatchLambda(
    @JvmField val kind: Int,
) : Function1<Any, Any?> {

    // This overload always selects the prefetch result branch.
    constructor(kind: Int, result: LazyListMeasureResult) : this(29)

    /**
     * Each branch casts p1 to the type it needs, so a value of another type throws
     * ClassCastException; the result type also varies by kind, from Unit to Boolean to state
     * objects.
     */
    override fun invoke(p1: Any): Any? = when (kind) {
        0 -> GifDao_Impl.__updateAdapter_HomeChildModel_Kt(
            p1 as SQLiteConnection,
        )
        1 -> GifDao_Impl.__insertAdapter_HomeChildModel_Kt(
            p1 as SQLiteConnection,
        )
        2 -> GifDao_Impl.__deleteAdapter_HomeChildModel_Kt(
            p1 as SQLiteConnection,
        )
        // Gif items are keyed by localId and Title items by their text; any other GifItem subtype
        // throws.
        3 -> when (val p1 = p1 as GifItem) {
            is GifItem.Gif -> p1.localId
            is GifItem.Title -> p1.text
            else -> throw NoWhenBranchMatchedException()
        }
        // A Gif takes one lane, while a Title spans every lane of the staggered grid.
        4 -> when (val p1 = p1 as GifItem) {
            is GifItem.Gif -> StaggeredGridItemSpan.SingleLane
            is GifItem.Title -> StaggeredGridItemSpan.FullLine
            else -> throw NoWhenBranchMatchedException()
        }
        5 -> {
            // Notifies every registered observer while holding the lock.
            synchronized(snapshotLock) {
                val observers = snapshotObservers
                // Each observer gets the same argument, in list order, and all of them run before
                // the lock is released.
                for (index in 0 until observers.size) {
                    observers[index](p1)
                }
            }
            Unit
        }
        6 -> (p1 as StateFlowTimeline.Timeline).value()
        7 -> formatValue(
            p1 as Double,
        )
        8 -> {
            (p1 as TextFieldBuffer).e(null)
            Unit
        }
        // Text layout callback, does nothing.
        9 -> Unit
        // Text layout callback, does nothing.
        10 -> Unit
        // TextView callback, does nothing.
        11 -> Unit
        // Kinds 12 to 17 each test one character: 12 and 13 match a hyphen, 14 matches T in either
        // case, and 15 and 16 match a colon.
        12 -> (p1 as Char) == '-'
        13 -> (p1 as Char) == '-'
        14 -> {
            val c = p1 as Char
            c == 'T' || c == 't'
        }
        15 -> (p1 as Char) == ':'
        16 -> (p1 as Char) == ':'
        17 -> {
            val c = p1 as Char
            // Since ':' directly follows '9', this accepts exactly the digits '0' to '9'; for
            // example, '5' passes and ':' fails.
            c >= '0' && c < ':'
        }
        18 -> {
            val builder = p1 as JsonBuilder
            builder.c = true
            builder.d = true
            builder.e = true
            builder.a = true
            builder.b = false
            Unit
        }
        19 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            // Each element descriptor is resolved lazily.
            builder.element("JsonPrimitive", `JsonElementSerializersKt$defer$1`(SupplierLambda(12)))
            builder.element("JsonNull", `JsonElementSerializersKt$defer$1`(SupplierLambda(13)))
            builder.element("JsonLiteral", `JsonElementSerializersKt$defer$1`(kotlinx.serialization.json.a()))
            builder.element("JsonObject", `JsonElementSerializersKt$defer$1`(SupplierLambda(14)))
            builder.element("JsonArray", `JsonElementSerializersKt$defer$1`(SupplierLambda(15)))
            Unit
        }
        20 -> JsonObject.c(
            p1 as Map.Entry<String, JsonElement>,
        )
        // Returns the argument itself once the cast confirms it is a KeyboardStatus.
        21 -> p1 as KeyboardStatus
        // Placement callback, does nothing.
        22 -> Unit
        23 -> {
            val list = p1 as List<*>
            // Expects at least two numbers, read as the first visible item index and the scroll
            // offset; for example, [3, 40] restores item 3 scrolled by 40 pixels.
            LazyGridState((list[0] as Number).toInt(), (list[1] as Number).toInt())
        }
        // Kinds 24 to 26 ignore their argument and return an empty list, -1 and null.
        24 -> emptyList<Any>()
        25 -> -1
        26 -> null
        // Placement callback, does nothing.
        27 -> Unit
        28 -> {
            val list = p1 as List<*>
            // Uses the same two-number layout as kind 23, but builds a LazyListState.
            LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt())
        }
        // Prefetch result callback, does nothing.
        else -> Unit
    }
}
