/*
 * Collects toastFlow for as long as the calling coroutine runs, handing each value to the
 * fragment's showInAppToast.
 */
package ru.galnelio.osnova.mvvm.fragment

suspend fun collectInAppToasts(f: ProfileVotesFragment) {
    accessViewModel(f).toastFlow.collect {
        f.showInAppToast(it)
    }
}
