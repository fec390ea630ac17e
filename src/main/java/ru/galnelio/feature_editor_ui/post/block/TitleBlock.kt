/*
 * Plain-text title PostBlock, without the isHidden and anchor fields that CommonBlock subclasses
 * carry.
 */
package ru.galnelio.feature_editor_ui.post.block

import unnamed.MiscUtils

data class TitleBlock(
    val text: String,
    override val id: String = MiscUtils.newUuidString("toString(...)")
) : PostBlock
