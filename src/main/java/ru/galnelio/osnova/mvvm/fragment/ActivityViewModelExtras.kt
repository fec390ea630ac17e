/*
 * Supplies view-model creation extras, using the given producer when present and otherwise the
 * host activity's default extras.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Needs the fragment attached when called, since requireActivity throws otherwise.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
