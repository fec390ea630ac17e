/*
 * Answers BoosterSettings.isPlus by reading the current isPlus value from Auth on every call.
 */
package ru.galnelio.osnova.di.impl

import javax.inject.Inject

import ru.galnelio.feature_promo_impl.BoosterSettings
import ru.galnelio.osnova.modules.auth.Auth

class BoosterSettingsImpl @Inject constructor(
    private val auth: Auth
) : BoosterSettings {
    override fun isPlus(): Boolean = auth.isPlus
}
