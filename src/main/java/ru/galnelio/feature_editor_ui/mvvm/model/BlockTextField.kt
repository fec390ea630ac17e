/*
 * Pairs a text field's previous and new value with string styles; editor change callbacks receive
 * it.
 */
package ru.galnelio.feature_editor_ui.mvvm.model

import androidx.compose.ui.text.input.TextFieldValue

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_utils.style.StringStyle

data class BlockTextField(
    val styles: ImmutableList<StringStyle>,
    val oldValue: TextFieldValue,
    val newValue: TextFieldValue
)
