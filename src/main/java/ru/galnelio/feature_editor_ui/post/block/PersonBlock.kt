/*
 * CommonBlock for a person with an optional image, a title and a description; unless passed in,
 * isHidden defaults to false and anchor to an empty string.
 */
package ru.galnelio.feature_editor_ui.post.block

import unnamed.MiscUtils

data class PersonBlock(
    override val id: String = MiscUtils.newUuidString("toString(...)"),
    override val isHidden: Boolean = false,
    override val anchor: String = "",
    val imageData: MediaData?,
    val title: String,
    val description: String
) : CommonBlock()
