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

    /**
     * When id is not passed, each instance gets a fresh View.generateViewId() value.
     */
    abstract class ToolbarData(
        private val position: Position,
        private val enabledDefault: Boolean,
        open val id: Int = View.generateViewId()
    ) {
        abstract fun getPosition(): Position
    }

    //endregion

    var value: B? = null

    private var enabled: Boolean = true

    abstract fun createView(layoutInflater: LayoutInflater): View
}
