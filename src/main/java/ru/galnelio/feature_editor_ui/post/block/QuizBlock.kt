package ru.galnelio.feature_editor_ui.post.block

import unnamed.MiscUtils

/**
 * copy(id = ...) leaves hash unchanged, because copy passes the current hash.
 */
data class QuizBlock(
    override val id: String = MiscUtils.newUuidString("toString(...)"),
    // Defaults to the same generated value as the id
    val hash: String = id,
    override val isHidden: Boolean = false,
    override val anchor: String = "",
    val title: String,
    val options: List<Option>
) : CommonBlock() {
    data class Option(
        val id: String,
        val text: String
    )
}
