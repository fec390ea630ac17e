/*
 * Suspends while collecting the view model's comments-count flow, handing each value to a
 * CommentsCountCollector for the fragment.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
internal suspend fun collectCommentsCount(fragment: EntryFragment) {
    fragment.getViewModelOf().commentsCountFlow.collect(CommentsCountCollector(fragment))
}
