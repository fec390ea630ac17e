/*
 * Forwards each toast from the writing model to the fragment, suspending while the flow stays
 * active.
 */
package ru.galnelio.osnova.mvvm.fragment

internal suspend fun collectToasts(fragment: EntryNewFragment) {
    fragment.getWritingModelOf().toastFlow.collect(EntryNewFragmentToastCollector(fragment))
}
