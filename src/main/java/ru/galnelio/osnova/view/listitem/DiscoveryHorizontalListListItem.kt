/*
 * Puts a horizontally scrolling, snapping list of child items inside one row of an outer list.
 * Each ViewHolder owns its own adapter, snap helper and layout manager, all set up once in init
 * with the padding and height given at creation; bindViewHolder then only submits the child items.
 * When the snap position changes, playable children away from it are stopped and the snapped one
 * is started after a delay.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.postDelayed
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects
import ru.galnelio.osnova.adapter.AppItemDecorationHorizontal
import ru.galnelio.osnova.adapter.OsnovaHorizontalScrollListItem
import ru.galnelio.osnova.adapter.OsnovaListAdapter
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemDiscoverySectionBinding
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager
import ru.galnelio.osnova.view.widget.recyclerview.OnSnapPositionChangeListener
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaSnapHelper
import ru.galnelio.osnova.view.widget.recyclerview.SnapOnScrollListener
import ru.galnelio.osnova.view.widget.recyclerview.addSnapScrollListener

class DiscoveryHorizontalListListItem(
  private val sectionId: Long,
  private val items: List<OsnovaListItem>,
  private val paddingHorizontal: Int = 16,
  private val heightDp: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : OsnovaListItem, OsnovaHorizontalScrollListItem {
  inner class ViewHolder(
    binding: ListitemDiscoverySectionBinding,
    paddingHorizontal: Int,
    heightDp: Int,
  ) : BaseViewHolder(binding.root) {
    /**
     * These are first touched in init, so every holder creates its own adapter and snap helper
     * exactly once.
     */
    private val adapter by lazy { OsnovaListAdapter() }
    private val snapHelper by lazy { OsnovaSnapHelper() }

    /**
     * This is public so the outer item can read and restore the scroll position through it.
     */
    val layoutManager: LinearLayoutManager by lazy { CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }

    private val snapPositionChangeListener = object : OnSnapPositionChangeListener {
      override fun onSnapPositionChange(position: Int) {
        // Every index except the snapped one is visited; the safe cast skips children that are not
        // a PlayableViewHolder.
        adapter.currentItems.forEachIndexed { index, _ ->
          if (index == position) return@forEachIndexed

          val holder = binding.sectionList.b0(index) as? PlayableViewHolder
          holder?.stopPlayback()
        }

        // Start is posted 100 ms later instead of running at once, after the stop calls above. The
        // safe cast again skips a snapped child that is not playable.
        binding.root.postDelayed(100L) {
          (binding.sectionList.b0(position) as? PlayableViewHolder)?.startPlayback()
        }
      }
    }

    init {
      val padding = paddingHorizontal.dpToPx(context)
      binding.root.setPadding(padding, binding.root.paddingTop, padding, binding.root.paddingBottom)
      snapHelper.attachToRecyclerView(binding.sectionList)
      // Positive heights are in dp and are converted to pixels. Zero or negative values, such as
      // the default WRAP_CONTENT, pass through unchanged as layout constants, so 200 becomes
      // 200.dpToPx(context).
      binding.sectionList.layoutParams.height = if (heightDp > 0) heightDp.dpToPx(context) else heightDp
      binding.sectionList.itemAnimator = null
      binding.sectionList.layoutManager = layoutManager
      binding.sectionList.setHasFixedSize(true)
      binding.sectionList.addItemDecoration(AppItemDecorationHorizontal(context))
      binding.sectionList.adapter = adapter
      binding.sectionList.addSnapScrollListener(
        snapHelper,
        SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
        snapPositionChangeListener
      )
    }

    fun setItems(items: List<OsnovaListItem>) {
      // keepOldItems is false only on the first fill of this holder's adapter; every later bind
      // passes true.
      val keepOldItems = adapter.currentItems.isNotEmpty()
      adapter.submitItems(items, keepOldItems)
    }
  }

  companion object {}

  override fun getItemType(): Int
    = 24

  override fun getItemId(): Long
    = sectionId

  /**
   * The key is built from section, padding and height only, so two items that differ just in their
   * children get the same key.
   */
  override val itemKey: Int
    get() = Objects.hash(sectionId, paddingHorizontal, heightDp)

  override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = ListitemDiscoverySectionBinding.inflate(inflater, parent, false)
    return ViewHolder(binding, paddingHorizontal, heightDp)
  }

  override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder as ViewHolder
    holder.setItems(items)
  }

  override fun getPosition(holder: RecyclerView.ViewHolder): Int {
    // A holder of any other class gives position 0.
    return (holder as? ViewHolder)?.layoutManager?.f2() ?: 0
  }

  /**
   * An offset of 0 lines the chosen child up with the list's start edge; holders of other classes
   * are ignored.
   */
  override fun scrollToPosition(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as? ViewHolder)?.layoutManager?.scrollToPositionWithOffset(position, 0)
  }

  /**
   * Unlike itemKey, equality also compares the child list, so new children make the item unequal
   * while its key stays the same.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DiscoveryHorizontalListListItem) return false

    if (sectionId != other.sectionId) return false
    if (items != other.items) return false
    if (paddingHorizontal != other.paddingHorizontal) return false
    if (heightDp != other.heightDp) return false

    return true
  }

  override fun hashCode(): Int {
    var result = sectionId.hashCode()
    result = 31 * result + items.hashCode()
    result = 31 * result + paddingHorizontal
    result = 31 * result + heightDp
    return result
  }

  override fun toString(): String {
    return "DiscoveryHorizontalListListItem(sectionId=$sectionId, items=$items, paddingHorizontal=$paddingHorizontal, heightDP=$heightDp)"
  }
}
