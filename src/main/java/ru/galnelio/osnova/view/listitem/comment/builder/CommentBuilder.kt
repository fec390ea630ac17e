/*
 * Models the parts a comment is shown from as a sealed Element hierarchy, each kind holding only
 * the data it shows. CommentBuilder holds a comment tree that may be null, an avatar provider and
 * the reactions. createFooter reads the pin flag and id from the tree and uses an empty reaction
 * list when there are no reactions.
 */
package ru.galnelio.osnova.view.listitem.comment.builder

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_reaction.state.ReactionUi
import ru.galnelio.osnova.db.entities.DBAttach
import ru.galnelio.osnova.mvvm.model.entry.CommentTree

/**
 * commentTree and elements (the comment's reactions) may both be null and are held as given.
 */
class CommentBuilder(
  val commentTree: CommentTree?,
  val avatarProvider: AvatarProvider,
  val elements: ImmutableList<ReactionUi>?
) {

  /**
   * The footer of a shown comment: its pin state and reactions (elements).
   */
  fun createFooter(): Element.Footer = Element.Footer(
    commentTree?.comment?.isPinned == true,
    elements ?: ImmutableList(emptyList()),
    commentTree?.comment?.commentId ?: 0L
  )


  /**
   * Because Element is sealed, a when over an Element can be exhaustive without an else branch.
   */
  sealed interface Element {

    data class Space(
      val length: Int
    ) : Element

    data class Donate(
      val amount: Int?
    ) : Element

    data class Header(
      val name: String?,
      val avatar: Avatar?,
      val date: Long?,
      val badgePath: String?,
      val isReply: Boolean,
      val isOnline: Boolean,
      val isEdited: Boolean,
      val isPinned: Boolean
    ) : Element

    // Every field except date has a default, with false flags and null text, so a caller only has
    // to pass the date.
    data class HiddenHeader(
      val date: Long?,
      val isIgnored: Boolean = false,
      val isFrozen: Boolean = false,
      val isRemovedByUserRequest: Boolean = false,
      val isRemoved: Boolean = false,
      val text: String? = null
    ) : Element

    // createFooter fills groupId with the comment's commentId; when commentTree or its comment is
    // null, groupId becomes 0 and isPinned becomes false.
    data class Footer(
      val isPinned: Boolean,
      val reactions: ImmutableList<ReactionUi>,
      val groupId: Long
    ) : Element

    object Unavailable : Element

    data class Media(
      val attaches: List<DBAttach>
    ) : Element

    data class Text(
      val text: String
    ) : Element

    data class More(
      val count: Int
    ) : Element
  }
}
