/*
 * Adapts one callback to several argument types chosen by kind: each branch casts the argument,
 * pulls out or converts a value and forwards it. Kinds 0 to 6 return Unit. Kind 7 returns the
 * callback's result as a View, and kind 8 returns the callback's Snapshot after merging its g()
 * value into SnapshotKt.d. Any other kind passes a Long and returns the raw result.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.text.input.TextFieldValue
import ru.galnelio.osnova.mvvm.companies.model.CompanyCategoryUiModel

class CallbackAdapter(val callback: Function1<Any?, Any?>, val kind: Int): Function1<Any, Any?> {
    
    override fun invoke(p1: Any): Any? {
        return when (kind) {
            0 -> {
                p1 as CompanyCategoryUiModel
                callback.invoke(p1.id)
                Unit
            }
            1 -> { p1 as Int
                callback.invoke(p1.toString())
                Unit }
            2 -> { p1 as TextFieldValue
                callback.invoke(p1.a.b)
                Unit }
                3 -> { callback.invoke(p1 as String); Unit }
            4 -> { callback.invoke(p1 as TextFieldValue); Unit }
            5 -> { p1 as InspectorInfo; p1.a.b(callback, "offset"); Unit }
            6 -> { callback.invoke((p1 as Float).toLong()); Unit }
            7 -> { callback.invoke(p1 as Context) as View? }
            8 -> {
                val obj = callback.invoke(p1 as SnapshotIdSet) as Snapshot
                val lock = SnapshotKt.c
                // SnapshotKt.d is read and reassigned in one step, so both the read and the write
                // happen under the lock SnapshotKt.c.
                synchronized(lock) {
                    SnapshotKt.d = SnapshotKt.d.o(obj.g())
                }
                obj
            }
            else -> callback.invoke((p1 as Long))
        }
    }
    
}
