/*
 * Builds one row of a news widget list from an entry: the entry title, optionally followed by a
 * comment counter bubble that is drawn into a bitmap and embedded in the text as an image span.
 * The adapter calls createViewHolder to inflate the row binding and onBind to fill it, while
 * getChangePayloads lets the differ decide whether an old row can be kept. Equality covers only
 * the entry and the auth flag, which are also the only inputs to what the row shows. The listener
 * is assigned from outside after construction and receives the comment-open taps.
 */
package ru.galnelio.osnova.view.listitem

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView

import java.util.Locale

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.spans.CenteredImageSpan
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemNewsWidgetItemBinding
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.mvvm.model.homechild.HomeChildEntryNewsListener
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class EntryNewsItemListItem(
    private val entry: EntryPojoMini,
    private val isAuth: Boolean
) : ListItem {
    var listener: HomeChildEntryNewsListener? = null
    /**
     * Only the entry id varies between instances, so rows for different entries get different
     * uids.
     */
    override val uid: AdapterUid get() = AdapterUid(-839186183, 4, entry.id.toLong(), 0L)

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        val payloads = builder.results
        // The cast assumes the differ pairs this item only with another EntryNewsItemListItem. Any
        // difference in entry or isAuth yields CalculateImpossible, so no partial update is
        // attempted.
        if (equals(newItem as EntryNewsItemListItem)) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        // nothing collected: treat the content as unchanged
        if (payloads.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return payloads
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListitemNewsWidgetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val ctx = holder.itemView.context

        (holder as ViewHolder).run {
            val comments = entry.counters?.comments ?: 0
            // New comments are the total minus the seen count; for example, 12 total and 9 seen
            // give 3. With no seen record the value is 0.
            var newComments = entry.commentsSeenCount?.count?.let { comments - it } ?: 0

            // The bubble is skipped only when both counts are zero. Otherwise two spaces and the
            // marker are appended to the title.
            val showComments = !(comments == 0 && newComments == 0)
            val title = SpannableString("${entry.title}${if (showComments) "  {comment}" else ""}")

            if (showComments) {
                // the counter bubble is rendered into a bitmap and placed over the "{comment}" marker
                val bubble = View.inflate(ctx, R.layout.item_entry_comment, null)

                // Inside the bubble, the new-comment part shows only for a positive count and an
                // authorised user, and the total shows only when positive. For 3 new of 12, the
                // texts are "3+ " and "12".
                val showNewComments = newComments > 0 && isAuth
                val showComments = comments > 0

                bubble.findViewById<MaterialTextView>(R.id.new_comments).run {
                    isVisible = showNewComments
                    text = String.format(Locale.getDefault(), "%s ", newComments.toString() + "+")
                }
                bubble.findViewById<MaterialTextView>(R.id.comments).run {
                    isVisible = showComments
                    text = String.format(Locale.getDefault(), "%d", comments)
                }

                // An UNSPECIFIED spec lets the detached bubble take its natural size. Layout then
                // gives it bounds, so the draw calls below render at that size.
                val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                bubble.measure(spec, spec)
                bubble.layout(0, 0, bubble.measuredWidth, bubble.measuredHeight)

                val bitmap = Bitmap.createBitmap(
                    bubble.measuredWidth,
                    bubble.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // The background is drawn onto the bitmap first, then the whole view on top of it.
                bubble.background?.draw(canvas)
                bubble.draw(canvas)

                val drawable = BitmapDrawable(bubble.resources, bitmap)
                // The bounds keep the bitmap's full height but move it up by 1dp. At a density of
                // 2 they become 0, -2, width, height - 2.
                drawable.setBounds(
                    0,
                    -1.dpToPxInt(ctx),
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight - 1.dpToPxInt(ctx)
                )

                // The span covers exactly the nine characters of the first "{comment}" marker, so
                // the bubble image is shown in place of the marker text.
                title.setSpan(
                    CenteredImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                    title.toString().indexOf("{comment}"),
                    title.toString().indexOf("{comment}") + "{comment}".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            binding.summary.text = title

            // The row forwards its taps to the summary, so both open the comments.
            binding.root.setOnClickListener(EntryNewsClickListener(holder))
            // Opens the comments for this entry through the listener; while the listener is null,
            // this tap does nothing.
            binding.summary.setOnClickListener {
                listener?.onOpenComments(entry)
            }
        }
    }

    /**
     * The listener is not compared, so items that differ only in listener are equal and the differ
     * treats them as unchanged.
     */
    override fun equals(other: Any?) = other is EntryNewsItemListItem &&
            entry == other.entry && isAuth == other.isAuth

    override fun hashCode() = entry.hashCode() * 31 + isAuth.hashCode()
    override fun toString() = "EntryNewsItemListItem(entry=$entry, isAuth=$isAuth)"

    companion object {
        const val viewType: Int = 0
    }

    /**
     * Declared inner, so each holder keeps a reference to the item that created it.
     */
    inner class ViewHolder(
        val binding: ListitemNewsWidgetItemBinding
    ) : BaseViewHolder(binding.root)
}
