/*
 * Bottom margin of a toast, given as a plain value, a dimension resource or both; the two fixed
 * cases carry only a resource.
 */
package ru.galnelio.osnova.view.widget.notification

import androidx.annotation.DimenRes
import ru.galnelio.osnova.R

sealed class ToastBottomMargin(
    val marginValue: Int = 0,
    @DimenRes val marginResId: Int? = null
) {

    /**
     * Left empty, it has a margin of 0 and no resource.
     */
    class CustomSize(marginValue: Int = 0, @DimenRes marginResId: Int? = null) : ToastBottomMargin(marginValue, marginResId)

    object WithBottomMenu : ToastBottomMargin(marginResId = R.dimen.percentageLayout_guideline_toolbar_height)

    object WithoutBottomMenu : ToastBottomMargin(marginResId = R.dimen.toastBottomMargin_withoutCustomMenu)
}
