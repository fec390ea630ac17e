/*
 * Suspends while passing each pushSuggestions value of the fragment's search model to a
 * SearchPushSuggestionCollector.
 */
package ru.galnelio.osnova.mvvm.fragment

internal suspend fun collectPushSuggestions(fragment: SearchFragment) = fragment.searchModel.pushSuggestions.collect(SearchPushSuggestionCollector(fragment))
