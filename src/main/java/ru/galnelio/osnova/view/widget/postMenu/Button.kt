/*
 * A transparent, flat card around one child view that rounds into a circle when square and runs a
 * stored callback on click. Parents read the child through getView.
 */
package ru.galnelio.osnova.view.widget.postMenu

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import com.google.android.material.card.MaterialCardView
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener

class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {
    companion object {
        const val defaultCount = 0
    }

    private var listener: (() -> Unit)? = null

    init {
        dpToPxInt(4, context).let { spacing ->
            dpToPxInt(8, context).let { horisontalSpacing ->
                setContentPadding(horisontalSpacing, spacing, horisontalSpacing, spacing)
            }
        }

        setCardBackgroundColor(Color.TRANSPARENT)
        setCardElevation(0.0f)

        setDebounceOnClickListener { listener?.invoke() }
    }

    @Suppress("UNCHECKED_CAST")
    fun <V : View> getView() : V = children.first() as V

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Runs after every layout because the size is known only then. A 40x40 px card gets radius
        // 20f, a full circle; any other shape gets 14dp corners.
        val radius = if (height == width) {
            (height / 2).toFloat()
        } else {
            14.0f.dpToPx(context)
        }

        setRadius(radius)
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
