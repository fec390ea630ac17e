/*
 * Unbinds this view: each view listener for it leaves both the listener set and the view's
 * attach-state callbacks.
 */
package ru.galnelio.dynamic_resources.ktx

import android.view.View
import ru.galnelio.dynamic_resources.DynamicResources

fun View.removeDynamicResourcesListeners(dynamicResources: DynamicResources<*, *>) {
    // Filtering builds a separate list first, so removing from the set while iterating is allowed.
    dynamicResources.listeners.filterIsInstance<ViewDynamicResourcesUpdateListener<*, *, *>>().filter {
        it.view == this
    }.forEach { listener ->
        dynamicResources.listeners.remove(listener)
        removeOnAttachStateChangeListener(listener)
    }
}
