package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate

/**
 * Each callback passes the post id unchanged to a single postActionsDelegate action and returns
 * without waiting for any result.
 */
class PostShareMenuDelegateCallback(
  private val model: SearchHashtagModel
) : PostShareMenuDelegate.Callback {
  override fun onShareTargetSelected(postId: Int) {
    model.postActionsDelegate.copyPostLink(postId)
  }

  override fun onShareMenuDismissed(postId: Int) {
    model.postActionsDelegate.subscribeToAuthor(postId)
  }

  override fun onShareCopyLink(postId: Int) {
    model.postActionsDelegate.editPost(postId)
  }

  override fun onShareReport(postId: Int) {
    model.postActionsDelegate.unsubscribeFromAuthor(postId)
  }

  override fun onShareSaveToBookmarks(postId: Int) {
    model.postActionsDelegate.blockAuthor(postId)
  }
}
