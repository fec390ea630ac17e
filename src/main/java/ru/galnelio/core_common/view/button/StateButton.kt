/*
 * StateButton stacks an icon view and a title view in its centre, and both start hidden while
 * state is null. Each applyState call sets the button's height, side padding and pill-shaped
 * background from the state's Size and colour. It then fills the view that matches the state's
 * type, shows that view and hides the other, so at most one of them is visible.
 */
package ru.galnelio.core_common.view.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.view.ktx.dpToPxInt

/**
 * A rounded button that shows one state at a time: an icon or a title on a coloured background.
 * Applying a state with the id of the one shown changes nothing.
 */
class StateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Height and side padding of the button, in dp.
     */
    enum class Size(val heightDp: Int, val horizontalPaddingDp: Int, val iconSizeDp: Int) {
        /**
         * Compact is 28 dp tall with 10 dp side padding and a 12 dp icon, which gives a 14 dp
         * corner radius.
         */
        Compact(28, 10, 12),
        Default(36, 14, 16)
    }

    sealed interface State {
        val id: Int
        val backgroundResource: Color
        val animation: Animation?
        val size: Size

        data class Icon(
            override val id: Int,
            @DrawableRes val iconResource: Int,
            val tint: Color,
            override val backgroundResource: Color,
            override val animation: Animation? = null,
            override val size: Size = Size.Default
        ) : State

        data class Title(
            override val id: Int,
            val textData: Text,
            val textColor: Color,
            @StyleRes val textAppearance: Int,
            override val backgroundResource: Color,
            override val animation: Animation? = null,
            override val size: Size = Size.Default
        ) : State
    }

    /**
     * This is null until the first applyState; outside code can read it but only applyState sets
     * it.
     */
    var state: State? = null
        private set

    private val iconView = AppCompatImageView(context)
    private val titleView = AppCompatTextView(context).apply {
        maxLines = 1
        gravity = Gravity.CENTER
    }

    init {
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        iconView.visibility = View.GONE
        titleView.visibility = View.GONE
    }

    /**
     * Shows [state]; with [animated], the new content fades in and the state's own animation, if
     * any, runs on the button.
     */
    fun applyState(state: State, animated: Boolean) {
        // Only the ids are compared, so a new state with the same id but other colours or text is
        // ignored. The first call always passes because state starts as null.
        if (this.state?.id == state.id) return
        this.state = state

        val height = state.size.heightDp.dpToPxInt(context)
        // Layout params exist only once the view has a parent; until then the height is applied
        // only through minimumHeight. Assigning layoutParams again triggers a new layout.
        layoutParams?.let { params ->
            params.height = height
            layoutParams = params
        }
        minimumHeight = height
        val padding = state.size.horizontalPaddingDp.dpToPxInt(context)
        setPadding(padding, 0, padding, 0)
        // A corner radius of half the height gives fully round ends, for example an 18 dp radius
        // on the 36 dp Default size.
        background = GradientDrawable().apply {
            cornerRadius = height / 2f
            setColor(state.backgroundResource.getColor(context))
        }

        val shown: View = when (state) {
            is State.Icon -> {
                val size = state.size.iconSizeDp.dpToPxInt(context)
                // The icon is resized on every Icon state because the icon size can differ between
                // states.
                iconView.layoutParams = LayoutParams(size, size, Gravity.CENTER)
                iconView.setImageResource(state.iconResource)
                iconView.imageTintList = ColorStateList.valueOf(state.tint.getColor(context))
                titleView.visibility = View.GONE
                iconView
            }
            is State.Title -> {
                // The text appearance is applied before setTextColor, so the state's textColor
                // wins over any colour the appearance brings.
                TextViewCompat.setTextAppearance(titleView, state.textAppearance)
                titleView.setTextColor(state.textColor.getColor(context))
                titleView.text = state.textData.resolve(resources)
                iconView.visibility = View.GONE
                titleView
            }
        }
        shown.visibility = View.VISIBLE
        // The 150 ms fade runs on the child that is shown, while state.animation runs on the whole
        // button.
        if (animated) {
            shown.alpha = 0f
            shown.animate().alpha(1f).setDuration(150).start()
            state.animation?.let { startAnimation(it) }
        }
    }
}
