/*
 * A floating indicator shows the number of new comments and hides itself when there are none. The
 * inflated layout's card and text switcher go into a generated binding, and each TextView in the
 * switcher comes from TextViewFactory. Callers drive it only through updateCount, which picks a
 * plural string for the number and swaps the text with or without animation. The private isShown
 * flag tracks whether the show or hide animation ran last, so each animation runs only when the
 * count crosses between zero and positive.
 */
package ru.galnelio.osnova.view.widget

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextSwitcher
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import ru.galnelio.core_utils.view.animation.Animation
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetNewCommentsV2Binding
import ru.galnelio.osnova.view.animation.FloatingAnimation
import unnamed.TextViewFactory

class NewCommentsV2Layout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object {
        const val DEFAULT_COUNT = 0
    }

    interface Listener

    private val binding: WidgetNewCommentsV2Binding

    private val floatingAnimation = FloatingAnimation()

    private var isShown = false

    var listener: Listener? = null

    var count: Int = DEFAULT_COUNT

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_new_comments_v2, this, false).also {
            addView(it)
        }
        val card = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.indicatorCard)
        val switcher = ViewBindings.findChildViewById<TextSwitcher>(view, R.id.commentsSwitcher)
        val line = ViewBindings.findChildViewById<Guideline>(view, R.id.indicatorGuidelineView)
        // A missing view throws with the name of the first one missing, checked in the order card,
        // switcher, guideline.
        if (card == null || switcher == null || line == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(
                    when {
                        card == null -> R.id.indicatorCard
                        switcher == null -> R.id.commentsSwitcher
                        else -> R.id.indicatorGuidelineView
                    }
                )}"
            )
        }
        binding = WidgetNewCommentsV2Binding(card, switcher)

        // The widget starts hidden; the floating animation brings it in once the count becomes
        // positive.
        visibility = View.GONE
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.button_press)
        setOnClickListener { listener?.also {  } }

        LayoutInflater.from(context).run {
            binding.commentsSwitcher.setFactory(TextViewFactory(this) { })
        }

        card.setOnClickListener { listener?.also {  } }

        // With the default count of 0 and isShown false, neither branch runs, so the view stays
        // gone until a positive count arrives.
        updateCount(count, false)
    }

    fun updateCount(count: Int, animate: Boolean) {
        this.count = count
        if (count > 0) {
            val commentsString = context.getString(
                when {
                    count > 99 -> R.string.new_comments_count_many
                    count == 11 || count % 10 != 1 -> R.string.new_comments_count_more
                    else -> R.string.new_comments_count_one
                },
                count
            )
            binding.commentsSwitcher.run {
                // setText makes the switcher animate to its next view, while setCurrentText
                // replaces the text in place with no transition.
                if (animate) setText(commentsString) else setCurrentText(commentsString)
            }
            if (!isShown) {
                isShown = true
                // The hide leaves the view moved down and invisible; the show brings it back.
                floatingAnimation.show(this)
            }
        } else if (isShown) {
            isShown = false
            Animation.run { floatingAnimation.hide(this@NewCommentsV2Layout) }
        }
    }
}
