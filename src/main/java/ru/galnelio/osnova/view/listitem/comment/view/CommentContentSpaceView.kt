/*
 * Blank vertical gap in a comment whose height is set by setSpaceHeight.
 */
package ru.galnelio.osnova.view.listitem.comment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import ru.galnelio.osnova.view.listitem.comment.builder.CommentBuilder

class CommentContentSpaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr), CommentView<CommentBuilder.Element.Space> {

    override var element: CommentBuilder.Element.Space? = null

    override val view: View get() {
        return this
    }

    fun setSpaceHeight(height: Int) {
        // Replaces any earlier layout params; the width fills the parent and the height is used as
        // given, with no dp conversion.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

}
