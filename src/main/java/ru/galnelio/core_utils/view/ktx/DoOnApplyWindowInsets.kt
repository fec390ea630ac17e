package ru.galnelio.core_utils.view.ktx

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import unnamed.ListenerAdapter

/**
 * Adds a listener for applying window insets to a View.
 */
public fun View.doOnApplyWindowInsets(
    block: (View, WindowInsetsCompat) -> WindowInsetsCompat
) = ViewCompat.J(this, ListenerAdapter(0, block))
