/*
 * Restarts toast collection whenever the view lifecycle reaches the given state and cancels it
 * below that state. It runs apart from observeAll, so its state is chosen on its own.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun Fragment.observeToastsOnLifecycle(state: Lifecycle.State, fragment: SearchFragment) {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
        fragment.observeToasts()
    }
}
