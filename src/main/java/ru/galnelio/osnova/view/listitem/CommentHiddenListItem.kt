/*
 * Renders a hidden-comment row in a RecyclerView. createViewHolder builds a holder whose nesting
 * lines are fixed from the item's level when it is constructed, and bindViewHolder only fills in
 * the text from the string resource.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemCommentHiddenBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class CommentHiddenListItem(
  private val commentId: Int,
  @IntRange(from = 0) private val level: Int,
  @StringRes private val textResource: Int
) : OsnovaListItem {
  private class ViewHolder(
    val binding: ListitemCommentHiddenBinding,
    @IntRange(from = 0) level: Int
  ) : BaseViewHolder(binding.root) {
    /**
     * Visibility is set here once and never in bindViewHolder, so a recycled holder keeps the
     * lines for the level it was created with. For example, level 2 shows the first two lines and
     * hides the third.
     */
    init {
      binding.levelLine1.isVisible = level > 0
      binding.levelLine2.isVisible = level > 1
      binding.levelLine3.isVisible = level > 2
    }
  }

  /**
   * Each level has its own view type, so a holder is only reused at the same depth. Levels of 3 or
   * more share the last type, which works because all three lines are shown for any of them.
   */
  override fun getItemType(): Int
    = when (level) {
      0 -> 18
      1 -> 19
      2 -> 20
      else -> 21
    }

  override fun getItemId(): Long
    = commentId.toLong()

  override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return ViewHolder(ListitemCommentHiddenBinding.inflate(inflater, parent, false), level)
  }

  override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val context = holder.itemView.context
    holder as ViewHolder
    holder.binding.text.setText(context.getString(textResource))
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommentHiddenListItem) return false

    if (commentId != other.commentId) return false
    if (level != other.level) return false
    return textResource == other.textResource
  }

  override fun hashCode(): Int {
    var result = commentId
    result = 31 * result + level
    result = 31 * result + textResource
    return result
  }

  override fun toString(): String {
    return "CommentHiddenListItem(commentId=$commentId, level=$level, textResource=$textResource)"
  }
}
