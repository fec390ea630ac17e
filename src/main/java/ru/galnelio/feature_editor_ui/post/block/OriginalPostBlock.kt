/*
 * Post block that refers to another post by numeric id, with an availability flag and byline text.
 */
package ru.galnelio.feature_editor_ui.post.block

import unnamed.MiscUtils

data class OriginalPostBlock(
    override val id: String = MiscUtils.newUuidString("toString(...)"),
    val originalPostId: Long,
    val isNotAvailable: Boolean,
    val writtenByText: String
) : PostBlock
