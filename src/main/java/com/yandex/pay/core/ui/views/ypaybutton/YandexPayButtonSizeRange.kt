/*
 * Maps a pixel width to a button size range by its dp value, with SMALL below 240, MEDIUM from 240
 * through 300 and LARGE above.
 */
package com.yandex.pay.core.ui.views.ypaybutton

import com.yandex.pay.core.extensions.pxToDp

internal enum class YandexPayButtonSizeRange {
    SMALL,
    MEDIUM,
    LARGE;

    companion object {
        fun fromWidth(widthInPx: Int): YandexPayButtonSizeRange {
            val widthInDp = widthInPx.pxToDp()
            return when {
                widthInDp < 240 -> SMALL
                // Both bounds are inclusive, so 240 and 300 dp both give MEDIUM.
                widthInDp in 240f..300f -> MEDIUM
                else -> LARGE
            }
        }
    }
}
