/*
 * Shows a quiz block from an entry inside a list. The holder adds one QuizBlockView tagged "quiz"
 * with 12 dp margins above and below, plus a SpoilerView when the item is hidden. Each bind finds
 * that view by tag and gives it the block along with the entry id. The item's listener is passed
 * to the quiz view when the holder is created, so it must be set before then.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemContainerBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.view.widget.SpoilerView
import ru.galnelio.osnova.view.widget.blocks.QuizBlockView
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class EntryQuizListItem(
        private val entryId: Int,
        private val block: Embeds.DBBlockQuiz,
        private val hidden: Boolean
) : OsnovaListItem {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListitemContainerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.setBlock(block)
    }

    override fun getItemType(): Int {
        return 48
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EntryQuizListItem
        if (entryId != other.entryId) return false
        if (block != other.block) return false
        return hidden == other.hidden
    }

    override fun hashCode(): Int {
        // The hash mixes the same three fields that equals compares: entryId 5 with a block hash
        // of 7 and hidden true gives (31*5+7)*31+1 = 5023.
        var result = entryId
        result = 31 * result + block.hashCode()
        result = 31 * result + (if (hidden) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "EntryQuizListItem(entryId=$entryId, block=$block, hidden=$hidden)"
    }

    private inner class ViewHolder(val binding: ListitemContainerBinding) : BaseViewHolder(binding.root) {
        init {
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = 12.dpToPx(context)
            params.bottomMargin = 12.dpToPx(context)

            val quizBlockView = QuizBlockView(context)
            quizBlockView.tag = "quiz"
            // Later changes to the item's listener do not reach a view that has already been
            // created.
            quizBlockView.listener = listener
            binding.container.addView(quizBlockView, params)

            if (hidden) binding.spoilerContainer.addView(SpoilerView(itemView.context))
        }

        fun setBlock(block: Embeds.DBBlockQuiz) {
            val quizBlockView = binding.container.findViewWithTag<QuizBlockView>("quiz")
            // entryId here comes from the item that created the holder; the third BlockData
            // argument is always true.
            quizBlockView.setData(BlockData(block, entryId, true))
        }
    }

    // SETTERS
    // ---------------------------------------------------------------------------------------------

    var listener: QuizBlockView.Listener? = null
}
