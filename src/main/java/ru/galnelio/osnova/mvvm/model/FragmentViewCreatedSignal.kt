/*
 * Emits whether the newly created fragment is ProfileMoreFragment as the auth-in-progress flag,
 * and ignores navigation host fragments.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import ru.galnelio.osnova.mvvm.fragment.ProfileMoreFragment

internal suspend fun fragmentViewCreatedSignal(model: MainModel, fragment: Fragment) {
    if (fragment is NavHostFragment) return
    model.authInProgress.emit(fragment is ProfileMoreFragment)
}
