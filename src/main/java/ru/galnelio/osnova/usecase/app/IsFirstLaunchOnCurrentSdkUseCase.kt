/*
 * Tells whether the Android SDK level differs from the one last saved in preferences. When it
 * differs, it saves the current level so later calls return false.
 */
package ru.galnelio.osnova.usecase.app

import android.os.Build

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.usecase.base.UseCase

class IsFirstLaunchOnCurrentSdkUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {
    /**
     * Example: saved 33, device at 34 gives a write of 34 and true; the next call sees 34 and
     * returns false.
     */
    override suspend fun execute(params: Unit): Boolean {
        return with(preferenceStorage) {
            if (lastSavedSdkVersion != Build.VERSION.SDK_INT) {
                lastSavedSdkVersion = Build.VERSION.SDK_INT
                true
            } else {
                false
            }
        }
    }
}
