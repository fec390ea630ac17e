/*
 * Returns the same fragment on every call, for use as a view-model owner producer.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment

class FragmentAsOwner(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
