/*
 * Acts as one Function1 whose kind picks one of five unrelated bodies, each casting first, second
 * and the invoke argument to the types that body needs. Kind 0 forwards to
 * BookmarksDao_Impl.performQuery, kind 1 writes text into a TextFieldBuffer and then moves the
 * cursor, kind 2 runs a RoomRawQuery and converts its rows for a LimitOffsetPagingSource, kind 3
 * prunes a recompose scope's tracked instances, and any other kind places a Placeable at a clamped
 * offset. No state is shared between kinds, and captures that do not match the kind fail with
 * ClassCastException.
 */
package unnamed

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.ScrollNode
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.collection.ScopeMap
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.paging.SQLiteStatementCursor
import androidx.sqlite.SQLiteConnection
import ru.galnelio.osnova.db.dao.BookmarksDao_Impl

class DispatchingLambda2(val first: Any?, val count: Int, val second: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Builds the same object with count and second swapped in the parameter list, so callers can
     * pass both captures before the count.
     */
    constructor(first: Any?, second: Any?, count: Int, kind: Int) : this(first, count, second, kind)
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> BookmarksDao_Impl.performQuery(first as String, second as String, count, input as SQLiteConnection)
        1 -> run {
            val text = first as String
            val annotations = second as List<AnnotatedString.Range<AnnotatedString.Annotation>>
            val buffer = input as TextFieldBuffer

            // The replaced range comes from buffer.f when it is non-null and from buffer.e
            // otherwise; the two branches are identical apart from that source.
            val composition = buffer.f
            if (composition != null) {
                val range = composition.a
                // The packed Long holds the start in its high 32 bits and the other bound in its
                // low 32 bits, so 0x0000000300000007 gives 3 and 7.
                val start = (range shr 32).toInt()
                ImeEditCommand_androidKt.b(buffer, start, (range and 4294967295L).toInt(), text)
                // buffer.d is called over start until start + text.length only for non-empty text,
                // so an empty insert never gets a zero-length annotation range.
                if (text.length > 0) {
                    buffer.d(start, text.length + start, annotations)
                }
            } else {
                val selection = buffer.e
                val start = (selection shr 32).toInt()
                ImeEditCommand_androidKt.b(buffer, start, (selection and 4294967295L).toInt(), text)
                if (text.length > 0) {
                    buffer.d(start, text.length + start, annotations)
                }
            }
            val selectionStart = (buffer.e shr 32).toInt()
            // With count > 0 the cursor goes count - 1 past selectionStart, otherwise count -
            // text.length from it; selectionStart 10 with count 2 gives 11, and count 0 with text
            // "abc" gives 7, both clamped to 0..buffer.c.length.
            val coerceIn = (if (count > 0) selectionStart + count - 1 else selectionStart + count - text.length).coerceIn(0, buffer.c.length)
            buffer.f(TextRange(coerceIn, coerceIn))
            Unit
        }
        2 -> run {
            val query = first as RoomRawQuery
            val source = second as LimitOffsetPagingSource<*>
            val connection = input as SQLiteConnection
            // use closes what A0 returns after the rows are converted, even if the binding lambda
            // or convertRows throws.
            connection.A0(query.a).use { statement ->
                query.b.invoke(statement)
                source.convertRows(SQLiteStatementCursor(statement, count))
            }
        }
        3 -> run {
            val scope = first as RecomposeScopeImpl
            val instances = second as MutableObjectIntMap<Any>
            val composition = input as Composition
            // Pruning runs only when scope.e still equals count, the map equals scope.f and the
            // composition is a CompositionImpl; otherwise nothing changes.
            if (scope.e == count && instances == scope.f && composition is CompositionImpl) {
                // Drops every tracked instance whose token differs from the current one
                instances.removeIf { instance, instanceToken ->
                    val remove = instanceToken != count
                    if (remove) {
                        val observations = composition.g
                        ScopeMap.b(observations, instance, scope)
                        if (instance is DerivedState<*>) {
                            // composition.j is updated only when observations.c(instance) returns
                            // false after this scope's entry is gone.
                            if (!observations.c(instance)) {
                                ScopeMap.c(composition.j, instance)
                            }
                            val dependencies = scope.g
                            if (dependencies != null) {
                                dependencies.l(instance)
                            }
                        }
                    }
                    remove
                }
            }
            Unit
        }
        else -> run {
            val node = first as ScrollNode
            val placeable = second as Placeable
            val placementScope = input as Placeable.PlacementScope
            // A negative value from node.o.f() is raised to 0 and the result is capped at count,
            // so value 150 with count 100 yields offset -100 and value -5 yields 0.
            var value = node.o.f()
            if (value < 0) {
                value = 0
            }
            val offset = -(if (value <= count) value else count)
            // Only one axis moves: node.p true shifts y, false shifts x, and the other coordinate
            // stays 0.
            val isVertical = node.p
            val x = if (isVertical) 0 else offset
            val y = if (!isVertical) 0 else offset
            // placementScope.a is true only for the duration of this single placement call.
            placementScope.a = true
            Placeable.PlacementScope.j(placementScope, placeable, x, y)
            placementScope.a = false
            Unit
        }
    }
}
