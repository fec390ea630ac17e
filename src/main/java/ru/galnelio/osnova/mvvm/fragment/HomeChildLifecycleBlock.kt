/*
 * Runs the bound fragment's collectLifecycleState each time this fragment's view lifecycle reaches
 * STARTED, and cancels it whenever the view drops below STARTED.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class HomeChildLifecycleBlock(private val fragment: HomeChildFragment, private val boundFragment: HomeChildFragment) {
    suspend fun run() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            boundFragment.collectLifecycleState()
        }
    }
}
