package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import ru.galnelio.core_common.compose.toolbar.model.ToolbarLoadingItem
import ru.galnelio.core_theme.AppTheme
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
            9 -> {
                val resources = p1 as Int
                val view = p2 as androidx.compose.ui.unit.LayoutDirection

                // Gives the offset of a zero-size item within p1 of space, taking the layout
                // direction into account.
                Alignment.n.align(0, resources, view)
            }
            10 -> {
                val composer = p1 as GapComposer

                composer.i0(750821790)
                val insets = WindowInsetsHolder.Companion.b(composer).l.only(
                    WindowInsetsSides.i + WindowInsetsSides.h
                )
                composer.s(false)
                insets
            }
            11 -> {
                val resources = p1 as String
                val element = p2 as CoroutineContext.Element

                // Builds a comma-separated list from a fold. The first element is written without
                // a leading separator: "" then A gives "A", and "A" then B gives "A, B".
                if (resources.isEmpty()) element.toString()
                else "$resources, $element"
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
            14 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                // Empty content: only skips the group when nothing changed
                if (!composer.Y(changed and 1, (changed and 3) != 2)) {
                    composer.b0()
                }
                Unit
            }
            15 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (!composer.Y(changed and 1, (changed and 3) != 2)) {
                    composer.b0()
                }
                Unit
            }
            16 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                // Same skip test as kind 14. Content is emitted only when Y returns true.
                if (composer.Y(changed and 1, (changed and 3) != 2)) {
                    // Padding comes before clip and background, so the 48dp box holds a 48 - 2*9 =
                    // 30dp accent circle. The RectangleShape background takes the circular shape
                    // from the earlier clip.
                    val box = Modifier.size(48.dp)
                        .padding(9.dp)
                        .clip(CircleShape)
                        .background(
                            AppTheme.resolveColorScheme(composer).accent(),
                            RectangleShape
                        )

                    Box(modifier = box, contentAlignment = Alignment.f) {
                        // The 15dp indicator is centered in the 30dp circle. Its track uses the
                        // same accent as the circle, so only the moving arc stands out.
                        CircularProgressIndicator(
                            modifier = Modifier.size(15.dp),
                            color = androidx.compose.ui.graphics.Color.e,
                            strokeWidth = 2.dp,
                            trackColor = AppTheme.resolveColorScheme(composer).accent()
                        )
                    }
                } else {
                    composer.b0()
                }
                Unit
            }
            17 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (!composer.Y(changed and 1, (changed and 3) != 2)) {
                    composer.b0()
                }
                Unit
            }
            18 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.Y(changed and 1, (changed and 3) != 2)) {
                    ToolbarLoadingItem(null)
                } else {
                    composer.b0()
                }
                Unit
            }
            19 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.Y(changed and 1, (changed and 3) != 2)) {
                    ToolbarLoadingItem(null)
                } else {
                    composer.b0()
                }
                Unit
            }
            20 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.Y(changed and 1, (changed and 3) != 2)) {
                    ToolbarLoadingItem(null)
                } else {
                    composer.b0()
                }
                Unit
            }
            // Ignores both arguments and always returns true.
            21 -> true
            22 -> {
                val self = p1 as CoroutineContext
                val resetCallback = p2 as CoroutineContext.Element
                // Removing the element's key first makes a same-key element already in the context
                // get replaced rather than kept. If nothing else remains, the element alone is the
                // result.
                val canRemove = self.minusKey(resetCallback.key)

                // Adds the element while keeping the continuation interceptor last
                if (canRemove == EmptyCoroutineContext) resetCallback
                else {
                    val interceptor = canRemove[ContinuationInterceptor]
                    if (interceptor == null) canRemove + resetCallback
                    else {
                        val removed = canRemove.minusKey(ContinuationInterceptor)
                        // The interceptor was the only other element, so the new element goes
                        // before it. With [Job, Interceptor] + Name the result is Job, Name,
                        // Interceptor.
                        if (removed == EmptyCoroutineContext) resetCallback + interceptor
                        else (removed + resetCallback) + interceptor
                    }
                }
            }
            23 -> {
                // Returns p1 unchanged and ignores p2. It throws if p1 is not a Boolean.
                val block = p1 as Boolean
                block
            }
            24 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element

                // Plus replaces any element in acc that has the same key instead of adding a
                // duplicate.
                acc + element
            }
            25 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element

                acc + element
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
