/*
 * Returns the hosting activity's ViewModelStore on each call, so view models obtained through it
 * share the activity's scope.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
