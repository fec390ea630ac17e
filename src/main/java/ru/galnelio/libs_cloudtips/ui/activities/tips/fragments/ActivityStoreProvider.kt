/*
 * Yields the host activity's view-model store, so fragments share activity-scoped view models;
 * fails if the fragment is detached.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
