/*
 * Supplies CreationExtras for view models scoped to the fragment's activity. A non-null result
 * from the optional function wins; otherwise the activity's defaults are used.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val function: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke():  CreationExtras {
        function?.invoke()?.let { return it }

        // requireActivity throws while the fragment is not attached to an activity.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
