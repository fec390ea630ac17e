/*
 * An injectable holder of a PreferenceStorage; it declares no members of its own.
 */
package ru.galnelio.osnova.util.helper

import javax.inject.Inject
import ru.galnelio.feature_storage_preferences.PreferenceStorage

class SessionHelper @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
)
