/*
 * Light-variant color set: reports Variants.LIGHT and gives ColorResource delegates default hex
 * colors for accent and mysteryEgg.
 */
package ru.galnelio.dynamic_colors_impl.variants

import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors_impl.ColorResource
import ru.galnelio.dynamic_colors_impl.DynamicColorsImpl

class Light(impl: DynamicColorsImpl) : ColorResources(impl) {
    override fun getVariant() = Variants.LIGHT

    /**
     * Unlike mysteryEgg, this delegate is also passed to register.
     */
    override var accent: Int by ColorResource("#0B5DD7").also { register(it) }

    override var mysteryEgg: Int by ColorResource("#00000000")
}
