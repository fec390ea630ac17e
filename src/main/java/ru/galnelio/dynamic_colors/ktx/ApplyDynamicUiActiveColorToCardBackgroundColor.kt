package ru.galnelio.dynamic_colors.ktx

import com.google.android.material.card.MaterialCardView
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.R
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources

/**
 * The card's base colour is always layer_n2, and its active colour is the dynamic UI colour.
 */
fun MaterialCardView.applyCardBackgroundActiveColor(dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>) {
    updateByDynamicResources(dynamicColors) {
        val color = it.context.getColor(R.color.layer_n2)
        val activeColor = getUiActiveColor()
        setCardBackgroundColor(generateDynamicColorStateList(color, activeColor))
    }
}
