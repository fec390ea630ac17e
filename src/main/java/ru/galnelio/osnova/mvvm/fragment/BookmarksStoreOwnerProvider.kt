/*
 * Adapts an untyped owner producer into one that returns a ViewModelStoreOwner.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class BookmarksStoreOwnerProvider(
    private val owner: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // The cast fails at runtime if the producer returns null or a non-owner.
        return owner.invoke() as ViewModelStoreOwner
    }
}
