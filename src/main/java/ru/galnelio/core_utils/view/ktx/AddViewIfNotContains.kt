package ru.galnelio.core_utils.view.ktx

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Add view to view group if view group not contains it
 */
fun ViewGroup.addViewIfNotContains(view: View): Boolean {
    // Checks direct children only; returns true only when the view was actually added.
    val contains = children.contains(view)
    if (!contains) addView(view)
    return !contains
}
