package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.delegate.postHide.PostHideDelegate

class PostHideDelegateCallback internal constructor(private val model: HomeChildModel) : PostHideDelegate.Callback {

    override fun hiddenPostsUpdated(posts: PostHideDelegate.HiddenPosts) {
        // Launched because the callback cannot suspend; emission is cancelled with the view model
        // scope.
        model.viewModelScope.launch {
            model.selectedEntryState.emit(posts)
        }
    }

}
