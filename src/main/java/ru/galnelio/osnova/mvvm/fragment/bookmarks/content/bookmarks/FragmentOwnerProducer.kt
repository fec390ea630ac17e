/*
 * Function that always returns the same BookmarksFragment, so the fragment serves as its own
 * ViewModelStoreOwner.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import androidx.lifecycle.ViewModelStoreOwner

class FragmentOwnerProducer(
    private val fragment: BookmarksFragment
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return fragment
    }
}
