/*
 * Attach listener that, when a child fragment attaches, does nothing but remove itself from the
 * MainFragment's childFragmentManager, which ends further callbacks from that manager.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

// Removes itself after the first child fragment is attached
@Suppress("unused")
class FragmentAttachListener(private val fragment: MainFragment) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, childFragment: Fragment) {
        fragment.childFragmentManager.removeFragmentOnAttachListener(this)
    }
}
