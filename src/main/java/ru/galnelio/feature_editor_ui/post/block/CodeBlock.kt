/*
 * Holds a code block's text and language, both empty by default, with a random id.
 */
package ru.galnelio.feature_editor_ui.post.block

import java.util.UUID

data class CodeBlock(
    val text: String = "",
    val lang: String = "",

    override val isHidden: Boolean = false,
    override val anchor: String = "",
    override val id: String = UUID.randomUUID().toString()
) : CommonBlock()
