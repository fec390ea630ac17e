/*
 * Draws an onboarding banner row in a RecyclerView with a settings button, an optional hide button
 * and a settings icon that spins, pauses and spins again. bindViewHolder sends the clicks to the
 * listener. activate starts the spin, and each finished run queues the next one on the holder's
 * main-thread Handler. onDetached empties that same Handler's queue and clears the icon's
 * animation, so calls should pair as activate then onDetached for each holder.
 */
package ru.galnelio.osnova.view.listitem

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemBannerOnboardingBinding
import ru.galnelio.osnova.ktx.CustomAnimationListener
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class BannerOnboardingListItem(
    private val isButtonHideEnabled: Boolean = true
) : OsnovaListItem {
    override fun getItemType() = 6

    /**
     * Declared in the class body, so it is left out of the data class equals, hashCode and copy;
     * while it is null, clicks do nothing.
     */
    var listener: Listener? = null

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ListitemBannerOnboardingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws ClassCastException if given a holder not made by this item's createViewHolder.
        holder as ViewHolder
        holder.binding.buttonHideBlock.isVisible = isButtonHideEnabled
        holder.binding.settingsButton.setOnClickListener {
            listener?.onActionClicked()
        }
        holder.binding.buttonHideBlock.setOnClickListener {
            listener?.onHideClicked()
        }
    }

    override fun activate(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val handler = holder.restartHandler
            // Cancels a restart still queued from an earlier activation; otherwise the old
            // animation would be restarted on the icon alongside the new one.
            handler.removeCallbacksAndMessages(null)

            val rotateAnim = AnimationUtils.loadAnimation(
                holder.itemView.context,
                R.anim.osnova_theme_rotate
            ).also {
                // A linear interpolator keeps the rotation speed constant instead of easing in and
                // out.
                it.interpolator = LinearInterpolator()
                it.setAnimationListener(object : CustomAnimationListener {
                    // Restart the rotation after a 5 second pause
                    override fun onAnimationEnd(animation: Animation?) {
                        // Each cycle is posted with a 5000 ms delay, which keeps the main thread
                        // free, then reruns the same Animation instance.
                        handler.postDelayed({
                            holder.binding.settingsIcon.startAnimation(animation)
                        }, 5000L)
                    }
                })
            }
            // The first run starts at once; only later runs wait for the delay.
            holder.binding.settingsIcon.startAnimation(rotateAnim)
        }
    }

    override fun onDetached(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Dropping the queued restarts stops the loop; without this, a pending post would
            // restart the icon after the row has left the screen.
            holder.restartHandler.removeCallbacksAndMessages(null)
            holder.binding.settingsIcon.animation = null
        }
    }

    interface Listener {
        fun onActionClicked()
        fun onHideClicked()
    }

    inner class ViewHolder(val binding: ListitemBannerOnboardingBinding) : BaseViewHolder(binding.root) {
        /**
         * Posts to the main looper, so a restart touches the view on the UI thread; activate and
         * onDetached both reach this queue through the holder.
         */
        val restartHandler = Handler(Looper.getMainLooper())
    }
}
