/*
 * Suspends while collecting comment positions from the view model, scrolling to each through a
 * ScrollToCommentCollector bound to the fragment and view.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.view.View
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
internal suspend fun collectScrollEvents(fragment: EntryFragment, view: View) {
    fragment.getViewModelOf().commentPositionFlow.collect(ScrollToCommentCollector(fragment, view))
}
