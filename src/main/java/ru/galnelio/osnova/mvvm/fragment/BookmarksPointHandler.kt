/*
 * A point handler that ignores every point it receives.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.graphics.Point

internal object BookmarksPointHandler : (Point) -> Unit {
    override fun invoke(point: Point) {
        // no-op
    }
}
