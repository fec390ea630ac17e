/*
 * Supplies the visible body of CustomSnackbar: a full-width FrameLayout around one styled
 * ConstraintLayout that holds the element views. As the ContentViewCallback, it fades that inner
 * layout in and out when the base bar animates. constrainChain lays a group of views in a row from
 * one horizontal edge, and CustomSnackbar.make uses it for the left and right groups.
 */
package ru.galnelio.core_common.view.snackbar

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.snackbar.ContentViewCallback
import ru.galnelio.core_common.R
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_utils.view.ktx.dpToPxInt

@Suppress("WeakerAccess")
class CustomSnackbarContentLayout constructor(context: Context) : FrameLayout(context, null), ContentViewCallback {

    /**
     * Pairs an element's created view with the position group that decides which constraints it
     * receives.
     */
    data class ContentView(
        val view: View,
        val position: SnackbarElement.Position
    )

    /**
     * Shared by both fade animations.
     */
    @Suppress("PrivatePropertyName")
    val interpolator = FastOutSlowInInterpolator()

    val constraintLayout: ConstraintLayout

    init {
        constraintLayout = ConstraintLayout(context)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        // Настраиваем наш контент. Добавляем в него констрейн лайаут внутри
        addView(constraintLayout)

        // The outer margins inset the bg_msg background from the full-width frame, which
        // CustomSnackbar makes transparent.
        constraintLayout.apply {
            // Выставляем бэкграунд
            background = context.getDrawable(R.drawable.bg_msg)

            // Указываем минимальную высоту
            minHeight = dpToPxInt(44, context)

            // Ставим обязательные отступы
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                setMargins(
                    dpToPxInt(12, context),
                    dpToPxInt(8, context),
                    dpToPxInt(12, context),
                    dpToPxInt(8, context)
                )
            }

            // Также ставим отступ внутри
            setPadding(
                dpToPxInt(8, context),
                dpToPxInt(2, context),
                dpToPxInt(8, context),
                dpToPxInt(2, context)
            )
        }
    }

    /**
     * The items fade in and out with the bar.
     */
    override fun animateContentIn(delay: Int, duration: Int) {
        // Alpha is reset to 0 first, so the fade starts from invisible whatever an earlier
        // animation left behind; the delay and duration come from the base bar.
        constraintLayout.alpha = 0f
        constraintLayout.animate().alpha(1f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).setInterpolator(interpolator).start()
    }

    /**
     * Mirrors animateContentIn, fading from fully opaque to transparent.
     */
    override fun animateContentOut(delay: Int, duration: Int) {
        constraintLayout.alpha = 1f
        constraintLayout.animate().alpha(0f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).setInterpolator(interpolator).start()
    }

    companion object {

        /**
         * Views must already have ids. Example with side START and oppositeSide END on [A, B, C]:
         * A's start goes to the parent's start, B's start to A's end, and C's start to B's end.
         * Passing END and START packs the row from the end edge. An empty list adds nothing.
         */
        fun constrainChain(
            constraintSet: ConstraintSet,
            items: ArrayList<ContentView>,
            side: Int,
            oppositeSide: Int
        ) {
            items.forEachIndexed { index, contentView ->
                val view = contentView.view

                val viewInfo = when {
                    // Это первая вьюшка, цепляем ее к краю родителя
                    index == 0 -> 0 to side
                    // Это любая другая вью-шка, цепляем к предыдущей

                    else -> items[index - 1].view.id to oppositeSide
                }

                // Цепляем к предыдущей вьюшке, размеры задаем по содержимому
                constraintSet.apply {
                    // Цепляем сбоку
                    constrainWidth(view.id, ConstraintSet.WRAP_CONTENT)
                    constrainHeight(view.id, ConstraintSet.WRAP_CONTENT)
                    connect(view.id, side, viewInfo.first, viewInfo.second)

                    // Цепляем сверху и снизу к родителю
                    connect(view.id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
                    // Linking both top and bottom to the parent centres each view vertically.
                    connect(view.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
                }
            }
        }
    }
}
