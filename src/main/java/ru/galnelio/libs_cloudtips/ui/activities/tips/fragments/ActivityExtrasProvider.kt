/*
 * Supplies view-model creation extras for a fragment: the given producer's result when one was
 * passed, otherwise its host activity's default extras, which requires an attached activity.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer

        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
