/*
 * Sets an ImageView's image tint from the dynamic colour resources. The static layer_n3 colour and
 * the icon active colour are combined into one generated colour state list.
 */
package ru.galnelio.dynamic_colors.ktx

import android.widget.ImageView
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.R
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources

fun ImageView.applyIconImageTintColor(dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>) {
    updateByDynamicResources(dynamicColors) {
        val color = it.context.getColor(R.color.layer_n3)
        val activeColor = getIconActiveColor()
        imageTintList = generateDynamicColorStateList(color, activeColor)
    }
}
