/*
 * Dark-variant color set: reports Variants.DARK and gives ColorResource delegates default hex
 * colors for accent and mysteryEgg.
 */
package ru.galnelio.dynamic_colors_impl.variants

import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors_impl.ColorResource
import ru.galnelio.dynamic_colors_impl.DynamicColorsImpl

class Dark(impl: DynamicColorsImpl) : ColorResources(impl) {
    override fun getVariant() = Variants.DARK

    /**
     * Unlike mysteryEgg, this delegate is also passed to register.
     */
    override var accent: Int by ColorResource("#418AF4").also { register(it) }

    override var mysteryEgg: Int by ColorResource("#00000000")
}
