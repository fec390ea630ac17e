/*
 * Wraps a fixed fragment as a zero-argument producer that always returns that same instance.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment

internal class BookmarksOwnerFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
