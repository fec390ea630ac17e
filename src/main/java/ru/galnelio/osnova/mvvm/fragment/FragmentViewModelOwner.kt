package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment

/**
 * Returns the MainFragment as the owner source. MainFragmentStoreOwnerProvider casts it.
 */
class FragmentViewModelOwner(private val fragment: MainFragment) : () -> Fragment {
    override fun invoke() = fragment
}
