/*
 * Supplies the editor's media opener delegate with the application context and preference storage
 * by injection; with no class body, its behaviour comes entirely from the interface's own members.
 */
package ru.galnelio.osnova.di.impl.editor

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context

import javax.inject.Inject

import ru.galnelio.feature_editor_ui.delegate.mediaOpener.MediaOpenerDelegate
import ru.galnelio.feature_storage_preferences.PreferenceStorage

class MediaOpenerDelegateImpl @Inject constructor(
	@ApplicationContext private val context: Context,
	private val preferenceStorage: PreferenceStorage
) : MediaOpenerDelegate
