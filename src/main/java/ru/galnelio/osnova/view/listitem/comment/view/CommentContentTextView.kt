/*
 * Shows comment text and offers a Quote action in the text selection menu.
 * CustomSelectionMenuCallback adds that action when the menu is built. When the action is tapped,
 * the callback reads the selected range from binding.text and passes it to listener.onQuoteClick.
 * Nothing in this class attaches the callback to the text view, so that step lies with whoever
 * uses customSelectionMenu.
 */
package ru.galnelio.osnova.view.listitem.comment.view

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout


import com.galnelio.app_debug.DebugFeatures


import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetCommentContentTextBinding
import ru.galnelio.osnova.view.listitem.comment.builder.CommentBuilder

class CommentContentTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), CommentView<CommentBuilder.Element.Text> {

    interface Listener {
        fun onQuoteClick(text: String)
    }

    companion object {
        private const val defaultValue = 0
    }

    internal val binding: WidgetCommentContentTextBinding
    var listener: Listener? = null
    override var element: CommentBuilder.Element.Text? = null
    internal val customSelectionMenu = CustomSelectionMenuCallback(context, this)

    init {
        val inflater = LayoutInflater.from(context)
        binding = WidgetCommentContentTextBinding.bind(
                inflater.inflate(R.layout.widget_comment_content_text, this, false)
        )

        addView(binding.root)

        DebugFeatures.instance
    }

    override val view: View get() {
        return this
    }

    class CustomSelectionMenuCallback(
            private val context: Context,
            private val view: CommentContentTextView,
    ) : ActionMode.Callback {

        override fun onCreateActionMode(actionMode: ActionMode?, menu: Menu): Boolean {
            // Places the quote item just after the first existing item: a first item of order 3
            // gives 4, and an empty menu gives null, which is passed to intOrZero.
            val order = menu
                    .takeIf { it.size() > 0 }
                    ?.getItem(0)
                    ?.order
                    ?.inc()

            // Tries the string overload first and, if add throws, the resource-id overload. If
            // both throw, false is returned and the action mode is not started.
            return runCatching {
                menu.add(
                        1,
                        QuoteMenuItem.quoteItemId,
                        order.intOrZero(),
                        context.getString(QuoteMenuItem.quoteLabelRes),
                )

                true
            }.recoverCatching {
                menu.add(
                        1,
                        QuoteMenuItem.quoteItemId,
                        order.intOrZero(),
                        QuoteMenuItem.quoteLabelRes,
                )

                true
            }.getOrDefault(false)
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // False tells the framework the menu was not changed.
            return false
        }

        override fun onActionItemClicked(actionMode: ActionMode, menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                QuoteMenuItem.quoteItemId -> {
                    with (view.binding.text) {
                        // Null text means no quote callback, but the action mode is still
                        // finished.
                        val selectedText = text
                                ?.subSequence(selectionStart, selectionEnd)
                                ?.toString()

                        selectedText?.let {
                            view.listener?.onQuoteClick(it)
                        }
                        actionMode.finish()
                    }
                    // True marks the tap as handled; any other item returns false so its default
                    // handling runs.
                    return true
                }

                else -> return false
            }
        }

        override fun onDestroyActionMode(actionMode: ActionMode?) {

        }

    }

    private object QuoteMenuItem {

        /**
         * The id and the label both use the comment_quote name, one among ids and one among
         * strings.
         */
        val quoteItemId = R.id.comment_quote

        val quoteLabelRes = R.string.comment_quote

    }

}
