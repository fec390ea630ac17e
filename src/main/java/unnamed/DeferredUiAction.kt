/*
 * Runs one of three flag-gated actions on target when called with no arguments, chosen by branch.
 * Branch 0 emits Unit into a shared flow, and branch 1 calls the text input adapter. Any other
 * branch starts a heartbeat animation on a subsite fragment, and does so at most once while
 * hasPendingUpdate stays true.
 */
package unnamed

import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment
import ru.galnelio.osnova.view.animation.HeartbeatAnimation

class DeferredUiAction(
    val branch: Int,
    val target: Any,
    val flag: Boolean,
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            0 -> {
                val flow = this.target as MutableSharedFlow<kotlin.Unit>
                val decorator = BasicTextFieldKt.a
                if (this.flag) flow.tryEmit(kotlin.Unit)
            }
            1 -> {
                val adapter = this.target as LegacyPlatformTextInputServiceAdapter
                if (this.flag) adapter.i()
            }
            else -> {
                val fragment = this.target as SubsiteFragment
                if (!this.flag) {
                    val avatarCoverHeight = SubsiteFragment.avatarCoverHeight
                    return
                }
                // The flag is set before the binding check, so even when binding is null every
                // later call returns here and no heartbeat starts.
                if (fragment.hasPendingUpdate) return
                fragment.hasPendingUpdate = true
                val binding = fragment.binding
                if (binding != null) {
                    val animation = HeartbeatAnimation()
                    animation.start(binding.heartbeatView)
                }
            }
        }
    }
}
