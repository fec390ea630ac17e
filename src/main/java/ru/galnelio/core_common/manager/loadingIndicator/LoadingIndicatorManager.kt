package ru.galnelio.core_common.manager.loadingIndicator

/**
 * A global loading indicator, shown while any tag has asked for it.
 */
interface LoadingIndicatorManager {
    fun show(tag: String?)

    fun hide(tag: String?)
}
