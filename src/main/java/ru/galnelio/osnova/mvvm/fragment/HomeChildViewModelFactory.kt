/*
 * Builds the view model through the fragment's HomeChildModel.Factory, passing it the
 * TimelineSettings stored under "timelineSettings" in the fragment's arguments.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.galnelio.osnova.models.TimelineSettings
import ru.galnelio.osnova.mvvm.model.homechild.HomeChildModel

class HomeChildViewModelFactory(
    private val fragment: HomeChildFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val factory: HomeChildModel.Factory = fragment.modelFactory
        val args: Bundle = fragment.requireArguments()
        // Ignores modelClass, and throws if the arguments or that entry are missing.
        return factory.create(args.getParcelable<TimelineSettings>("timelineSettings")!!) as T
    }
}
