/*
 * Switches a view between VISIBLE and GONE, so a hidden view takes no layout space.
 */
package com.yandex.pay.core.extensions

import android.view.View

internal fun View.makeGone() = setVisible(false)
internal fun View.setVisible(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.GONE
}
internal fun View.makeVisible() = setVisible(true)
