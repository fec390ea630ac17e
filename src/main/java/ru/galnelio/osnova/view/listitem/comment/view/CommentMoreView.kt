/*
 * Shows a "more comments" row whose label is a count in the right plural form, in an inflated card
 * layout. setCommentCount rebuilds the label on each call from a string-array resource, and the
 * listener and element fields are only stored.
 */
package ru.galnelio.osnova.view.listitem.comment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import ru.galnelio.core_utils.types.tint.ktx.plural
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetCommentMoreBinding
import ru.galnelio.osnova.view.listitem.comment.builder.CommentBuilder

class CommentMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = NO_VALUE
) : FrameLayout(context, attrs, defStyleAttr), CommentView<CommentBuilder.Element.More> {
    override val view: View
        get() = this

    interface Listener {
    }

    internal val binding: WidgetCommentMoreBinding
    var listener: Listener? = null
    override var element: CommentBuilder.Element.More? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_comment_more, this, false)
        addView(view)

        binding = WidgetCommentMoreBinding.bind(view)

        // Click handlers
        binding.card.setOnClickListener { }
    }

    fun setCommentCount(commentCount: Int) {
        // The plural forms are read again from resources on every call, not cached.
        val commentString = context.resources.getStringArray(R.array.plural_comment)
        // The count, the forms, a "%d" pattern and true are passed to plural, and its result
        // replaces the whole label.
        binding.text.text = commentCount.plural(commentString, "%d", true)
    }

    companion object {
        const val NO_VALUE = 0
    }
}
