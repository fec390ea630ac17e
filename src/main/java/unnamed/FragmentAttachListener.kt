/*
 * Handles a fragment attaching to a DialogFragmentNavigator's manager by clearing its tag from two
 * navigator collections.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.navigation.fragment.DialogFragmentNavigator

class FragmentAttachListener(val navigator: DialogFragmentNavigator) : FragmentOnAttachListener {
    override fun onAttachFragment(manager: FragmentManager, fragment: Fragment) {
        val id = DialogFragmentNavigator.h
        // navigator.f is passed to the fragment's lifecycle only when the tag was present in
        // navigator.e; navigator.g loses the tag either way.
        if (navigator.e.remove(fragment.tag)) {
            fragment.lifecycle.a(navigator.f)
        }
        navigator.g.remove(fragment.tag)
    }
}
