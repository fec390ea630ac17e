/*
 * Tints a RadioButton's button from the dynamic colour resources. The generated colour state list
 * pairs the fixed text colour resource with the text active colour.
 */
package ru.galnelio.dynamic_colors.ktx

import android.widget.RadioButton
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.R
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources

fun RadioButton.applyRadioButtonActiveColor(resources: DynamicResources<ColorResources, ColorResources.Variants>) {
    updateByDynamicResources(resources) {
        buttonTintList = generateDynamicColorStateList(
            currentColor = it.context.getColor(R.color.text),
            activeColor = getTextActiveColor()
        )
    }
}
