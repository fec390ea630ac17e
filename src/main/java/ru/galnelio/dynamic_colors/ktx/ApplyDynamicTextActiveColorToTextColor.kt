/*
 * Colours a TextView's text from the dynamic colour resources by combining the static text colour
 * with the text active colour in a generated state list. The longer-named second function only
 * delegates to the first.
 */
package ru.galnelio.dynamic_colors.ktx

import android.widget.TextView
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.R
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources

fun TextView.applyTextActiveColor(dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>) {
    updateByDynamicResources(dynamicColors) {
        val color = it.context.getColor(R.color.text)
        val activeColor = getTextActiveColor()
        setTextColor(generateDynamicColorStateList(color, activeColor))
    }
}

fun TextView.applyDynamicTextActiveColorToTextColor(dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>) =
    applyTextActiveColor(dynamicColors)
