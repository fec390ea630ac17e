package ru.galnelio.feature_beta

import ru.galnelio.feature_storage_preferences.PreferenceStorage

/**
 * What the beta feature needs from the app: the settings in which it keeps the version code it
 * last showed its onboarding for.
 */
interface BetaApiDeps {
    val storage: PreferenceStorage
}
