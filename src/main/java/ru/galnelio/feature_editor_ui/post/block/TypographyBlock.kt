/*
 * CommonBlock holding one HTML string; by default it is not hidden and has an empty anchor.
 */
package ru.galnelio.feature_editor_ui.post.block

import unnamed.MiscUtils

data class TypographyBlock(
    val html: String,
    override val isHidden: Boolean = false,
    override val anchor: String = "",
    override val id: String = MiscUtils.newUuidString("toString(...)")
) : CommonBlock()
