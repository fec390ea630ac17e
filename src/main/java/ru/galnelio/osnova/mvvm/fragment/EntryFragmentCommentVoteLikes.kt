/*
 * Callback that receives the older likes model after a comment vote: unless the vote came from the
 * menu it copies those likes onto the comment, and it shows confetti when a like succeeded.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlin.Pair
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.mapper.embeds.CommentLikesOldMapper
import ru.galnelio.osnova.sdk.model.Likes
import ru.galnelio.osnova.sdk.model.LikesOld

internal class EntryFragmentCommentVoteLikes(
	private val fromMenu: Boolean,
	private val pojo: CommentPOJO,
	private val likes: Likes,
	private val fragment: EntryFragment,
	private val pair: Pair<Int, Int>,
) : (LikesOld?) -> Unit {
	override fun invoke(it: LikesOld?) {
		if (!fromMenu) {
			pojo.likes = CommentLikesOldMapper().convert(it?.likes)
		}
		// Both must hold: the submitted vote state equals 1 and the comment is flagged liked,
		// where a null isLiked counts as not liked.
		if (likes.isLiked() == 1 && pojo.isLiked == true) {
			EntryFragment.showConfettiOf(fragment, pair)
		}
	}
}
