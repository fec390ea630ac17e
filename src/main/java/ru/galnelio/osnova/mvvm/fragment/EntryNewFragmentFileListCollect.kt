/*
 * Feeds each file list from the writing model into the fragment's collector, suspending while the
 * flow stays active.
 */
package ru.galnelio.osnova.mvvm.fragment

internal suspend fun collectFileLists(fragment: EntryNewFragment) {
    fragment.getWritingModelOf().fileListFlow.collect(EntryNewFragmentFileListCollector(fragment))
}
