package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.osnova.delegate.postHide.PostHideDelegate

class PostHideDelegateCallback internal constructor(private val model: HomeChildModel) : PostHideDelegate.Callback {
    /**
     * Hidden posts, authors or subsites leave the feed at once, and come back on undo.
     */
    override fun onHiddenPostsChanged(posts: PostHideDelegate.HiddenPosts) {
        model.selectedEntryState.value = posts
    }
}
