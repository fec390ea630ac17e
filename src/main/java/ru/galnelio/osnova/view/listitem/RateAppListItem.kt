/*
 * Shows a rate-the-app banner row whose texts follow a three-state flow held in isLiked: 0
 * neutral, 1 liked, -1 disliked. From neutral, the yes button moves to liked and the no button to
 * disliked, swapping texts with an animated layout change. From liked or disliked, either button
 * finishes the banner by writing flags to sharedPreferenceStorage and calling listener.onClosed,
 * and yes also sends an email or opens the store. bindViewHolder wires all three buttons and
 * restores the texts of the current state without animation, so a rebound row shows the state
 * reached earlier.
 */
package ru.galnelio.osnova.view.listitem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import ru.galnelio.dtf.R
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemRateAppBinding
import ru.galnelio.osnova.ktx.openStore
import ru.galnelio.osnova.ktx.sendEmail
import ru.galnelio.osnova.preferences.SharedPreferenceStorage
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

/**
 * isLiked is changed by the clicks and is compared in equals and hashCode, so two items in
 * different states are unequal.
 */
class RateAppListItem(
  private val configuration: OsnovaConfiguration,
  private var isLiked: Int = 0,
  private val sharedPreferenceStorage: SharedPreferenceStorage
): OsnovaListItem {
  private class ViewHolder(val binding: ListitemRateAppBinding):
    BaseViewHolder(binding.root) {
    /**
     * The three dialog setters differ only in the string resources; each sets all four texts first
     * and animates only when asked.
     */
    fun setDislikedDialog(animate: Boolean) {
      binding.title.setText(R.string.banner_subscribe_disliked_title)
      binding.description.setText(R.string.banner_subscribe_disliked_text)
      binding.buttonYes.setText(R.string.banner_subscribe_disliked_yes)
      binding.buttonNo.setText(R.string.banner_subscribe_disliked_no)

      if (animate) {
        animateLayout()
      }
    }

    fun setLikedDialog(animate: Boolean) {
      binding.title.setText(R.string.banner_subscribe_liked_title)
      binding.description.setText(R.string.banner_subscribe_liked_text)
      binding.buttonYes.setText(R.string.banner_subscribe_liked_yes)
      binding.buttonNo.setText(R.string.banner_subscribe_liked_no)

      if (animate) {
        animateLayout()
      }
    }

    fun setNeutralDialog(animate: Boolean) {
      binding.title.setText(R.string.banner_subscribe_neutral_title)
      binding.description.setText(R.string.banner_subscribe_neutral_text)
      binding.buttonYes.setText(R.string.banner_subscribe_neutral_yes)
      binding.buttonNo.setText(R.string.banner_subscribe_neutral_no)

      if (animate) {
        animateLayout()
      }
    }

    /**
     * The constraint set is cloned from the root and applied back unchanged; the delayed
     * transition then starts before the next layout pass, so ChangeBounds animates views over 200
     * ms from their old bounds to those the new texts need.
     */
    private fun animateLayout() {
      val set = ConstraintSet()
      set.clone(binding.root)
      set.applyTo(binding.root)

      ChangeBounds().apply {
        duration = 200
        interpolator = LinearOutSlowInInterpolator()
      }.apply {
        TransitionManager.beginDelayedTransition(binding.root, this)
      }
    }
  }

  var listener: Listener? = null
  /**
   * buttonClose is wired here and only calls onRate; isLiked and the stored flags are left as they
   * are.
   */
  private fun onPrimaryClick(item: RateAppListItem, @Suppress("UNUSED_PARAMETER") v: View) {
    item.listener?.onRate()
  }

  private fun onConfirmClick(
    item: RateAppListItem,
    context: Context,
    holder: RecyclerView.ViewHolder,
    @Suppress("UNUSED_PARAMETER") v: View
  ) {
    // Example: starting at 0, a first yes sets 1 and shows the liked texts, a second yes opens the
    // store; a value outside -1, 0 and 1 matches no branch and the click does nothing.
    when (item.isLiked) {
      -1 -> {
        item.listener?.onTrack("rate_app_banner_send_email_clicked")
        // Both finishing branches write the same two preference values before notifying the
        // listener; here the email is sent before onClosed, while the liked branch calls onClosed
        // before openStore.
        item.sharedPreferenceStorage.rateAppBannerIsFinished = true
        item.sharedPreferenceStorage.rateAppVersionCode = 457
        sendEmail(context, item.configuration)
        item.listener?.onClosed()
      }
      0 -> {
        // The cast relies on bindViewHolder passing the holder it just bound, which is always this
        // item's ViewHolder.
        item.isLiked = 1
        (holder as ViewHolder).setLikedDialog(true)
      }
      1 -> {
        item.listener?.onTrack("rate_app_banner_open_store_clicked")
        item.sharedPreferenceStorage.rateAppBannerIsFinished = true
        item.sharedPreferenceStorage.rateAppVersionCode = 457
        item.listener?.onClosed()
        openStore(context)
      }
    }
  }

  private fun onDismissClick(
    item: RateAppListItem,
    holder: RecyclerView.ViewHolder,
    @Suppress("UNUSED_PARAMETER") v: View
  ) {
    // Example: starting at 0, no sets -1 and shows the disliked texts; a second no from -1, or a
    // no from 1, finishes the banner without opening anything.
    when (item.isLiked) {
      -1, 1 -> {
        item.sharedPreferenceStorage.rateAppBannerIsFinished = true
        item.sharedPreferenceStorage.rateAppVersionCode = 457
        item.listener?.onClosed()
      }
      0 -> {
        item.isLiked = -1
        (holder as ViewHolder).setDislikedDialog(true)
      }
    }
  }

  override fun getItemType() = 78
  override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = ListitemRateAppBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )

    return ViewHolder(binding)
  }

  /**
   * Click lambdas are set again on every bind and capture this item, so a recycled holder acts on
   * whichever item bound it last.
   */
  override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val context = holder.itemView.context
    with(holder as ViewHolder) {
      binding.buttonClose.setOnClickListener { onPrimaryClick(this@RateAppListItem, it) }
      binding.buttonYes.setOnClickListener { onConfirmClick(this@RateAppListItem, context, holder, it) }
      binding.buttonNo.setOnClickListener { onDismissClick(this@RateAppListItem, holder, it) }

      // Binding never animates; only user clicks do, and a value outside -1, 0 and 1 leaves the
      // texts unchanged.
      when (isLiked) {
        -1 -> setDislikedDialog(false)
        1 -> setLikedDialog(false)
        0 -> setNeutralDialog(false)
      }
    }

    // Sent on every bind, so each rebinding of the row reports another shown event.
    listener?.onTrack("rate_app_banner_shown")
  }

  /**
   * Compares the three constructor properties only; listener is left out, so items differing only
   * in listener are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RateAppListItem) return false

    if (configuration != other.configuration) return false
    if (isLiked != other.isLiked) return false
    if (sharedPreferenceStorage != other.sharedPreferenceStorage) return false

    return true
  }

  override fun hashCode(): Int {
    var result = configuration.hashCode()
    // Same fields as equals, combined with the usual multiplier of 31.
    result = 31 * result + isLiked
    result = 31 * result + sharedPreferenceStorage.hashCode()
    return result
  }

  override fun toString(): String {
    return "RateAppListItem(configuration=$configuration, isLiked=$isLiked, sharedPreferenceStorage=$sharedPreferenceStorage)"
  }

  /**
   * Callbacks for the host: onRate from the close button, onClosed when the flow finishes, onTrack
   * with event names.
   */
  interface Listener {
    fun onRate()
    fun onClosed()
    fun onTrack(name: String)
  }
}
