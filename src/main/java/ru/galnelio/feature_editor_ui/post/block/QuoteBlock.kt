/*
 * CommonBlock holding quote HTML plus a separate summary HTML; the id comes from
 * MiscUtils.newUuidString per construction unless passed in, and copy() keeps it.
 */
package ru.galnelio.feature_editor_ui.post.block

import unnamed.MiscUtils

data class QuoteBlock(
    val html: String,
    val summaryHtml: String,
    override val isHidden: Boolean = false,
    override val anchor: String = "",
    override val id: String = MiscUtils.newUuidString("toString(...)")
) : CommonBlock()
