/*
 * Recursively sets enabled, clickable and long-clickable across a view tree. Children whose exact
 * class is in ignore are skipped along with their subtrees. Disabling stores each view's click
 * flags in a weak map, and enabling restores them, or uses true when none were stored.
 */
package ru.galnelio.core_utils.view.ktx

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import java.util.WeakHashMap

private val savedClickStates = WeakHashMap<View, Pair<Boolean, Boolean>>()

fun View.setUserInteractionEnabled(
    isUserInteractionEnabled: Boolean,
    ignore: List<Class<out View>>
) {
    isEnabled = isUserInteractionEnabled
    // getOrPut keeps the first saved pair, so a second disable does not overwrite it with false
    // flags.
    if (!isUserInteractionEnabled) savedClickStates.getOrPut(this) { isClickable to isLongClickable }
    val saved = if (isUserInteractionEnabled) savedClickStates.remove(this) else null
    isClickable = saved?.first ?: isUserInteractionEnabled
    isLongClickable = saved?.second ?: isUserInteractionEnabled

    if (this is ViewGroup && this.childCount > 0) {
        this.children.forEach {
            if (it.javaClass !in ignore) {
                it.setUserInteractionEnabled(isUserInteractionEnabled, ignore)
            }
        }
    }
}
