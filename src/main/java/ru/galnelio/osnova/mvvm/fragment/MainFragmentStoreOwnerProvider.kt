/*
 * Returns the fragment from FragmentViewModelOwner, cast to ViewModelStoreOwner on every invoke.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.ViewModelStoreOwner

class MainFragmentStoreOwnerProvider(private val owner: FragmentViewModelOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = owner.invoke() as ViewModelStoreOwner
}
