package ru.galnelio.core_utils.view.ktx

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Adds a listener for applying window insets to a View.
 */
public fun View.doOnApplyWindowInsets(
    block: (View, WindowInsetsCompat) -> WindowInsetsCompat
) = ViewCompat.setOnApplyWindowInsetsListener(this, block)
