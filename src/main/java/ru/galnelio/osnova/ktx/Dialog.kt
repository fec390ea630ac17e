/*
 * Gives a dialog window a three-layer background on API 27 and above unless the
 * dim_dialogs_by_layer resource is true, returning early when there is no window. The top layer is
 * a rectangle with no color set, followed by a layer in the dialogDimOverlay color and an opaque
 * white layer.
 */
package ru.galnelio.osnova.ktx

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.DisplayMetrics

import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.R

fun Dialog.applyDialogLayerBackground() {
    val dialog = this
    val context = dialog.context
    val res = context.resources

    if (res.getBoolean(R.bool.dim_dialogs_by_layer)) {
        return
    }

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
        return
    }

    val window = dialog.window ?: return

    val displayMetrics = DisplayMetrics()
    val windowManager = window.windowManager
    windowManager.defaultDisplay.getMetrics(displayMetrics)

    val nonTransparent = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
    }

    val dim = GradientDrawable().apply {
        setColor(dialog.context.getColor(R.color.dialogDimOverlay))
    }

    val nonDim = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(Color.WHITE) // Just to make it fully opaque
    }

    val layerDrawables = arrayOf<Drawable>(nonTransparent, dim, nonDim)
    val layerDrawable = LayerDrawable(layerDrawables).apply {
        // Top insets equal to the screen height make both lower layers start at the display's
        // bottom edge; the white one starts 1 dp lower.
        setLayerInsetTop(1, displayMetrics.heightPixels)
        setLayerInsetTop(2, displayMetrics.heightPixels + dialog.context.dpToPxInt(1))
    }

    @Suppress("DEPRECATION")
    window.setBackgroundDrawable(layerDrawable)
}
