/*
 * Resolves a Text to a String using Android resources, taken either from the composition's current
 * context or from the TextView being bound.
 */
package ru.galnelio.core_utils.text.ktx

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ru.galnelio.core_utils.text.Text

@Composable
public fun Text.resolveString(): String {
    // Reading LocalContext is why this can only run inside composition.
    val resources = LocalContext.current.resources
    return resolve(resources)
}

public fun TextView.bindText(text: Text) {
    this.text = text.resolve(resources)
}

@Composable
fun Text.asString(): String = resolveString()
