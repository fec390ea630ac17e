/*
 * Runs the given fragment's observeContent each time this fragment's view lifecycle reaches
 * STARTED, cancelling it below STARTED.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun BookmarksFragment.collectContentWhileStarted(
    contentFragment: BookmarksFragment
) = viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    contentFragment.observeContent()
}
