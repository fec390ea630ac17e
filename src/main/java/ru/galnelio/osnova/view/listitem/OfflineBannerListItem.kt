/*
 * Shows an offline banner row in a RecyclerView whose button forwards clicks to an outside
 * listener and whose icon keeps spinning while the row is attached. createViewHolder inflates the
 * binding, bindViewHolder wires the button, onAttached starts a rotation whose end callback
 * schedules the next run, and onDetached clears the icon's animation. The clickListener field is
 * the only shared state.
 */
package ru.galnelio.osnova.view.listitem

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemBannerOfflineBinding
import ru.galnelio.osnova.ktx.CustomAnimationListener
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class OfflineBannerListItem: OsnovaListItem {
  private class ViewHolder(val binding: ListitemBannerOfflineBinding): BaseViewHolder(binding.root)

  var clickListener: View.OnClickListener? = null
  /**
   * The listener is read when the click happens, not when the row is bound, so one assigned or
   * replaced after binding still gets clicks; while it is null the click does nothing.
   */
  private fun dispatchClick(item: OfflineBannerListItem, view: View) {
    item.clickListener?.onClick(view)
  }

  override fun getItemType() = 75
  override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = ListitemBannerOfflineBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )

    return ViewHolder(binding)
  }

  override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as ViewHolder).binding.button.setOnClickListener {
      dispatchClick(this, it)
    }
  }

  override fun onAttached(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is ViewHolder) {
      // Bound to the main looper so the restart posted from the background thread runs on the UI
      // thread, where the view may be touched.
      val handler = Handler(Looper.getMainLooper())
      val animation = AnimationUtils.loadAnimation(
        holder.itemView.context, R.anim.osnova_theme_rotate
      ).apply {
        // A linear interpolator keeps the spin at constant speed and replaces whatever
        // interpolator the loaded resource declares.
        this.interpolator = LinearInterpolator()
        setAnimationListener(object : CustomAnimationListener {
          override fun onAnimationEnd(animation: Animation?) {
            // Restart the rotation after a pause, off the main thread
            Thread {
              Thread.sleep(5000)
              handler.post {
                // Starting the same Animation object again fires onAnimationEnd again, so the
                // cycle repeats: spin, wait 5000 ms, spin.
                holder.binding.buttonIcon.startAnimation(animation)
              }
            }.start()
          }
        })
      }

      holder.binding.buttonIcon.startAnimation(animation)
    }
  }

  override fun onDetached(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is ViewHolder) {
      // Removes the rotation from the icon when the row leaves the list.
      holder.binding.buttonIcon.animation = null
    }
  }
}
