package ru.galnelio.libs_cloudtips.helpers

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.inputmethod.InputMethodManager
import ru.galnelio.libs_cloudtips.R

/**
 * View helpers the SDK screens share.
 */
object CommonHelper {

    /**
     * Tints the view's background, e.g. a button in the page's colour.
     */
    fun setViewTint(view: View, color: Int) {
        view.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * A line that takes color while selected and stays grey otherwise; a null color gives the
     * SDK's primary colour.
     */
    fun setLineSelectorColor(view: View, color: Int?) {
        val selected = color ?: view.context.getColor(R.color.primary)
        view.backgroundTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(selected, view.context.getColor(R.color.cloudtips_divider))
        )
    }

    fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
