/*
 * Click callback that ignores the clicked view and moves the given PreferencesDevFragment's nav
 * controller to the subsite rules screen with the default navigation options.
 */
package ru.galnelio.osnova.view.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.galnelio.osnova.ktx.navigateWithDefaultOptions

class SubsiteRulesClickHandler(
    private val fragment: PreferencesDevFragment,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.findNavController().navigateWithDefaultOptions(PreferencesDevFragmentDirections.actionPreferencesDevToSubsiteRules())
    }
}
