/*
 * Fragment helpers: one makes the system back button navigate up while the fragment's view is
 * alive. The other passes a value stored under a key in the current back-stack entry's saved state
 * to a callback on resume.
 */
package ru.galnelio.core_utils.navigation.ktx

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController

fun Fragment.addSimpleOnBackPressedDispatcher() = requireActivity().onBackPressedDispatcher.addCallback(
    viewLifecycleOwner,
    object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
        }
    }
)

fun Fragment.addResultListener(key: String, callback: (Any?) -> Unit) {
    // With no current back-stack entry, no listener is registered.
    val fragmentId = findNavController().currentBackStackEntry?.destination?.id ?: return

    val backStackEntry = findNavController().getBackStackEntry(fragmentId)
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && backStackEntry.savedStateHandle.contains(key)) {
            // Removing the value means each stored result reaches the callback only once.
            callback.invoke(backStackEntry.savedStateHandle.remove<Any>(key))
        }
    }
    backStackEntry.lifecycle.addObserver(observer)
    // The entry can outlive the view, so its observer is detached when the view is destroyed.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            backStackEntry.lifecycle.removeObserver(observer)
        }
    })
}
