/*
 * A list row that heads a comment section. It shows a title with the comment count or a loading or
 * empty text, a subscribe button whose icon tint follows the subscription state, and a sort icon
 * shown only at five or more comments. onBind draws the whole state from Data. On a diff,
 * getChangePayloads compares old and new Data field by field and emits one payload per changed
 * field, and handlePayloads sends each payload to its updateWith method. Those methods write the
 * new value into this item's Data and refresh only the views that depend on it, and taps go out
 * through Listener.
 */
package ru.galnelio.osnova.view.listitem

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Point
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_recyclerview.adapter.diff.handlePayloadResults
import ru.galnelio.core_utils.types.tint.ktx.plural
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemCommentsStartBinding
import ru.galnelio.osnova.ktx.setDebouncedClickListener
import ru.galnelio.osnova.ktx.setOnClickWithTouchPoint
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class CommentsStartListItem(
    val data: Data,
    val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    val listener: Listener
) : ListItem {
    /**
     * Fields are vars because the payload handlers below write new values into them.
     */
    class Data(
        var commentsCount: Int,
        var sortPosition: Int,
        var subscribedToThreads: Boolean,
        var isLoading: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return commentsCount == other.commentsCount &&
                subscribedToThreads == other.subscribedToThreads &&
                sortPosition == other.sortPosition &&
                isLoading == other.isLoading
        }

        /**
         * Mixes the same four fields that equals compares, so equal Data always give equal hashes.
         */
        override fun hashCode(): Int {
            var result = commentsCount.hashCode()
            result = 31 * result + subscribedToThreads.hashCode()
            result = 31 * result + sortPosition.hashCode()
            return 31 * result + isLoading.hashCode()
        }

        override fun toString() =
            "Data(commentsCount=$commentsCount, subscribedToThreads=$subscribedToThreads, sortPosition=$sortPosition, isLoading=$isLoading)"
    }

    /**
     * subscribedThread gets the requested new state, always the opposite of the state shown when
     * the button was wired, and onSortClick gets the touch point on the sort icon.
     */
    interface Listener {
        fun subscribedThread(subscribe: Boolean)

        fun onSortClick(point: Point)
    }

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * The uid is the same for every instance and does not depend on Data.
     */
    override val uid: AdapterUid get() = AdapterUid(-1625858640, 4, -4L, 0L)

    override fun isEnabled() = false

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(
        ListitemCommentsStartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Full refresh with no tint animation. Sorting shows from five comments on: with four the icon
     * is hidden, and with five it is visible. The sort click listener is set again on every bind.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
        val listItemHolder = (holder as ViewHolder).apply {
            updateTitle(isLoading = data.isLoading, commentsCount = data.commentsCount)
            updateThreadIcon(data.isLoading, data.commentsCount, data.subscribedToThreads, dynamicColors, withAnimate = false, listener)
            showSorting(data.commentsCount >= 5)
        }
        listItemHolder.binding.sortingIcon.setOnClickWithTouchPoint { point ->
            listener.onSortClick(point)
        }
    }

    data class ChangedSortPosition(val value: Int) : ChangedPayload
    data class ChangedIsLoading(val value: Boolean) : ChangedPayload
    data class ChangedCommentsCount(val value: Int) : ChangedPayload
    data class ChangedSubscribeThread(val value: Boolean) : ChangedPayload

    /**
     * The cast throws if newItem is another ListItem type. Payloads are added in a fixed order.
     * For example, old (count 3, loading) and new (count 5, not loading) give ChangedIsLoading,
     * then ChangedCommentsCount.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        newItem as CommentsStartListItem
        if (data.sortPosition != newItem.data.sortPosition) {
            builder.add(PayloadResult.Change(ChangedSortPosition(newItem.data.sortPosition)))
        }
        if (data.isLoading != newItem.data.isLoading) {
            builder.add(PayloadResult.Change(ChangedIsLoading(newItem.data.isLoading)))
        }
        if (data.commentsCount != newItem.data.commentsCount) {
            builder.add(PayloadResult.Change(ChangedCommentsCount(newItem.data.commentsCount)))
        }
        if (data.subscribedToThreads != newItem.data.subscribedToThreads) {
            builder.add(PayloadResult.Change(ChangedSubscribeThread(newItem.data.subscribedToThreads)))
        }
        // Nothing changed: the contents are equal
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    /**
     * Maps each payload class to the handler that applies it to the holder.
     */
    override fun handlePayloads(holder: RecyclerView.ViewHolder, payloads: List<PayloadResult>) =
        handlePayloadResults(holder, payloads) {
            onChange<ChangedSortPosition>(::updateWithChangedSortPosition)
            onChange<ChangedIsLoading>(::updateWithChangedIsLoading)
            onChange<ChangedCommentsCount>(::updateWithChangedCommentsCount)
            onChange<ChangedSubscribeThread>(::updateWithChangedSubscribeThread)
        }

    /**
     * Only stores the value, because no view in the holder shows the sort position.
     */
    private fun updateWithChangedSortPosition(holder: ViewHolder, payload: ChangedPayload): Boolean {
        val changed = payload as ChangedSortPosition
        data.sortPosition = changed.value
        return true
    }

    /**
     * Refreshes the title and clickability but not the icon tint. Loading ending with zero
     * comments keeps the button unclickable and switches the title from the loading text to the
     * no-comments text.
     */
    private fun updateWithChangedIsLoading(holder: ViewHolder, payload: ChangedPayload): Boolean {
        val changed = payload as ChangedIsLoading
        data.isLoading = changed.value
        holder.updateTitle(
            data.isLoading,
            data.commentsCount
        )
        holder.binding.subscribeButton.isClickable = !(data.isLoading || data.commentsCount == 0)
        return true
    }

    /**
     * The count affects three views. For example, going from 4 to 7 while not loading gives the
     * plural title, shows the sort icon and makes the button clickable.
     */
    private fun updateWithChangedCommentsCount(holder: ViewHolder, payload: ChangedPayload): Boolean {
        val changed = payload as ChangedCommentsCount
        data.commentsCount = changed.value
        holder.updateTitle(
            isLoading = data.isLoading,
            commentsCount = data.commentsCount
        )
        holder.showSorting(data.commentsCount >= 5)
        holder.binding.subscribeButton.isClickable = !(data.isLoading || data.commentsCount == 0)
        return true
    }

    /**
     * Animates the tint and reinstalls the click listener, so the next tap sends the opposite of
     * this new state rather than of the state at bind time.
     */
    private fun updateWithChangedSubscribeThread(holder: ViewHolder, payload: ChangedPayload): Boolean {
        val changed = payload as ChangedSubscribeThread
        data.subscribedToThreads = changed.value
        holder.updateThreadIcon(
            isLoading = data.isLoading,
            commentsCount = data.commentsCount,
            subscribedToThreads = data.subscribedToThreads,
            dynamicColors = dynamicColors,
            withAnimate = true,
            listener = listener
        )
        return true
    }

    class ViewHolder(val binding: ListitemCommentsStartBinding) : BaseViewHolder(binding.root) {
        /**
         * The tint animation last started, kept so a new one can cancel it.
         */
        private var animator: ObjectAnimator? = null

        /**
         * The count alone decides the title unless it is zero, so a row that is loading with 12
         * comments still shows the plural text for 12.
         */
        fun updateTitle(isLoading: Boolean, commentsCount: Int) {
            binding.title.text = if (isLoading && commentsCount == 0)
                itemView.context.getString(R.string.loading)
            else if (!isLoading && commentsCount == 0)
                itemView.context.getString(R.string.replyCommentsNo)
            else
                commentsCount.plural(itemView.resources.getStringArray(R.array.comments), "%d", true)
        }

        fun updateThreadIcon(
            isLoading: Boolean,
            commentsCount: Int,
            subscribedToThreads: Boolean,
            dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
            withAnimate: Boolean,
            listener: Listener
        ) {
            // The accent color of the current dynamic variant marks the subscribed state, and
            // white marks the unsubscribed one.
            val startColor = dynamicColors.getPrototype(dynamicColors.currentVariant).accent
            if (withAnimate) {
                // Subscribing fades from white to the accent color, and unsubscribing fades the
                // other way.
                val from = if (subscribedToThreads) itemView.context.getColor(R.color.white) else startColor
                val to = if (subscribedToThreads) startColor else itemView.context.getColor(R.color.white)

                // Stops a running animation first, so two animators do not set the same property
                // at once.
                if (animator?.isRunning == true) {
                    animator?.cancel()
                }

                // Animates the icon's color filter through ArgbEvaluator over 250 ms, easing out
                // at the end.
                animator = ObjectAnimator
                    .ofObject(binding.subscribeIcon, "colorFilter", ArgbEvaluator(), from, to)
                    .apply {
                        interpolator = LinearOutSlowInInterpolator()
                        duration = 250
                        start()
                    }
            } else {
                // Without animation, the drawable tint is set at once.
                binding.subscribeIcon.drawable
                    .setTint(if (subscribedToThreads) startColor else itemView.context.getColor(R.color.white))
            }

            // The lambda captures subscribedToThreads from this call. This is why every state
            // change has to call updateThreadIcon again, or the next tap would send a stale value.
            binding.subscribeButton.setDebouncedClickListener {
                listener.subscribedThread(!subscribedToThreads)
                it.isHapticFeedbackEnabled = true
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
            // The button ignores taps while loading or when there are no comments. This follows the
            // listener, which would make the button clickable again.
            binding.subscribeButton.isClickable = !(isLoading || commentsCount == 0)
        }

        /**
         * GONE also removes the icon's space from the layout.
         */
        fun showSorting(visible: Boolean) {
            binding.sortingIcon.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
