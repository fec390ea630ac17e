/*
 * Restarts every SearchFragment observer from observeAll each time the view lifecycle reaches the
 * given state, and cancels them when it falls below; call only after the view exists.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun Fragment.observeAllOnLifecycle(state: Lifecycle.State, fragment: SearchFragment) {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
        observeAll(fragment)
    }
}
