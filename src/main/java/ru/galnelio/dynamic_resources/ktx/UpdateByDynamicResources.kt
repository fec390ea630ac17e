/*
 * Binds a view to dynamicResources: drops earlier bindings, applies update at once if the view is
 * attached, and relies on attach-state callbacks for later changes.
 */
package ru.galnelio.dynamic_resources.ktx

import android.view.View
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ResourcesPrototype

fun <T: View, I: ResourcesPrototype<V>, V: ResourcesPrototype.Variant> T.updateByDynamicResources(
    dynamicResources: DynamicResources<I, V>,
    update: I.(T) -> Unit
) {
    // Clearing first means repeated calls on one view leave a single listener.
    removeDynamicResourcesListeners(dynamicResources)

    val listener = ViewDynamicResourcesUpdateListener(this, dynamicResources, update)
    // A detached view is not updated now; onViewAttachedToWindow adds it and applies update on
    // attach.
    if (isAttachedToWindow) {
        dynamicResources.listeners.add(listener)
        update(dynamicResources.getPrototype(dynamicResources.currentVariant), this)
    }

    addOnAttachStateChangeListener(listener)
}
