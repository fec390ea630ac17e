/*
 * UI model of a list block: its numbering style and its styled item texts.
 */
package ru.galnelio.feature_post.ui.model

import androidx.compose.ui.text.AnnotatedString
import ru.galnelio.core_common.compose.list.ImmutableList

data class ListBlockUi(
    val type: Type, val items: ImmutableList<AnnotatedString>,
) : BlockUi {
    enum class Type {
        ORDERED,
        UNORDERED,
    }
}
