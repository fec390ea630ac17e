/*
 * Displays one vacancy in a feed banner with its title, company name, city, salary and company
 * logo. The name, salary and logo views are hidden when their values are empty. bindViewHolder
 * fills the holder and adds a click handler that reports the vacancy to the listener. It also adds
 * a touch handler that tints the title while the row is pressed. The touch handler and the holder
 * share two Runnable instances that are posted to and removed from the item view, so press
 * feedback relies on the holder keeping those same objects.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemFeedBannerVacancyItemBinding
import ru.galnelio.osnova.db.entities.DBVacancy
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class VacanciesItemListItem(
    val vacancy: DBVacancy
): OsnovaListItem {
    interface Listener {
        fun onItemSelected(value: Any?)
    }

    override fun getItemType() = 90

    override val isSelectable get() = true

    /**
     * Uses the vacancy id as the row id.
     */
    override fun getItemId(): Long {
        return vacancy.id
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListitemFeedBannerVacancyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        with(holder as ViewHolder) {
            binding.vacancyName.text = vacancy.title
            binding.companyName.text = vacancy.company?.name

            binding.companyName.visibility = if (vacancy.company?.name.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Prefers cityName; city is used only when cityName is null.
            binding.city.text = vacancy.cityName ?: vacancy.city
            binding.price.text = vacancy.salaryText ?: vacancy.salary

            // Hidden only when both salary fields are null or empty. The text above takes
            // salaryText whenever it is non-null.
            binding.price.visibility = if (vacancy.salaryText.isNullOrEmpty() && vacancy.salary.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Loads the logo scaled to a 30dp square and center-cropped, and shows the placeholder
            // while loading and on failure. When there is no logo, the next step hides the view.
            Picasso.get()
                .load(if (vacancy.company?.logo.isNullOrEmpty()) "http://null" else vacancy.company!!.logo)
                .resize(30.dpToPx(context), 30.dpToPx(context))
                .centerCrop()
                .placeholder(R.drawable.osnova_common_rectangle_placeholder)
                .error(R.drawable.osnova_common_rectangle_placeholder)
                .into(binding.icon)

            binding.icon.visibility = if (vacancy.company?.logo.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.container.setOnClickListener { view -> handleClick(this@VacanciesItemListItem, view) }
            // handleTouch returns false, so the click listener still receives the tap.
            binding.container.setOnTouchListener { view, motionEvent -> handleTouch(holder, view, motionEvent) }
        }
    }

    var listener: Listener? = null

    private class ViewHolder(val binding: ListitemFeedBannerVacancyItemBinding)
        : BaseViewHolder(binding.root) {
        /**
         * Kept as fields so that removeCallbacks can cancel exactly the instance that was posted.
         */
        val selectVacancy: Runnable = Runnable {
            binding.vacancyName.setTextColor(ContextCompat.getColor(context, R.color.osnova_theme_skins_WidgetVacanciesTitle))
        }

        val unSelectVacancy: Runnable = Runnable {
            binding.vacancyName.setTextColor(ContextCompat.getColor(context, R.color.osnova_theme_skins_TextPrimaryDefault))
        }
    }

    companion object {
        /**
         * Chooses what to report in order: a non-empty url as a String, else entryId, else the
         * vacancy id. For an empty url and entryId 5, the listener receives 5. The parameter is
         * Any?, so the listener must check the type.
         */
        private fun handleClick(item: VacanciesItemListItem, view: View) {
            val vacancyUrl = item.vacancy.url
            val vacancyId = item.vacancy.entryId

            when {
                !vacancyUrl.isNullOrEmpty() -> {
                    item.listener?.onItemSelected(
                        vacancyUrl.toString()
                    )
                }
                vacancyId != null -> {
                    item.listener?.onItemSelected(vacancyId)
                }
                else -> {
                    item.listener?.onItemSelected(item.vacancy.id)
                }
            }
        }

        // Highlights the title after a short press delay and restores it on release or cancel
        private fun handleTouch(holder: RecyclerView.ViewHolder, view: View, motionEvent: MotionEvent): Boolean {
            @Suppress("CascadeIf")
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                val vacancyHolder = holder as ViewHolder
                holder.itemView.apply {
                    removeCallbacks(vacancyHolder.unSelectVacancy)
                    postDelayed(vacancyHolder.selectVacancy, 150)
                }
            } else if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                val vacancyHolder = holder as ViewHolder
                holder.itemView.apply {
                    removeCallbacks(vacancyHolder.selectVacancy)
                    // Drops any pending highlight first, then posts the restore instead of running
                    // it directly.
                    post(vacancyHolder.unSelectVacancy)
                }
            }
            return false
        }
    }
}
