package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi
import ru.galnelio.feature_text_parser_api.views.SimpleTextView
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.entities.DBBlock

/**
 * One two-argument function whose behaviour is picked by kind. Each branch casts p1 and p2 to its
 * own types, so a call with the wrong argument types throws ClassCastException rather than being
 * ignored.
 */
class ColorAndTextLambda(val kind: Int) : Function2<Any, Any, Any?> {
    override fun invoke(p1: Any, p2: Any): Any? {
        return when (kind) {
            0 -> {
                val resources = p1 as ColorResources
                val view = p2 as ConstraintLayout
                view.setBackgroundColor(resources.backgroundColor())
            }
            1 -> {
                val resources = p1 as ColorResources
                val view = p2 as RadioButton

                val color = view.context.getColor(R.color.colorQuiteBlue)
                val main = resources.accentColor()
                val colors = intArrayOf(main, color)
                // ColorStateList takes the first state set that matches, so the empty set must
                // stay last as the fallback. Checked shows the accent color and any other state
                // shows colorQuiteBlue.
                val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
                val colorStateList = ColorStateList(states, colors)

                view.buttonDrawable?.setTintList(colorStateList)
                Unit
            }
            2 -> {
                val resources = p1 as ColorResources
                val switch = p2 as SwitchCompat

                val main = resources.accentColor()
                val color = Color.valueOf(main)
                // Keeps the accent's RGB and sets alpha to 0.2, which is 51 of 255. An opaque
                // 0xFF2196F3 becomes 0x332196F3.
                val tintColor = Color.valueOf(color.red(), color.green(), color.blue(), 0.2F)
                    .toArgb()

                val onThumbColor = switch.context.getColor(R.color.colorWhite)
                val onTrackColor = switch.context.getColor(R.color.colorLightGray)

                var colors = intArrayOf(main, onThumbColor)
                var states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
                var onThumbTint = ColorStateList(states, colors)
                colors = intArrayOf(tintColor, onTrackColor)
                states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
                val onTrackTint = ColorStateList(states, colors)

                switch.thumbDrawable.setTintList(onThumbTint)
                switch.trackDrawable.setTintList(onTrackTint)

                // This must run after the enabled tints because it overwrites them. Both states
                // get the same gray, so a disabled switch looks the same checked or unchecked. The
                // check runs only when this is invoked, so a later setEnabled call does not retint
                // the switch.
                if (!switch.isEnabled) {
                    val offThumbColor = switch.context.getColor(R.color.colorMediumGray)
                    val offTrackColor = switch.context.getColor(R.color.colorLightestGray)

                    var colors = intArrayOf(offThumbColor, offThumbColor)
                    var states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
                    var offThumbTint = ColorStateList(states, colors)
                    colors = intArrayOf(offTrackColor, offTrackColor)
                    states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
                    val offTrackTint = ColorStateList(states, colors)

                    switch.thumbDrawable.setTintList(offThumbTint)
                    switch.trackDrawable.setTintList(offTrackTint)
                }
                Unit
            }
            3 -> {
                val resources = p1 as ColorResources
                val view = p2 as View

                view.backgroundTintList = ColorStateList.valueOf(resources.accentColor())
                Unit
            }
            4 -> {
                val resources = p1 as ColorResources
                val view = p2 as ImageView

                view.imageTintList = ColorStateList.valueOf(resources.accentColor())
                Unit
            }
            5 -> {
                val resources = p1 as ColorResources
                val view = p2 as TextView

                view.setTextColor(resources.accentColor())
            }
            6 -> {
                val resources = p1 as ColorResources
                val view = p2 as TextView

                view.setLinkTextColor(resources.accentColor())
            }
            7 -> {
                val resources = p1 as ColorResources
                val view = p2 as MaterialCardView

                view.setCardBackgroundColor(resources.accentColor())
            }
            8 -> {
                val resources = p1 as ColorResources
                val view = p2 as TabLayout

                view.setSelectedTabIndicatorColor(resources.accentColor())
            }
            12 -> {
                val resources = p1 as ColorResources
                val view = p2 as SimpleTextView

                view.setLinkColor(resources.accentColor())
            }
            13 -> {
                val resources = p1 as ColorResources
                val view = p2 as SimpleTextView

                view.setLinkColor(resources.accentColor())
            }
            23 -> {
                // Returns p1 unchanged and ignores p2. It throws if p1 is not a Boolean.
                val block = p1 as Boolean
                block
            }
            26 -> {
                // Only p2 is used here, so p1 may be any value.
                val block = p2 as EditorBlockUi
                block.id
            }
            27 -> {
                val type = p1 as DBBlock.Type
                val layoutIndex = p2 as Int

                "tag-${type.name}-$layoutIndex"
            }
            28 -> {
                val resources = p1 as ColorResources
                val view = p2 as SimpleTextView

                view.setLinkColor(resources.accentColor())
            }
            else -> {
                // Every kind not listed above lands here, including negatives and values above 28.
                // All of them expect ColorResources and SimpleTextView.
                val resources = p1 as ColorResources
                val view = p2 as SimpleTextView

                view.setLinkColor(resources.accentColor())
            }
        }
    }
}
