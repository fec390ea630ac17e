/*
 * Shows the header of a hidden comment: a date and an icon, in an inflated layout held through a
 * binding. setTime hides the date row when there is no timestamp, and setAvatarIconRes swaps in
 * the icon by resource id. The listener and element fields are only stored.
 */
package ru.galnelio.osnova.view.listitem.comment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone

import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetCommentHiddenHeaderBinding
import ru.galnelio.osnova.ktx.setDebouncedClickListener
import ru.galnelio.osnova.view.listitem.comment.builder.CommentBuilder

class CommentHiddenHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = NO_VALUE
) : FrameLayout(context, attrs, defStyleAttr), CommentView<CommentBuilder.Element.HiddenHeader> {
    interface Listener {
    }

    override val view: View
        get() = this

    internal val binding: WidgetCommentHiddenHeaderBinding
    var listener: Listener? = null
    override var element: CommentBuilder.Element.HiddenHeader? = null

    init {
        // Inflating with this as parent but attachToRoot false keeps the XML layout params, and
        // addView attaches the root by hand.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_comment_hidden_header, this, false)
        addView(view)

        binding = WidgetCommentHiddenHeaderBinding.bind(view)

        // Click handlers
        binding.author.setDebouncedClickListener { }
    }

    /**
     * A null time hides the date. A non-null time shows it again with a relative string, which
     * falls back to empty when the formatter returns null.
     */
    fun setTime(time: Long?) {
        if (time != null) {
            binding.date.isGone = false
            binding.date.text = DateHelper(context).formatTimeAgo(time) ?: ""
        } else {
            binding.date.isGone = true
        }
    }

    fun setAvatarIconRes(iconResId: Int) {
        // AppCompatResources loads the drawable so that vector resources also work on older API
        // levels.
        binding.icon.setImageDrawable(AppCompatResources.getDrawable(context, iconResId))
    }

    companion object {
        const val NO_VALUE = 0
    }
}
