/*
 * Links a view's place in the listener set to its window attachment. Attaching adds the listener
 * and applies update with the current variant's prototype, and detaching removes it.
 */
package ru.galnelio.dynamic_resources.ktx

import android.view.View
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ResourcesPrototype

class ViewDynamicResourcesUpdateListener<T: View, I: ResourcesPrototype<V>, V: ResourcesPrototype.Variant>(
    val view: T,
    val dynamicResources: DynamicResources<I, V>,
    val update: I.(T) -> Unit,
): View.OnAttachStateChangeListener, DynamicResources.UpdateListener<I, V> {
    override fun onViewAttachedToWindow(v: View) {
        // Because listeners is a set, attaching this same instance again does not add it twice.
        dynamicResources.listeners.add(this)
        update(dynamicResources.getPrototype(dynamicResources.currentVariant), view)
    }

    override fun onViewDetachedFromWindow(v: View) {
        dynamicResources.listeners.remove(this)
    }
}
