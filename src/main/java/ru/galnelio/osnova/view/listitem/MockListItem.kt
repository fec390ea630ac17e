/*
 * Supplies placeholder rows for a recycler list, one kind per MockType. Each kind inflates a
 * layout whose view with id mockView shows its placeholder while attached to the window and hides
 * it when detached. The type alone decides the layout, the short or long voter mode, the enabled
 * state, the uid and equality. So two items of the same type look alike to the differ, and items
 * of different types are reported as impossible to diff.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.MockCommentView
import ru.galnelio.osnova.view.MockCommentVoterView
import ru.galnelio.osnova.view.MockEntryView
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class MockListItem(private val type: MockType) : ListItem {
    class ViewHolder(containerView: View) : BaseViewHolder(containerView)

    /**
     * Comment and CommentProfile share one layout, and both voter types share another. The voter
     * view's short flag is set only here, at creation.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = when (type) {
            MockType.Entry -> R.layout.holder_mock_entry
            MockType.Comment, MockType.CommentProfile -> R.layout.holder_mock_comment
            MockType.CommentVoterLong, MockType.CommentVoterShort -> R.layout.holder_mock_comment_voter
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)

        if (type == MockType.CommentVoterShort) {
            view.findViewById<MockCommentVoterView>(R.id.mockView).setShort(true)
        } else if (type == MockType.CommentVoterLong) {
            view.findViewById<MockCommentVoterView>(R.id.mockView).setShort(false)
        }

        return ViewHolder(view)
    }

    /**
     * Only Comment rows report as disabled; CommentProfile and the other types are enabled.
     */
    override fun isEnabled(): Boolean = type != MockType.Comment

    override fun shouldTrackVisibility(): Boolean = false

    /**
     * Holders of another class are ignored. The class given to findViewById must match the layout
     * chosen in createViewHolder for that type.
     */
    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        if (holder !is ViewHolder) return
        when (type) {
            MockType.Entry -> holder.itemView.findViewById<MockEntryView>(R.id.mockView).showPlaceholder()
            MockType.Comment, MockType.CommentProfile -> holder.itemView.findViewById<MockCommentView>(R.id.mockView).showPlaceholder()
            MockType.CommentVoterShort, MockType.CommentVoterLong -> holder.itemView.findViewById<MockCommentVoterView>(R.id.mockView).showPlaceholder()
        }
    }

    /**
     * Mirrors onViewAttached, so the placeholder stops once the row leaves the window.
     */
    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        if (holder !is ViewHolder) return
        when (type) {
            MockType.Entry -> holder.itemView.findViewById<MockEntryView>(R.id.mockView).hidePlaceholder()
            MockType.Comment, MockType.CommentProfile -> holder.itemView.findViewById<MockCommentView>(R.id.mockView).hidePlaceholder()
            MockType.CommentVoterShort, MockType.CommentVoterLong -> holder.itemView.findViewById<MockCommentVoterView>(R.id.mockView).hidePlaceholder()
        }
    }

    /**
     * The uid depends only on the type and carries zero ids, so two mocks of the same type in one
     * list get equal uids.
     */
    override val uid: AdapterUid
        get() = when (type) {
            MockType.Entry -> AdapterUid(-1116790442, 6, 0L, 0L)
            MockType.Comment -> AdapterUid(-1246799293, 6, 0L, 0L)
            MockType.CommentProfile -> AdapterUid(411575181, 6, 0L, 0L)
            MockType.CommentVoterShort -> AdapterUid(-1528705015, 6, 0L, 0L)
            MockType.CommentVoterLong -> AdapterUid(-1434988241, 6, 0L, 0L)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MockListItem) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "MockListItem(type=$type)"
    }

    /**
     * Items of the same type give IsContentEquals and others give CalculateImpossible. The cast
     * expects the differ to pass only a MockListItem here.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> = newItem.createPayloadBuilder {
        if (this@MockListItem.equals(newItem as MockListItem)) {
            add(PayloadResult.IsContentEquals)
        } else {
            add(PayloadResult.CalculateImpossible)
        }
        if (isEmpty()) {
            add(PayloadResult.IsContentEquals)
        }
    }

    /**
     * Every when above is exhaustive over these objects, so adding a type forces each one to
     * handle it.
     */
    sealed class MockType {
        data object Entry : MockType()
        data object Comment : MockType()
        data object CommentProfile : MockType()
        data object CommentVoterShort : MockType()
        data object CommentVoterLong : MockType()
    }
}
