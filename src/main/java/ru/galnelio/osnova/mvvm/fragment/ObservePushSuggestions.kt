/*
 * Shows each emitted push suggestion through the parent fragment manager.
 */
package ru.galnelio.osnova.mvvm.fragment

internal suspend fun ProfileVotesFragment.observePushSuggestions() {
    viewModel.pushSuggestions.collect {
        pushSuggestionApi.show(parentFragmentManager, it)
    }
}
