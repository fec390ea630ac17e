/*
 * Base for toolbar items. Each holds ToolbarData with a position and id, builds its view from a
 * LayoutInflater, and keeps a nullable binding of type B.
 */
package ru.galnelio.core_common.view.toolbar.widgets

import android.view.LayoutInflater
import android.view.View

abstract class ToolbarItem<B>(
    val toolbarData: ToolbarData
) {
    //region Types

    enum class Position {
        LEFT,
        RIGHT,
        MIDDLE
    }

    abstract class ToolbarData(
        open val position: Position,
        private val enabledDefault: Boolean = true,
        open val id: Int = View.generateViewId()
    )

    //endregion

    var binding: B? = null

    private var enabled: Boolean = true

    abstract fun createView(layoutInflater: LayoutInflater): View
}
