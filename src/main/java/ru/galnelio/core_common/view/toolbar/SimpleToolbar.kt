/*
 * Lays out toolbar items in a ConstraintLayout by stacking left items from the start edge and
 * right items from the end edge, then stretching middle items between the innermost of each.
 * setItems replaces the list, inflates each item's view, then copies the current layout into a
 * shared ConstraintSet and adds constraints in the fixed order left, right, middle. Middle items
 * must come last because they read the startItemId and endItemId tails left by the first two
 * passes.
 */
package ru.galnelio.core_common.view.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_utils.view.ktx.dpToPxInt

class SimpleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kept so findItemById can return the item objects after their views are added.
     */
    private val items: ArrayList<ToolbarItem<*>> = arrayListOf()
    private val constraints = ConstraintSet()
    private var startItemId: Int? = null
    private var endItemId: Int? = null

    init {
        setPadding(4.dpToPxInt(context), 0, 4.dpToPxInt(context), 0)
    }

    fun setItems(vararg items: ToolbarItem<*>) {
        this.items.clear()
        this.items.addAll(items)
        // Old views and chain tails are cleared so a repeated call starts both chains from the
        // toolbar edges again.
        removeAllViews()
        startItemId = null
        endItemId = null
        items.forEach { item ->
            val inflater = LayoutInflater.from(context)
            addView(item.createView(inflater))
        }
        constraints.apply {
            clone(this@SimpleToolbar)
            applyPositionConstraints(ToolbarItem.Position.LEFT)
            applyPositionConstraints(ToolbarItem.Position.RIGHT)
            applyPositionConstraints(ToolbarItem.Position.MIDDLE)
        }.applyTo(this)
    }

    private fun applyPositionConstraints(position: ToolbarItem.Position) {
        // Only LEFT items attach through their START side; the MIDDLE branch sets both sides
        // itself.
        val leftRightSide = if (position == ToolbarItem.Position.LEFT) {
            ConstraintSet.START
        } else {
            ConstraintSet.END
        }
        items
            .filter { it.toolbarData.position == position }
            .forEach { item ->
                when (position) {
                    ToolbarItem.Position.LEFT -> {
                        val startId = startItemId ?: this@SimpleToolbar.id
                        // The first left item attaches to the toolbar's start and each later one
                        // to the previous item's end. For example, items A and B give A.start to
                        // parent.start and B.start to A.end.
                        val startSide = if (startId == this@SimpleToolbar.id) {
                            ConstraintSet.START
                        } else {
                            ConstraintSet.END
                        }
                        constraints.connect(item.toolbarData.id, leftRightSide, startId, startSide)
                        constraints.connect(item.toolbarData.id, ConstraintSet.TOP, this@SimpleToolbar.id, ConstraintSet.TOP)
                        constraints.connect(item.toolbarData.id, ConstraintSet.BOTTOM, this@SimpleToolbar.id, ConstraintSet.BOTTOM)
                        startItemId = item.toolbarData.id
                    }
                    ToolbarItem.Position.RIGHT -> {
                        val endId = endItemId ?: this@SimpleToolbar.id
                        // This mirrors the left case: the first right item sits at the parent end
                        // and each later one ends at the previous one's start, so later items land
                        // further inward.
                        val endSide = if (endId == this@SimpleToolbar.id) {
                            ConstraintSet.END
                        } else {
                            ConstraintSet.START
                        }
                        constraints.connect(item.toolbarData.id, leftRightSide, endId, endSide)
                        constraints.connect(item.toolbarData.id, ConstraintSet.TOP, this@SimpleToolbar.id, ConstraintSet.TOP)
                        constraints.connect(item.toolbarData.id, ConstraintSet.BOTTOM, this@SimpleToolbar.id, ConstraintSet.BOTTOM)
                        endItemId = item.toolbarData.id
                    }
                    ToolbarItem.Position.MIDDLE -> {
                        // Width MATCH_CONSTRAINT makes the item fill the gap between the last left
                        // item, or the parent start, and the last right item, or the parent end.
                        val startId = startItemId ?: this@SimpleToolbar.id
                        val endId = endItemId ?: this@SimpleToolbar.id
                        val startSide = if (startItemId == null) ConstraintSet.START else ConstraintSet.END
                        val endSide = if (endItemId == null) ConstraintSet.END else ConstraintSet.START
                        constraints.constrainWidth(item.toolbarData.id, ConstraintSet.MATCH_CONSTRAINT)
                        constraints.connect(item.toolbarData.id, ConstraintSet.START, startId, startSide)
                        constraints.connect(item.toolbarData.id, ConstraintSet.END, endId, endSide)
                        constraints.connect(item.toolbarData.id, ConstraintSet.TOP, this@SimpleToolbar.id, ConstraintSet.TOP)
                        constraints.connect(item.toolbarData.id, ConstraintSet.BOTTOM, this@SimpleToolbar.id, ConstraintSet.BOTTOM)
                    }
                }
            }
    }

    /**
     * Linear search over the items from the last setItems call; returns null if no item has that
     * id.
     */
    fun findItemById(id: Int): ToolbarItem<*>? {
        return items.find { it.toolbarData.id == id }
    }
}
