/*
 * Returns the host activity's default view-model factory for a fragment, so view models are built
 * as the activity would build them; throws when detached.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
