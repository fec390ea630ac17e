/*
 * Shows each emitted list of media items in the media menu, honouring the NSFW setting.
 */
package ru.galnelio.osnova.mvvm.fragment

internal suspend fun ProfileVotesFragment.observeMediaItems() {
    viewModel.mediaItems.collect {
        mediaMenuManager.show(it, configuration.allowNsfw())
    }
}
