/*
 * A vertical list of mention suggestions that stacks items from the bottom. Padding is added only
 * while the list has items.
 */
package ru.galnelio.osnova.view.widget.comments

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.view.ktx.dpToPxSystem
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

class CommentMentionsView : RecyclerView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val mAdapter by lazy { ListAdapter() }

    init {
        setAdapter(mAdapter)

        // Every item class and id gets the same divider payload, tinted gallery to match the
        // background.
        addItemDecoration(object : ru.galnelio.osnova.adapter.ItemDecoration(context) {
            override fun createDefaultPayload(className: Int, id: Long): DividerPayload {
                return DividerPayload(className, id, 3, dpToPxSystem(4f), 0, R.color.gallery)
            }
        })

        setBackgroundColor(context.getColor(R.color.gallery))

        layoutManager = CustomLinearLayoutManager(RecyclerView.VERTICAL, false).apply {
            // Anchors items to the bottom edge, so a short list sits next to the input below it.
            stackFromEnd = true
        }
    }

    fun setMentions(mentions: List<ListItem>) {
        // An empty list sets top and bottom padding to 0, so the view takes no height. A non-empty
        // list gets 8dp on top and 4dp at the bottom.
        mAdapter.submitList(mentions)

        setPadding(
            paddingLeft,
            if (mentions.isNotEmpty()) dpToPxSystemInt(8) else 0,
            paddingRight,
            if (mentions.isNotEmpty()) dpToPxSystemInt(4) else 0
        )
    }
}
