package ru.galnelio.dynamic_colors.ktx

import android.view.View
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources

fun View.applyDynamicUiActiveColorToBackgroundColor(dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>) {
    // The background takes the UI active colour from whichever colorResources updateByDynamicResources
    // passes in.
    this.updateByDynamicResources(dynamicColors) { view ->
        view.setBackgroundColor(getUiActiveColor())
    }
}
