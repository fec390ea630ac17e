/*
 * Holds block text with its string styles; the one-argument constructor supplies an empty style
 * list.
 */
package ru.galnelio.feature_editor_ui.mvvm.model

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_utils.style.StringStyle

data class EditorBlockTextInfo(
    val text: String,
    val textStyles: ImmutableList<StringStyle>
) {
    constructor(text: String) : this(text = text, textStyles = ImmutableList.empty())
}
