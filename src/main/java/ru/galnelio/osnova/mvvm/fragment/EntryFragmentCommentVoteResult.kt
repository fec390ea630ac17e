/*
 * Callback run with an optional message after a comment vote: it writes the submitted likes onto
 * the comment, rebuilds the open comment menu unless the vote came from that menu, then toasts the
 * message.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.ktx.showFragmentToastMessage
import ru.galnelio.osnova.mapper.embeds.CommentLikesMapper
import ru.galnelio.osnova.sdk.model.Likes

internal class EntryFragmentCommentVoteResult(
	private val pojo: CommentPOJO,
	private val likes: Likes,
	private val fromMenu: Boolean,
	private val fragment: EntryFragment,
) : (String?) -> Unit {
	override fun invoke(it: String?) {
		pojo.likes = CommentLikesMapper().convert(likes)
		if (!fromMenu) {
			// The ?. call skips the rebuild when no bottom sheet is present.
			EntryFragment.getBottomSheet(fragment)?.setItems(EntryFragment.buildCommentMenuItemsOf(fragment, pojo))
		}
		fragment.showFragmentToastMessage(it)
	}
}
