/*
 * Composable screen entry point that receives one click callback from its caller.
 */
package ru.galnelio.feature_editor_ui.di

import androidx.compose.runtime.Composable

interface EditPersonScreenStarter {
    @Composable
    fun showScreen(
        onClick: () -> Unit,
    )
}
