/*
 * Wraps one fixed fragment as a no-argument function that returns that same instance on every
 * call.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
