package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.postShareMenu.model.PostShareMenuItem

/**
 * Each menu item passes the post id unchanged to a single postActionsDelegate action and returns
 * without waiting for any result.
 */
class PostShareMenuDelegateCallback(
  private val model: SearchHashtagModel
) : PostShareMenuDelegate.Callback {
  override fun onPostShareMenuItemClicked(postId: Int, item: PostShareMenuItem) = when (item) {
    PostShareMenuItem.ADD_TO_FAVORITE ->
    model.postActionsDelegate.copyPostLink(postId)

    PostShareMenuItem.SEND_TO_TELEGRAM ->
    model.postActionsDelegate.subscribeToAuthor(postId)

    PostShareMenuItem.WRITE_POST_ANSWER ->
    model.postActionsDelegate.editPost(postId)

    PostShareMenuItem.SHARE_VIA ->
    model.postActionsDelegate.unsubscribeFromAuthor(postId)

    PostShareMenuItem.COPY_LINK ->
    model.postActionsDelegate.blockAuthor(postId)
  }
}
