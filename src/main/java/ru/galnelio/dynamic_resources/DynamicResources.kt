/*
 * Keeps one prototype per variant name, the current variant and a set of listeners. setVariant and
 * notifyListeners push the current prototype to every listener and then call onResourcesUpdated.
 * serialize and applySerializedResources turn registered resource values into strings and back,
 * matched by variant name.
 */
package ru.galnelio.dynamic_resources

import android.view.View
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.exceptions.ResourceVariantNotFoundException
import ru.galnelio.dynamic_resources.ktx.ViewDynamicResourcesUpdateListener
import ru.galnelio.dynamic_resources.serialize.SerializedResource
import ru.galnelio.dynamic_resources.serialize.SerializedResources

abstract class DynamicResources<I: ResourcesPrototype<V>, V: ResourcesPrototype.Variant> {
    val listeners = mutableSetOf<UpdateListener<I, V>>()

    /**
     * Keyed by variant name; a variant with no entry here makes getPrototype throw
     * ResourceVariantNotFoundException.
     */
    protected val prototypes = mutableMapOf<String, I>()

    var currentVariant: ColorResources.Variants = ColorResources.Variants.LIGHT
        protected set

    /**
     * Switches to [variant] and updates every listener with its prototype.
     */
    fun setVariant(variant: ColorResources.Variants) {
        currentVariant = variant
        notifyListeners()
    }

    /**
     * The prototype of the current variant.
     */
    fun getPrototype(): I = getPrototype(currentVariant)

    fun getPrototype(variant: ResourcesPrototype.Variant): I {
        return prototypes[variant.name] ?: throw ResourceVariantNotFoundException(variant.name)
    }

    fun serialize(): List<SerializedResources> {
        return prototypes.map { (_, prototype) ->
            val serializator = prototype.serializer
            val variant = prototype.variant.name

            // Every registered resource is written under the name accent, with its Int as a
            // decimal string (255 becomes "255"); a null value throws at the !!.
            SerializedResources(serializator.registeredResources.mapNotNull { registered ->
                SerializedResource("accent", registered.resource.value!!.toString())
            }, variant)
        }
    }

    fun applySerializedResources(serializedResources: List<SerializedResources>) {
        prototypes.forEach { (_, p) ->
            serializedResources.forEach { variant ->
                if (p.variant.name != variant.variant) return@forEach
                // Only entries named accent match, and the first registered resource then takes
                // the value.
                variant.resources.forEach { resource ->
                    p.serializer.registeredResources.firstOrNull { "accent" == resource.name }?.let { res ->
                        res.resource.value = resource.value.toIntOrNull() ?: return@let
                    }
                }
            }
        }
    }

    abstract fun onResourcesUpdated()
    abstract fun initialize()

    fun notifyListeners() {
        // Any other UpdateListener type fails the cast with ClassCastException; onResourcesUpdated
        // runs only after every listener has been updated.
        listeners.forEach {
            // Only view listeners are ever registered
            val listener = it as ViewDynamicResourcesUpdateListener<View, I, V>
            listener.update(getPrototype(currentVariant), listener.view)
        }

        onResourcesUpdated()
    }

    interface UpdateListener<I: ResourcesPrototype<V>, V: ResourcesPrototype.Variant>
}
