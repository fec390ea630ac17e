/*
 * Shows one subsite mention as a RecyclerView row: the item inflates the mention layout, fills it
 * with the name, avatar and verification icon, and passes row taps to an optional listener. The
 * adapter calls createViewHolder and then bindViewHolder. The listener is read on each tap, so
 * setListener can be called before or after binding. Equality depends only on the mention, and
 * getChangePayloads uses that equality when the list is diffed.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil3.load
import coil3.request.Disposable
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.transformations

import kotlinx.coroutines.Job

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.coil3.ktx.centerCropTransformation
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener
import ru.galnelio.core_utils.view.textview.ktx.setDrawable
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemMentionBinding
import ru.galnelio.osnova.models.SubsiteMentionModel
import ru.galnelio.osnova.theme.R as ThemeR
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class MentionListItem(private val mention: SubsiteMentionModel) : ListItem {
  /**
   * While null, taps do nothing, because handleClick reads this field on every click rather than
   * at bind time.
   */
  private var listener: Listener? = null

  interface Listener {
    fun onMentionClick(mention: SubsiteMentionModel): Job
  }

  override val uid: AdapterUid get() {
    return AdapterUid(-463632271, 6, 0L, 0L)
  }

  override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = ListitemMentionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    val holder = viewHolder as ViewHolder
    holder.bindMention(mention)
    holder.bindVerification(mention.isVerified)

    // The click listener is set again on each bind, so a reused holder reports the mention of the
    // item bound to it last.
    holder.binding.root.setDebounceOnClickListener { handleClick(this, it) }
  }

  fun setListener(listener: Listener?) {
    this.listener = listener
  }

  private fun handleClick(item: MentionListItem, view: View) {
    item.listener?.onMentionClick(item.mention)
  }

  private class ViewHolder(val binding: ListitemMentionBinding) : BaseViewHolder(binding.root) {
    /**
     * The avatar is requested at 28dp converted to pixels and center-cropped, with the placeholder
     * shown while loading. The returned Disposable is ignored by bindViewHolder.
     */
    fun bindMention(mention: SubsiteMentionModel): Disposable {
      binding.mentionText.text = mention.name
      return binding.mentionImage.load(mention.avatarUrl) {
        size(dpToPx(28))
        placeholder(R.drawable.avatar_placeholder)
        fallback(R.drawable.avatar_placeholder)
        transformations(centerCropTransformation())
      }
    }

    fun bindVerification(isVerified: Boolean) {
      val drawableId = if (isVerified) {
        ThemeR.drawable.ic_verified
      } else 0
      binding.mentionText.setDrawable(drawableId)
    }
  }

  override fun isEnabled(): Boolean {
    return true
  }

  /**
   * The listener is left out, so items with the same mention are equal whatever listener they
   * hold.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MentionListItem) return false

    if (mention != other.mention) return false

    return true
  }

  override fun hashCode(): Int {
    return mention.hashCode()
  }

  override fun toString(): String {
    return "MentionListItem(mention=" + mention + ")"
  }

  override fun getChangePayloads(newItem: DifferListItem): MutableList<PayloadResult> {
    val results = PayloadResultBuilder()
    // The cast throws ClassCastException if the differ passes some other item type. An unequal
    // item gives CalculateImpossible instead of a partial payload.
    if (this == newItem as MentionListItem) {
      results.add(PayloadResult.IsContentEquals)
    } else {
      results.add(PayloadResult.CalculateImpossible)
    }
    if (results.results.isEmpty()) {
      results.add(PayloadResult.IsContentEquals)
    }
    return results.results
  }
}
