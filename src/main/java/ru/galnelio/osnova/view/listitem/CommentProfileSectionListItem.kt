/*
 * Builds the ordered rows that show one comment in a profile list: a header, one text row per text
 * piece, an optional donate row, an optional media row and a footer. Every row shares the same
 * CommentProfilePojo and one Listener. That Listener extends the listener of each row type, so the
 * caller supplies a single callback object.
 */
package ru.galnelio.osnova.view.listitem

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.db.pojo.CommentProfilePojo
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper

interface CommentProfileSectionListItem {

    interface Listener :
            CommentProfileHeaderListItem.Listener,
            CommentProfileContentTextListItem.Listener,
            CommentProfileContentDonateListItem.Listener,
            CommentProfileContentMediaListItem.Listener,
            CommentProfileFooterListItem.Listener

    companion object {
        fun buildItems(
            comment: CommentProfilePojo,
            commentListener: Listener,
            dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
            reactionUiMapper: ReactionUiMapper,
        ): ArrayList<ListItem> {
            // A null donate or a count of zero or less leaves out the donate row.
            val hasDonate = (comment.donate?.count ?: 0) > 0
            // True when the list is empty, so the media row below is added only when attaches
            // exist.
            val hasAttaches = comment.attaches.isEmpty()
            val result = arrayListOf<ListItem>(
                CommentProfileHeaderListItem(
                    comment,
                    commentListener,
                )
            )

            // Splits at runs of two or more newlines, or at one newline before '>'. For example,
            // "a\n\nb\n>q\nr" gives "a", "b", ">q\nr". A quoted piece then yields its first line
            // ">q" and the text after it, "r". Empty pieces are dropped; null text adds no text
            // items.
            val content = comment.text
                ?.split(Regex("((?:[\n]){2,}|\n(?=>))"))
                ?.flatMap {
                    if (it.startsWith(">")) {
                        // For a one-line quote the empty default yields an empty second piece,
                        // which the filter then drops.
                        listOf(it.substringBefore("\n"), it.substringAfter("\n", ""))
                    } else {
                        listOf(it)
                    }
                }
                ?.filter { it.isNotEmpty() }
                ?: emptyList()

            // Each remaining piece becomes its own text row, in the order it appears in the text,
            // between the header and the donate or media rows.
            content.forEach { result += CommentProfileContentTextListItem(comment, it, commentListener, dynamicColors) }

            if (hasDonate) {
                result += CommentProfileContentDonateListItem(comment, commentListener)
            }
            if (!hasAttaches) {
                result += CommentProfileContentMediaListItem(comment, commentListener)
            }

            // The footer is always added, so even a comment with no text gives at least a header
            // and a footer.
            result += CommentProfileFooterListItem(comment, reactionUiMapper, commentListener)

            return result
        }
    }
}
