/*
 * Delegates to a FragmentOwnerProducer, so each invocation yields the BookmarksFragment as the
 * ViewModelStoreOwner.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val producer: FragmentOwnerProducer
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return producer.invoke()
    }
}
