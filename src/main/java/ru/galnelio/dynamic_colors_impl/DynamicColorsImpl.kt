/*
 * Provides the light and dark colour variants as dynamic resources backed by JSON held in a
 * storage interactor. Construction registers both variants as prototypes keyed by variant name.
 * initialize reads the stored JSON, applies it and notifies listeners. onResourcesUpdated
 * serializes the current state and writes it back in a coroutine launched on the given scope.
 */
package ru.galnelio.dynamic_colors_impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors_impl.variants.Dark
import ru.galnelio.dynamic_colors_impl.variants.Light
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.serialize.SerializedResources
import ru.galnelio.dynamic_colors.DynamicColorsStorageInteractor

class DynamicColorsImpl(
    private val json: Json,
    private val storageInteractor: DynamicColorsStorageInteractor,
    private val scope: CoroutineScope
) : DynamicResources<ColorResources, ColorResources.Variants>() {

    /**
     * Wire format of the stored JSON; a missing variants field decodes as an empty list.
     */
    @Serializable
    data class SerializedDynamicColors(
        val variants: List<SerializedResources> = emptyList()
    )

    init {
        prototypes.apply {
            with(Light(this@DynamicColorsImpl)) {
                put(variant.name, this)
            }
            with(Dark(this@DynamicColorsImpl)) {
                put(variant.name, this)
            }
        }
    }

    override fun initialize() {
        val colorsJson = storageInteractor.getData()
        // Any decoding or apply failure, such as empty or malformed stored data, is swallowed, and
        // listeners are still notified below.
        runCatching {
            val dynamicColors = json.decodeFromString(
                SerializedDynamicColors.serializer(), colorsJson
            )
            applySerializedResources(dynamicColors.variants)
        }
        notifyListeners()
    }

    override fun onResourcesUpdated() {
        scope.launch {
            // Serialization or storage errors are swallowed, so a failed save is not reported.
            runCatching {
                val state = SerializedDynamicColors(
                    variants = serialize()
                )
                val serialized = json.encodeToString(
                    SerializedDynamicColors.serializer(), state
                )
                storageInteractor.setData(serialized)
            }
        }
    }
}
