/*
 * One lifecycle observer that, by kind, plays three roles with differently cast source, state and
 * handler. Kind 0 runs a start/stop effect, keeping the handler's result in a Ref from ON_START
 * until ON_STOP calls a() on it and clears it. Kind 1 adds a MenuProvider to the helper's b list
 * when the event matches minState and removes it on the event Event.a(minState) or via helper.c on
 * ON_DESTROY, calling run() on helper.a after an add or remove. Any other kind hands a value saved
 * under a key in a back stack entry's state to handler on resume.
 */
package unnamed

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Ref
import java.io.Serializable

class LifecycleObserverAdapter(
    private val source: Any?,
    private val state: Serializable,
    private val handler: Any?,
    private val kind: Int
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val realState = state as Ref.ObjectRef<LifecycleStopOrDisposeEffectResult?>
                when (event) {
                    Lifecycle.Event.ON_START -> realState.element =
                        (handler as (LifecycleStartStopEffectScope.() -> LifecycleStopOrDisposeEffectResult))
                            .invoke(source as LifecycleStartStopEffectScope)
                    Lifecycle.Event.ON_STOP -> {
                        // A stop with no stored result does nothing, since the call is null-safe.
                        realState.element?.a()
                        realState.element = null
                    }
                    else -> {}
                }
            }
            1 -> {
                val helper = source as MenuHostHelper
                val menuProviderList = helper.a
                val menuProviderHolderList = helper.b
                val minState = state as Lifecycle.State
                val provider = handler as MenuProvider

                // Event that moves the lifecycle up to minState
                val targetState: Event? = when(minState) {
                    Lifecycle.State.CREATED -> Event.ON_CREATE
                    Lifecycle.State.STARTED -> Event.ON_START
                    Lifecycle.State.RESUMED -> Event.ON_RESUME
                    else -> null
                }
                if (event == targetState) {
                    menuProviderHolderList.add(provider)
                    menuProviderList.run()
                } else if (event == Event.ON_DESTROY) {
                    helper.c(provider)
                } else if (event == Event.a(minState)) {
                    menuProviderHolderList.remove(provider)
                    menuProviderList.run()
                }
            }
            else -> {
                val source = source as NavBackStackEntry
                val key = state as String
                val handler = handler as (Any) -> Unit
                if (event ==  Lifecycle.Event.ON_RESUME && source.savedStateHandle.contains(key)) {
                    // Removing the key means each stored value is handed over at most once; a null
                    // value is dropped silently.
                    val className = source.savedStateHandle.remove<Any>(key)
                    if (className != null) {
                        handler.invoke(className)
                    }
                }
            }
        }
    }
}
