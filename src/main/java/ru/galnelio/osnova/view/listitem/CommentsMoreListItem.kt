/*
 * Shows a "more comments" row with up to three round avatar images and reports a tap, with the
 * parent comment id, through an optional listener. bindViewHolder rebuilds the avatar row from the
 * URL list on every bind and sets both click handlers. The listener is read at click time, so it
 * can be assigned after binding.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import kotlin.math.min
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemCommentsMoreBinding
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.util.picasso.CircleTransformation
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class CommentsMoreListItem(
  val parentCommentId: Int,
  private val avatars: List<String>
) : OsnovaListItem {
  private class ViewHolder(val binding: ListitemCommentsMoreBinding) : BaseViewHolder(binding.root)

  interface Listener {
    fun onMoreClick(parentCommentId: Int)
  }

  /**
   * This is set from outside the class; while it is null, tapping the row does nothing.
   */
  var listener: Listener? = null

  override fun getItemType(): Int
    = 16

  override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return ViewHolder(ListitemCommentsMoreBinding.inflate(inflater, parent, false))
  }

  override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val context = holder.itemView.context
    holder as ViewHolder
    // Holders are recycled, so the previous item's images are cleared before new ones are added,
    // and avatars never build up across binds.
    holder.binding.avatars.removeAllViews()
    // At most three avatars are drawn. A list of five gives three images at indexes 0 to 2, and an
    // empty list leaves the row empty.
    repeat(min(avatars.size, 3)) {
      if (it < 3) {
        val image = AppCompatImageView(context)
        image.layoutParams = LinearLayoutCompat.LayoutParams(24.dpToPx(context), 24.dpToPx(context)).apply {
          marginStart = 2.dpToPx(context)
        }

        holder.binding.avatars.addView(image, it)
        // Picasso rejects an empty path, so an empty avatar string is replaced by a non-empty
        // address first. A failed load then shows the circle placeholder.
        Picasso.get().load(avatars[it].ifEmpty { "http://null" })
          .resize(24.dpToPx(context), 24.dpToPx(context))
          .centerCrop()
          .transform(CircleTransformation(ContextCompat.getColor(context, R.color.osnova_theme_skins_Stroke), 1.dpToPx(context)))
          .placeholder(R.drawable.osnova_common_circle_placeholder)
          .error(R.drawable.osnova_common_circle_placeholder)
          .into(image)
      }
    }

    holder.itemView.setOnClickListener {
      listener?.onMoreClick(parentCommentId)
    }

    // A long press runs the same click handler and returns performClick's result as the consumed
    // flag.
    holder.itemView.setOnLongClickListener {
      holder.itemView.performClick()
    }
  }

  override val isSelectable: Boolean
    get() = false

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommentsMoreListItem) return false

    if (parentCommentId != other.parentCommentId) return false
    if (avatars != other.avatars) return false

    return true
  }

  override fun hashCode(): Int {
    var result = parentCommentId
    result = 31 * result + avatars.hashCode()
    return result
  }

  override fun toString(): String {
    return "CommentsMoreListItem(parentCommentId=$parentCommentId, avatars=$avatars)"
  }
}
