package unnamed

import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.SendChannel
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment

class MultiActionFunction2(val action: Int, val target: Any) : (Any?, Any?) -> Any? {

    constructor(scope: TextLinkScope, changedFlags: Int) : this(5, scope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (action) {
            0 -> {
                // Fragment result listener: the request key and the bundle are not used
                (target as FragmentResultCallback).invoke()
                return Unit
            }
            1 -> {
                val channel: SendChannel<Set<Any>> = target as BufferedChannel<Set<Any>>
                val changed = first as Set<Any>
                // Forwards the applied changes only if one of them may be read by a snapshot flow
                if (changed is ScatterSetWrapper<*>) {
                    changed.set.forEach { element ->
                        if (element !is StateObjectImpl || element.isReadIn(ReaderKind.SnapshotFlow)) {
                            // trySend never suspends; if the channel cannot take the set, it is
                            // dropped.
                            channel.trySend(changed)
                            return Unit
                        }
                    }
                    return Unit
                }
                if (changed.any { it !is StateObjectImpl || it.isReadIn(ReaderKind.SnapshotFlow) }) {
                    channel.trySend(changed)
                }
                return Unit
            }
            2 -> {
                val observer = target as SnapshotStateObserver
                val changed = first as Set<Any>
                val pendingChanges = observer.pendingChanges
                // pendingChanges holds null, one set or a list of sets. Another thread may change
                // it between get and compareAndSet, so the merge is retried. Example: null, then
                // S1 gives S1; S2 gives [S1, S2]; S3 gives [S1, S2, S3].
                while (true) {
                    val old = pendingChanges.get()
                    val updated: Any = when (old) {
                        null -> changed
                        is Set<*> -> listOf(old, changed)
                        is List<*> -> old + listOf(changed)
                        else -> composeRuntimeError("Unexpected notification")
                    }
                    if (pendingChanges.compareAndSet(old, updated)) {
                        // Notifications are scheduled only when drainChanges reports something to
                        // send.
                        if (observer.drainChanges()) {
                            observer.onChangedExecutor { observer.sendNotifications() }
                        }
                        return Unit
                    }
                }
            }
            3 -> {
                // Fragment result listener: the request key and the bundle are not used
                (target as SubsiteFragment).viewModel.reload(true)
                return Unit
            }
            4 -> {
                val node = target as TextFieldDecoratorModifierNode
                val entry = first as ClipEntry
                node.r1()
                node.s.i()
                val clipData = entry.clipData
                var hasText = false
                // The short-circuit stops querying items once one with text is found.
                for (index in 0 until clipData.itemCount) {
                    hasText = hasText || clipData.getItemAt(index).text != null
                }
                // Joins the text of all clip items with line breaks
                val text = if (hasText) {
                    val builder = StringBuilder()
                    var appended = false
                    for (index in 0 until clipData.itemCount) {
                        val itemText = clipData.getItemAt(index).text
                        if (itemText != null) {
                            // The separator goes only between appended texts, so items without
                            // text add no blank lines. Example: "a", null, "b" gives "a\nb".
                            if (appended) {
                                builder.append("\n")
                            }
                            builder.append(itemText)
                            appended = true
                        }
                    }
                    builder.toString()
                } else {
                    null
                }
                val configuration = node.getReceiveContentConfiguration()
                if (configuration != null) {
                    configuration.a()
                    throw NullPointerException()
                }
                // When no clip item has text, the selection is left unchanged.
                if (text != null) {
                    node.textFieldState.replaceSelectedText(text)
                }
                return true
            }
            5 -> {
                (target as TextLinkScope).a(first as Composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                val alignment = target as Alignment
                // Aligns a box of the given size inside a zero-size space, so the offset can be
                // negative. Example: Center with 100x40 gives (-50, -20).
                return alignment.align(IntSize.Zero, first as IntSize, second as LayoutDirection)
            }
        }
    }
}
