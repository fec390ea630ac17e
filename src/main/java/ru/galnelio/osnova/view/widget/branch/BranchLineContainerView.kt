/*
 * Lays out branch lines in a horizontal row and relays a branch tap, given as an index, to one
 * optional listener.
 */
package ru.galnelio.osnova.view.widget.branch

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat

class BranchLineContainerView : LinearLayoutCompat {
    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
        // Lets child views draw outside this container's bounds.
        clipChildren = false
    }

    fun interface OnBranchClickListener {
        fun onBranchClick(index: Int)
    }

    var onBranchClickListener: BranchLineContainerView.OnBranchClickListener? = null

    /**
     * Reports a click on the branch line at index (0 = outermost) to the listener.
     */
    fun performBranchClick(index: Int) {
        // Does nothing while no listener is set.
        onBranchClickListener?.onBranchClick(index)
    }

    companion object


}
