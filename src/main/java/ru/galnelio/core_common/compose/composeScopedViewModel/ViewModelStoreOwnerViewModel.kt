/*
 * Keeps one ViewModelStore per key for composables hosted in a ComposeView, and clears that store
 * once the composable is detached and its lifecycle is or becomes resumed. Each AttachedComposable
 * follows its current Lifecycle, sets it to null on ON_DESTROY, and reacts to attach and detach
 * signals sent through a shared flow. Disposing an entry cancels its watcher coroutines, clears
 * its store and removes it from the outer map, and onCleared does this for every key.
 */
package ru.galnelio.core_common.compose.composeScopedViewModel

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.eventFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update

internal class ViewModelStoreOwnerViewModel : ViewModel() {

    inner class AttachedComposable(
        val key: String,
        var composeView: ComposeView,
        initialLifecycle: Lifecycle,
    ) {

        val viewModelStoreOwner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }

        /**
         * Parent of every coroutine launched below; disposing cancels each of its children.
         */
        private val job = SupervisorJob()
        private val scope = CoroutineScope(viewModelScope.coroutineContext + job)

        internal val lifecycleState = MutableStateFlow<Lifecycle?>(initialLifecycle)
        private val attachedFlow = MutableSharedFlow<Boolean>()

        init {
            scope.launch {
                // flatMapLatest switches to the event flow of whichever lifecycle is current;
                // after ON_DESTROY the null state switches it to emptyFlow and marks the entry as
                // destroyed.
                lifecycleState.flatMapLatest { lifecycle ->
                    lifecycle?.eventFlow ?: emptyFlow()
                }.collectLatest { lifecycleEvent ->
                    if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
                        lifecycleState.update { null }
                    }
                }
            }

            // A detached composable is disposed once its lifecycle is (or becomes) resumed
            scope.launch {
                // collectLatest cancels a pending wait for ON_RESUME when a newer signal arrives,
                // so an attach before the resume keeps the entry alive.
                attachedFlow.collectLatest { attached ->
                    val isAlreadyDestroyed = (lifecycleState.value == null)

                    if (attached || isAlreadyDestroyed) {
                        return@collectLatest
                    }

                    if (lifecycleState.value?.currentState == Lifecycle.State.RESUMED) {
                        disposeComposable(key)
                        return@collectLatest
                    }

                    // Waits for the next ON_RESUME, following any lifecycle later placed in
                    // lifecycleState.
                    lifecycleState.flatMapLatest { lifecycle ->
                        lifecycle?.eventFlow ?: emptyFlow()
                    }.firstOrNull { lifecycleEvent ->
                        lifecycleEvent == Lifecycle.Event.ON_RESUME
                    } ?: return@collectLatest

                    disposeComposable(key)
                }
            }
        }

        internal fun attachComposable() {
            // emit suspends, so the signal is sent from a new coroutine in this entry's scope.
            scope.launch {
                attachedFlow.emit(true)
            }
        }

        internal fun detachComposable() {
            scope.launch {
                attachedFlow.emit(false)
            }
        }

        /**
         * Clearing the store calls onCleared on the view models it holds.
         */
        internal fun disposeComposable() {
            job.children.forEach {
                it.cancel()
            }
            viewModelStoreOwner.viewModelStore.clear()
        }
    }

    /**
     * An immutable map that is replaced on each change rather than mutated.
     */
    var attachedComposables = mapOf<String, AttachedComposable>()

    internal fun detachComposable(key: String) {
        attachedComposables[key]?.detachComposable()
    }

    internal fun disposeComposable(key: String) {
        val composable = attachedComposables[key] ?: return
        composable.disposeComposable()
        attachedComposables = attachedComposables - key
    }

    override fun onCleared() {
        // The keys come from the map as it was when the loop started, and each removal assigns a
        // new map, so removals do not change the set being iterated.
        attachedComposables.keys.forEach { key ->
            disposeComposable(key)
        }
        super.onCleared()
    }
}
