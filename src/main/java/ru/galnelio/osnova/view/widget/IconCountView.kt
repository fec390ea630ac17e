/*
 * Shows an icon and a count, both tinted from the current state. Setting state or tintActive
 * reruns applyState, and init runs it once after the icon is read from XML. update writes the
 * count first and then assigns state, so every call retints the icon even when the state is
 * unchanged.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.color.ktx.colorStateListOf
import ru.galnelio.dtf.R
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.databinding.WidgetIconCountBinding
import ru.galnelio.osnova.view.widget.viewInterfaces.CounterVisibility

/**
 * An icon with a counter beside it, tinted by its state. The icon comes from the layout's
 * app:icon attribute; a count of 0 hides the counter.
 */
@AndroidEntryPoint(LinearLayoutCompat::class)
class IconCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_IconCountView(context, attrs, defStyleAttr), CounterVisibility {

    enum class State { DEFAULT, ACTIVE }

    /**
     * Read only when the state is ACTIVE and tintActive is null.
     */
    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    /**
     * Passing this view as the parent adds the inflated children directly to this layout.
     */
    private val binding = WidgetIconCountBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Tint of the ACTIVE state; null uses the active colour of the current dynamic colours.
     */
    var tintActive: Color? = null
        set(value) {
            field = value
            applyState()
        }

    var state: State = State.DEFAULT
        set(value) {
            field = value
            applyState()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The typed array is recycled right after the one read. A missing icon attribute leaves
        // the image empty.
        context.obtainStyledAttributes(attrs, R.styleable.IconCountView, defStyleAttr, 0).apply {
            binding.icon.setImageDrawable(getDrawable(R.styleable.IconCountView_icon))
            recycle()
        }
        applyState()
    }

    fun update(state: State, count: Int) {
        binding.countText.text = count.toString()
        binding.countText.isVisible = count > 0
        this.state = state
    }

    override fun isCounterVisible(): Boolean = binding.countText.isVisible

    /**
     * The icon tint and the count text use the same colour.
     */
    private fun applyState() {
        val color = when (state) {
            State.DEFAULT -> Color.Resource(R.color.osnova_theme_skins_Icon)
            State.ACTIVE -> tintActive
                ?: Color.Raw(dynamicColors.getPrototype(dynamicColors.currentVariant).getIconActiveColor())
        }
        binding.icon.imageTintList = context.colorStateListOf(color)
        binding.countText.setTextColor(color.getColor(context))
    }
}
