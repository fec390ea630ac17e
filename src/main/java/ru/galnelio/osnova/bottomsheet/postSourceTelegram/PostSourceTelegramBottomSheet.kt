package ru.galnelio.osnova.bottomsheet.postSourceTelegram

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Empty content of the bottom sheet
val bottomSheetContentLambda: @Composable (ColumnScope.() -> Unit) = {
}
