/*
 * Shows one vacancy in a RecyclerView row: the company logo, title, summary, company name, a
 * verified badge and a bookmark button. bindViewHolder fills the row from the DBVacancy and wires
 * the two click targets. A bookmark tap goes through onFavoriteClick. For a guest it asks the
 * listener for sign-in; otherwise the inner ViewHolder flips the stored flag, repaints the icon
 * and reports the change. The DBVacancy instance is shared state: the holder writes isFavorite on
 * it, and a later bind reads it back.
 */
package ru.galnelio.osnova.view.listitem

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Job
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemVacancyBinding
import ru.galnelio.osnova.db.entities.DBVacancy
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthListener
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class VacancyListItem(
    private val vacancy: DBVacancy,
    private val listener: VacancyListItem.Listener,
    private val auth: Auth
) : OsnovaListItem {
    /**
     * Callbacks for the host screen; onAuthRequired comes from AuthListener and is called when a
     * guest taps the bookmark.
     */
    interface Listener : AuthListener {
        /**
         * The returned Job is not kept or awaited by this item.
         */
        fun onFavoriteToggle(id: Int, value: Boolean): Job

        fun onCompanyClick(id: Int?)
    }

    private fun onFavoriteClick(holder: RecyclerView.ViewHolder, view: View) {
        // Guests never change the flag; the sign-in request goes to the listener and the icon
        // stays as it is.
        if (auth.isAuthorized()) {
            (holder as ViewHolder).vacancyChangeFavoriteState(vacancy.id, !vacancy.isFavorite)
            // performHapticFeedback does nothing while the view's haptic flag is off, so the flag
            // is switched on first.
            view.isHapticFeedbackEnabled = true
            val feedbackConstant = HapticFeedbackConstants.LONG_PRESS
            view.performHapticFeedback(feedbackConstant)
        } else {
            listener.onAuthRequired()
        }
    }

    private fun onCompanyClick(view: View) {
        listener.onCompanyClick(vacancy.companyId)
    }

    /**
     * Fixed view type, the same for every vacancy row.
     */
    override fun getItemType() = 91

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val binding = ListitemVacancyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val context = holder.itemView.context
        with(holder as ViewHolder) {
            val logo = vacancy.company?.logo
            // A null or empty logo is replaced by a fixed URL string so load always gets a
            // non-empty path; placeholder and error share one drawable, so a missing or failed
            // logo looks like one still loading, cropped to a 20 dp square.
            Picasso.get()
                .load(if (logo.isNullOrEmpty()) "http://null" else logo)
                .resize(
                    20.dpToPx(context),
                    20.dpToPx(context)
                )
                .centerCrop()
                .placeholder(R.drawable.osnova_common_rectangle_placeholder)
                .error(R.drawable.osnova_common_rectangle_placeholder)
                .into(binding.avatarImage)
            binding.titleTextView.text = vacancy.title
            binding.summaryTextView.text = vacancy.summary
            binding.nameTextView.text = vacancy.company?.name
            // A null company or a false flag hides the badge with GONE, so it takes no space in
            // the row.
            binding.verifiedImageView.visibility = if (vacancy.company?.isVerified == true) View.VISIBLE else View.GONE
            // Bookmarked rows get the filled icon in the primary button color, others the outline
            // icon in the secondary text color; vacancyChangeFavoriteState repeats this choice
            // after a tap.
            val itemFavoriteColor = if (vacancy.isFavorite) R.color.osnova_theme_skins_ButtonPrimaryDefault else R.color.osnova_theme_skins_TextSecondaryDefault
            val itemFavoriteDrawable = if (vacancy.isFavorite) R.drawable.osnova_theme_ic_entry_feed_bookmark_filled else R.drawable.osnova_theme_ic_entry_feed_bookmark
            binding.faveIcon.setImageDrawable(DrawableHelper.getTintedDrawable(context, itemFavoriteDrawable, itemFavoriteColor))

            // Listeners are set again on each bind so a recycled holder calls back into the item
            // now bound to it.
            binding.faveButton.setOnClickListener { onFavoriteClick(holder, it) }
            // The whole row opens the company, passing companyId even when it is null.
            binding.container.setOnClickListener { onCompanyClick(it) }
        }
    }

    /**
     * Stable id taken from the vacancy id, so id 42 gives 42L.
     */
    override fun getItemId(): Long {
        return vacancy.id.toLong()
    }

    /**
     * Inner so it can write the outer vacancy and reach the listener.
     */
    private inner class ViewHolder(val binding: ListitemVacancyBinding) : BaseViewHolder(binding.root) {
        fun vacancyChangeFavoriteState(vacancyId: Int, value: Boolean) {
            // The shared DBVacancy is written before the listener is told, so the next bind
            // already shows the new state.
            vacancy.isFavorite = value
            val itemFavoriteColor = if (vacancy.isFavorite) R.color.osnova_theme_skins_ButtonPrimaryDefault else R.color.osnova_theme_skins_TextSecondaryDefault
            val itemFavoriteDrawable = if (vacancy.isFavorite) R.drawable.osnova_theme_ic_entry_feed_bookmark_filled else R.drawable.osnova_theme_ic_entry_feed_bookmark
            binding.faveIcon.setImageDrawable(DrawableHelper.getTintedDrawable(context, itemFavoriteDrawable, itemFavoriteColor))
            listener.onFavoriteToggle(vacancyId, value)
        }
    }

    /**
     * Items match only when their vacancies are equal; the exact class check keeps subclasses
     * apart.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as VacancyListItem

        if (vacancy != other.vacancy) return false

        return true
    }

    override fun hashCode(): Int {
        return vacancy.hashCode()
    }
}
