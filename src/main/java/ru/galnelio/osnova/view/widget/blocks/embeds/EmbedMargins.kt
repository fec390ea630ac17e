package ru.galnelio.osnova.view.widget.blocks.embeds

/**
 * Margins of an embedded block: top and bottom in dp, start and end in pixels (see
 * EmbedsLayoutParamsBuilder).
 */
class EmbedMargins(
    topPadding: Int = 0,
    bottomPadding: Int = 0,
    leftPadding: Int = 0,
    rightPadding: Int = 0,
) {
    val top: Int = topPadding
    val bottom: Int = bottomPadding
    val start: Int = leftPadding
    val end: Int = rightPadding

    companion object {
        /**
         * 10dp above the block, nothing elsewhere.
         */
        val DEFAULT = EmbedMargins(topPadding = 10)
    }
}
