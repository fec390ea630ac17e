/*
 * Composable entry point with callbacks for setting a fragment result and for back presses.
 */
package ru.galnelio.feature_nickname.di

import androidx.compose.runtime.Composable

interface NicknameEditorScreenStarter {
    @Composable
    fun AddNicknameEditorScreen(
        onSetFragmentResult: () -> Unit,
        onBackClicked: () -> Unit
    )
}
