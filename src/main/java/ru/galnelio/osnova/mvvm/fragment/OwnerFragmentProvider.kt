/*
 * Wraps a fragment in a function that returns that same fragment each time.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment

internal class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
