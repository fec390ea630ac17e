/*
 * Shows the unavailable state of a comment by inflating its layout into this frame as the only
 * child. It has no setters, so the element field is its only bound state.
 */
package ru.galnelio.osnova.view.listitem.comment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.galnelio.app_debug.DebugFeatures

import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetCommentContentUnavailableBinding
import ru.galnelio.osnova.view.listitem.comment.builder.CommentBuilder

class CommentContentUnavailableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), CommentView<CommentBuilder.Element.Unavailable> {

    private val binding: WidgetCommentContentUnavailableBinding
    override var element: CommentBuilder.Element.Unavailable? = null

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false here and addView adds the root, so the layout is attached once.
        binding = WidgetCommentContentUnavailableBinding.bind(
                inflater.inflate(R.layout.widget_comment_content_unavailable, this, false)
        )

        addView(binding.root)

        DebugFeatures.backgroundFeatureOne
    }

    /**
     * Returns this frame so holders treat it directly as the comment's view.
     */
    override val view: View get() {
        return this
    }

}
