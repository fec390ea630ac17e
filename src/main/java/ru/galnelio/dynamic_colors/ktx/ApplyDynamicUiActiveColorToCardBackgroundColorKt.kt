package ru.galnelio.dynamic_colors.ktx

import com.google.android.material.card.MaterialCardView
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.R
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources

/**
 * The card's base colour is always layer_n2, and its active colour is cardBackground_active.
 */
fun MaterialCardView.applyCardBackgroundActiveColor(dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>) {
    updateByDynamicResources(dynamicColors) {
        val color = it.resources.getColor(R.color.layer_n2)
        val activeColor = dynamicColors[R.color.cardBackground_active]
        setCardBackgroundColor(generateDynamicColorStateList(color, activeColor))
    }
}
