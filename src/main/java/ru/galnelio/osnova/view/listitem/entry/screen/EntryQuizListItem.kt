/*
 * Shows one quiz block of an entry as a RecyclerView row, with an optional spoiler cover and a top
 * margin taken from an offset calculator. The item creates a ViewHolder, and onBind fills it in a
 * fixed order: rebuild the quiz view, apply the spoiler, then set the quiz data. When the list
 * changes, getChangePayloads compares the old item with the new one and emits change payloads.
 * handlePayloads then sends each payload to a method that updates only that part of the bound
 * holder. When the row is attached, a read is recorded through the listener's model.
 */
package ru.galnelio.osnova.view.listitem.entry.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.DefaultListItemMetaData
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.ListItemMetaData
import ru.galnelio.core_recyclerview.adapter.PostListItemMetaData
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_recyclerview.adapter.diff.handlePayload
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.databinding.ListitemBlockBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mvvm.model.entry.EntryQuizListener
import ru.galnelio.osnova.view.listitem.entry.EntryBlockOffsetCalculator
import ru.galnelio.osnova.view.listitem.entry.OffsetCalculator
import ru.galnelio.osnova.view.widget.SpoilerView
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.quiz.QuizBlockView
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

/**
 * Data class equality covers entryId, blockId, block, hidden and meta only; the three var
 * properties below are outside the constructor, so they are left out of equals, hashCode and copy.
 */
data class EntryQuizListItem(
    val entryId: Int,
    val blockId: Int,
    val block: Embeds.DBBlockQuiz,
    val hidden: Boolean,
    private val meta: PostListItemMetaData? = null
): ListItem {
    var listener: Listener? = null
    /**
     * Read in initBlock; it must be set before the holder is bound, or the quiz view gets a null
     * listener.
     */
    internal var quizListener: QuizBlockView.Listener? = null
    internal var offsetCalculator: EntryBlockOffsetCalculator? = null
    override fun getDefaultMetaData(): ListItemMetaData
        = meta ?: DefaultListItemMetaData.INSTANCE

    // Each quiz block gets its own uid from its block id
    override val uid: AdapterUid
        get() = AdapterUid(-151311601, 4, blockId.toLong(), 0L)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding = ListitemBlockBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        // initBlock clears and re-adds the quiz view, so setBlock must come after it because it
        // looks that view up by its tag.
        with(holder as ViewHolder) {
            initBlock()
            setupSpoiler(hidden, offsetCalculator)
            setBlock(block, entryId)
        }
    }

    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        // Expects listener to be an EntryQuizListener; any other Listener implementation makes
        // this cast throw, and a null listener skips the tracking.
        val model = listener?.let { (it as EntryQuizListener).model }
        model?.let { it.contentReadCountTracker.trackRead(blockId, it.entryId) }
    }

    override fun handlePayloads(
        holder: RecyclerView.ViewHolder,
        payloads: List<PayloadResult>
    ): Boolean = holder.handlePayload<RecyclerView.ViewHolder>(payloads) {
        onChange<ChangedIsHidden>(::updateWithChangedIsHidden)
        onChange<ChangedBlock>(::updateWithChangedBlock)
    }

    /**
     * Example: the same ids, an equal block and hidden going from false to true give only
     * ChangedIsHidden(true); if blockId also differed, CalculateImpossible would be added after
     * it.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        newItem as EntryQuizListItem

        val isBlockContentEquals = block == newItem.block
        val isHiddenChanged = hidden != newItem.hidden

        val isNewPostId = entryId != newItem.entryId
        val isNewBlockId = blockId != newItem.blockId

        if (!isBlockContentEquals) {
            builder.add(PayloadResult.Change(ChangedBlock(newItem.block)))
        }
        if (isHiddenChanged) {
            builder.add(PayloadResult.Change(ChangedIsHidden(newItem.hidden)))
        }

        // A different entry or block id is not treated as a partial update, even if content
        // payloads were already added.
        if (isNewPostId || isNewBlockId) builder.add(PayloadResult.CalculateImpossible)

        // Nothing differed, so the framework is told the content is equal.
        if (builder.results.isEmpty()) builder.add(PayloadResult.IsContentEquals)
        return builder.results
    }

    private fun updateWithChangedBlock(holder: ViewHolder, payload: ChangedPayload): Boolean {
        val data = payload as ChangedBlock
        // Uses this item's entryId; a changed entryId is already reported as CalculateImpossible
        // above.
        holder.setBlock(data.block, entryId)
        return true
    }

    private fun updateWithChangedIsHidden(holder: ViewHolder, payload: ChangedPayload): Boolean {
        val data = payload as ChangedIsHidden
        holder.setupSpoiler(data.hidden, offsetCalculator)
        return true
    }

    data class ChangedBlock(
        val block: Embeds.DBBlockQuiz
    ): ChangedPayload

    data class ChangedIsHidden(
        val hidden: Boolean
    ): ChangedPayload

    interface Listener {
    }

    /**
     * As an inner class it holds the item that created it, so initBlock reads that item's
     * quizListener, not the quizListener of whichever item is bound later.
     */
    inner class ViewHolder(
        val binding: ListitemBlockBinding
    ): BaseViewHolder(binding.root) {
        fun initBlock() {
            // Clearing first stops a recycled holder from stacking a second quiz view on each
            // bind.
            binding.contentFrame.removeAllViews()
            val lp = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            val view = QuizBlockView(context).apply {
                tag = "quiz"
                listener = this@EntryQuizListItem.quizListener
            }
            binding.contentFrame.addView(view, lp)
        }

        fun setBlock(block: Embeds.DBBlockQuiz, entryId: Int) {
            binding.contentFrame.findViewWithTag<QuizBlockView>("quiz").apply {
                setData(BlockData(block, entryId, true))
            }
        }

        fun setupSpoiler(hidden: Boolean, offsetCalculator: OffsetCalculator?) {
            with(binding.frame) {
                // Copying to a list first avoids removing children while iterating the live
                // children sequence.
                val spoilerViews = children.filterIsInstance<SpoilerView>().toList()
                if (spoilerViews.isNotEmpty()) {
                    spoilerViews.forEach(::removeView)
                }
                // At most one SpoilerView remains after this, and only while hidden is true.
                if (hidden) {
                    addView(SpoilerView(this@ViewHolder.context))
                }
                // Without MarginLayoutParams or a calculator, the top margin keeps whatever value
                // an earlier bind left on it.
                val params = layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null && offsetCalculator != null) {
                    // The calculator gives a dp value, which is converted to pixels for the
                    // current density.
                    params.topMargin = offsetCalculator.calculateOffset().dpToPxInt(this@ViewHolder.context)
                }
            }
        }
    }
}
