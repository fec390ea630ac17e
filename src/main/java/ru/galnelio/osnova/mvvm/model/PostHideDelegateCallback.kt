/*
 * Applies a changed hidden-post set to the items manager, rebuilds the post items, then postValue
 * publishes them from any thread.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.delegate.postHide.PostHideDelegate

class PostHideDelegateCallback(
  private val model: SearchHashtagModel
) : PostHideDelegate.Callback {
  override fun onHiddenPostsChanged(hiddenPosts: PostHideDelegate.HiddenPosts) {
    model.itemsManager.run {
      this.hiddenPosts = hiddenPosts
      updatePostListItems()
      model.itemsLiveData.postValue(getItems())
    }
  }
}
