/*
 * Holds a block as raw data and type strings; isHidden and anchor must be passed in, and id
 * defaults to a new random UUID string.
 */
package ru.galnelio.feature_editor_ui.post.block

import java.util.UUID

data class UnsupportedBlock(
    val data: String,
    val type: String,
    override val isHidden: Boolean,
    override val anchor: String,
    override val id: String = UUID.randomUUID().toString()
) : CommonBlock()
