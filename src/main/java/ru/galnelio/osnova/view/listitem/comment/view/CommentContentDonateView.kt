/*
 * Shows a donation amount as part of a comment. The constructor inflates the donate layout and
 * adds it as the only child, and setDonateAmount fills its text field. The element field is kept
 * for the CommentView contract and is not read here.
 */
package ru.galnelio.osnova.view.listitem.comment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.galnelio.app_debug.DebugFeatures

import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetCommentContentDonateBinding
import ru.galnelio.osnova.ktx.setDebouncedClickListener
import ru.galnelio.osnova.view.listitem.comment.builder.CommentBuilder

class CommentContentDonateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), CommentView<CommentBuilder.Element.Donate> {

    interface Listener {

    }

    companion object {
        private const val defaultValue = 0
    }

    private val binding: WidgetCommentContentDonateBinding
    var listener: Listener? = null
    override var element: CommentBuilder.Element.Donate? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false so the binding gets the layout's own root, which
        // addView then places under this frame.
        binding = WidgetCommentContentDonateBinding.bind(
                inflater.inflate(R.layout.widget_comment_content_donate, this, false)
        )

        addView(binding.root)

        binding.card.setDebouncedClickListener { }

        DebugFeatures.instance
    }

    override val view: View get() {
        return this
    }

    fun setDonateAmount(amount: Int) {
        // For amount 150 the text is "150", then a space, then the rub string resource.
        binding.text.text = StringBuilder().apply {
            append(amount)
            append(" ")
            append(context.getString(R.string.rub))
        }.toString()
    }

}
