/*
 * Extension functions that collect a Flow in a LifecycleCoroutineScope, starting only once the
 * lifecycle reaches CREATED or STARTED and handing each emitted value to the block.
 */
package ru.galnelio.osnova.ktx

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

inline fun <T> Flow<T>.collectWhenCreated(
    scope: LifecycleCoroutineScope,
    crossinline block: (T) -> Unit
) {
    scope.launchWhenCreated { collect { block(it) } }
}

inline fun <T> Flow<T>.collectWhenStarted(
    scope: LifecycleCoroutineScope,
    crossinline block: (T) -> Unit
) {
    scope.launchWhenStarted { collect { block(it) } }
}

fun <T> Flow<T>.launchWhenCreated(lifecycleCoroutineScope: LifecycleCoroutineScope) {
    // Collects with no handler, so values are dropped and only the flow's own side effects run.
    lifecycleCoroutineScope.launchWhenCreated { collect() }
}
