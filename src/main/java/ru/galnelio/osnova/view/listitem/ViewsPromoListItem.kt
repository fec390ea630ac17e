/*
 * Renders one promo banner from advertising data in a recycler list and sends its clicks and
 * impressions to a listener. A Booster is first flattened into the nullable Data record by
 * fromBooster. The mode string picks the inflated layout, the item key, the content background and
 * which view is clickable. bindViewHolder fills only the views that the chosen layout contains.
 * Clicks, link taps and view tracking go through the mutable listener, so every callback does
 * nothing until a listener is set.
 */
package ru.galnelio.osnova.view.listitem

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso

import java.util.Locale

import kotlinx.coroutines.Job

import ru.galnelio.dtf.R
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.ktx.dpToPxFloat
import ru.galnelio.osnova.ktx.getColorDrawable
import ru.galnelio.osnova.ktx.setStartDrawable
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.sdk.model.Booster
import ru.galnelio.osnova.util.getDrawableCompat
import ru.galnelio.osnova.util.helper.DateHelper
import ru.galnelio.osnova.util.picasso.RoundedTransformation
import ru.galnelio.osnova.view.widget.OsnovaTextView
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

/**
 * List item for one promo; configuration supplies the host URL and site code, and place is passed
 * unchanged to the click and tracking callbacks.
 */
data class ViewsPromoListItem(
    private val configuration: OsnovaConfiguration,
    private val data: Data,
    private val place: String
) : OsnovaListItem {
    /**
     * Callbacks for every user action and impression this item reports; all calls go through the
     * nullable listener field.
     */
    interface Listener {
        fun openBusinessPromo(url: String)
        fun onMarkdownLinkClick(url: String?, type: OsnovaTextView.LinkType)
        fun onDisableAd()
        fun onBoosterClick(
            link: String,
            siteCode: String,
            id: Long,
            place: String,
            hash: String,
            uid: String
        )

        fun trackView(
            id: Long,
            place: String,
            uid: String
        ): Job
    }

    /**
     * Flat, fully nullable copy of a Booster used for binding; only id is required, so a banner
     * with missing contents still binds with empty views.
     */
    data class Data(
        val id: Long,
        val mode: String?,
        val version: Int?,
        val hash: String?,
        val uid: String?,
        val location: String?,
        val price: String?,
        val priceNumber: Int?,
        val date: String?,
        val timestamp: Long?,
        val city: String?,
        val salary: String?,
        val company: Subsite?,
        val subsite: Subsite?,
        val link: String?,
        val image: Image?,
        val title: String?,
        val buttonTextValuePosition: Int?,
        val description: String?
    ) {
        data class Subsite(
            val name: String?,
            val avatar: Image?,
            val isVerified: Boolean?
        ) {
            companion object {
                /**
                 * Returns null for a null subsite and null avatar for a subsite without avatar
                 * data, instead of an object full of nulls.
                 */
                fun fromBoosterSubsite(subsite: Booster.Subsite?) = subsite?.let {
                    Subsite(
                        name = subsite.name,
                        avatar = subsite.avatar?.data?.let { Image(it.uuid, it.color, it.width, it.height) },
                        isVerified = subsite.isVerified
                    )
                }
            }
        }

        data class Image(
            val uuid: String?,
            val color: String?,
            val width: Int?,
            val height: Int?
        ) {
            companion object
        }

        companion object {
            /**
             * Copies fields from booster.ad.contents.data; if contents or data are absent, every
             * copied field is null except id, hash and uid, which come from the ad and the booster
             * themselves.
             */
            fun fromBooster(booster: Booster): Data {
                val data = booster.ad.contents?.data
                val image = data?.image?.data
                return Data(
                    id = booster.ad.id,
                    mode = booster.ad.contents?.mode,
                    hash = booster.ad.hash,
                    uid = booster.uid,
                    version = booster.ad.contents?.version,
                    location = data?.location,
                    price = data?.price,
                    priceNumber = data?.priceNumber,
                    date = data?.date?.string,
                    timestamp = data?.date?.timestamp,
                    city = data?.city,
                    salary = data?.salary,
                    company = Subsite.fromBoosterSubsite(data?.company),
                    subsite = Subsite.fromBoosterSubsite(data?.subsite),
                    link = data?.link,
                    image = image?.let {
                        Image(
                            uuid = image.uuid,
                            color = image.color,
                            width = image.width,
                            height = image.height
                        )
                    },
                    title = data?.title,
                    description = data?.description,
                    buttonTextValuePosition = data?.buttonTextValuePosition,
                )
            }
        }
    }

    /**
     * Set after construction; while null, clicks, link taps and tracking are silently dropped.
     */
    var listener: Listener? = null

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Modes other than entry, event and vacancy, including null and externalLink, use the link
        // layout.
        val layout = when (data.mode) {
            "entry" -> R.layout.listitem_banner_booster_entry
            "event" -> R.layout.listitem_banner_booster_event
            "vacancy" -> R.layout.listitem_banner_booster_vacancy
            else -> R.layout.listitem_banner_booster_link
        }
        val view = inflater.inflate(layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemId(): Long {
        return data.id
    }

    /**
     * Returns the mode's hash so items of different modes get different keys; a null mode gives 0.
     */
    override val itemKey: Int get() {
        return data.mode.hashCode()
    }

    @Suppress("DEPRECATION")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val context = holder.itemView.context

        // Every lookup here is null-safe because each layout holds only some of these view ids.
        holder.itemView.findViewById<View?>(R.id.postAdCard)?.apply {
            setOnClickListener(this@ViewsPromoListItem::onPromoClick)
        }
        holder.itemView.findViewById<View?>(R.id.disableAd)?.apply {
            setOnClickListener(this@ViewsPromoListItem::onDisableAdClick)
        }
        holder.itemView.findViewById<MaterialTextView?>(R.id.subsiteName)?.apply {
            text = data.subsite?.name
        }
        holder.itemView.findViewById<View?>(R.id.subsiteVerifiedIcon)?.apply {
            visibility = if (data.subsite?.isVerified == true) View.VISIBLE else View.GONE
        }
        holder.itemView.findViewById<AppCompatImageView?>(R.id.subsiteAvatar)?.apply {
            // The avatar is requested at width 310 but shown at 18 dp; a missing uuid leaves an
            // empty URL.
            val avatarUrl = LeonardoOsnova.getResizedImageUrl(data.subsite?.avatar?.uuid, width = 310).orEmpty()
            // Empty URLs are replaced with a fixed non-empty one because Picasso rejects an empty
            // path; a failed load then shows the error placeholder.
            Picasso.get()
                .load(avatarUrl.ifEmpty { "http://null" })
                .resize(18.dpToPx(context), 18.dpToPx(context))
                .centerCrop()
                .placeholder(getDrawableCompat(context, R.drawable.osnova_common_rectangle_placeholder))
                .error(getDrawableCompat(context, R.drawable.osnova_common_rectangle_placeholder))
                .into(this)
        }
        val title = data.title
        // The title view is cleared when the title is null or empty.
        if (!title.isNullOrEmpty()) {
            holder.itemView.findViewById<OsnovaTextView?>(R.id.title)?.apply {
                // The HTML flag overload exists only from API 24, so older devices use the
                // deprecated single-argument form, which the annotation above suppresses.
                val html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(title)
                }
                setMarkdown(
                    text = html,
                    showMarkdownLinks = true
                )

                markdownDelegateClickListener = object : OsnovaTextView.MarkdownDelegateClickListener {
                    override fun onLinkClick(url: String?, type: OsnovaTextView.LinkType) {
                        listener?.onMarkdownLinkClick(url, type)
                    }
                }
            }
        } else {
            // setMarkdown leaves the text as it was when given null.
            holder.itemView.findViewById<OsnovaTextView?>(R.id.title)?.text = null
        }
        // Unlike the title, a null description is passed on to setMarkdown, and the view is hidden
        // with GONE when the description is null or empty.
        holder.itemView.findViewById<OsnovaTextView?>(R.id.summaryTextView)?.apply {
            val description = data.description
            val summaryText = description?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return@let Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    return@let Html.fromHtml(description)
                }
            }
            setMarkdown(
                text = summaryText,
                showMarkdownLinks = false,
            )

            markdownDelegateClickListener = object : OsnovaTextView.MarkdownDelegateClickListener {
                override fun onLinkClick(url: String?, type: OsnovaTextView.LinkType) {
                    listener?.onMarkdownLinkClick(url, type)
                }
            }

            visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        holder.itemView.findViewById<AppCompatImageView?>(R.id.iconImage)?.apply {
            // The banner image is preferred; without one, the company avatar is used.
            val image = data.image ?: data.company?.avatar
            val url = LeonardoOsnova.getImageUrl(
                uuid = image?.uuid,
                width = image?.width,
                height = image?.height,
                rounded = true,
            ).orEmpty()

            Picasso.get()
                .load(url.ifEmpty { "http://null" })
                .resize(54.dpToPx(context), 54.dpToPx(context))
                .centerCrop()
                .transform(RoundedTransformation(
                    cornerRadius = 8f.dpToPxFloat(context)
                ))
                .placeholder(R.drawable.osnova_common_rectangle_placeholder)
                .error(R.drawable.osnova_common_rectangle_placeholder)
                .into(this)
        }
        holder.itemView.findViewById<TextView?>(R.id.headerTitle)?.apply {
            // The company name is formatted into the vacancy header string and may be null.
            text = context.getString(R.string.vacancy_in, data.company?.name)
        }
        holder.itemView.findViewById<TextView?>(R.id.city)?.apply {
            text = data.city
        }
        holder.itemView.findViewById<TextView?>(R.id.salary)?.apply {
            text = data.salary
        }
        // A timestamp gives relative future-time text from DateHelper; without one the raw date
        // string is shown.
        val dateString = data.timestamp?.let { DateHelper(context).getFutureTimeText(it) } ?: data.date
        // A null timestamp is passed as 0, so the future-time styling depends only on how
        // DateHelper treats 0.
        val isTimeFuture = DateHelper(context).isFutureTime(data.timestamp ?: 0)
        holder.itemView.findViewById<TextView?>(R.id.date)?.apply {
            text = dateString
        }
        // Colour and icon are set on every bind, not only when the time is in the future, so a
        // recycled view does not keep the timer look from an earlier item.
        holder.itemView.findViewById<TextView?>(R.id.date)?.apply {
            val colorId = if (isTimeFuture) R.color.osnova_theme_skins_BannerPromoEventTextCreate
                else R.color.osnova_theme_skins_TextPrimaryDefault
            setTextColor(ContextCompat.getColor(context, colorId))
        }
        holder.itemView.findViewById<TextView?>(R.id.date)?.apply {
            val drawable = if (isTimeFuture) AppCompatResources.getDrawable(context, R.drawable.osnova_theme_ic_timer_16) else null
            setStartDrawable(drawable)
        }
        holder.itemView.findViewById<TextView?>(R.id.location)?.apply {
            text = data.location
        }
        holder.itemView.findViewById<TextView?>(R.id.price)?.apply {
            // Elvis binds tighter than ==, so null and 0 both give the free label.
            val priceText = if (data.priceNumber ?: 0 == 0) {
                context.getString(R.string.price_free)
            } else {
                // Digits are grouped with the Russian locale's separator and the ruble label
                // follows; for example 15000 becomes 15 000 followed by the ruble string.
                String.format(Locale("ru", "RU"), "%,d", data.priceNumber) + " " + context.getString(R.string.ruble)
            }
            text = priceText
        }
        holder.setButtonText(data.buttonTextValuePosition)
        holder.updateContentContainerBackground(data.mode)

        // Only entry, event and vacancy make the content area clickable; other modes set null,
        // which clears any listener left from an earlier bind.
        val contentClickListener = when (data.mode) {
            "entry", "event", "vacancy" -> View.OnClickListener(this::onContentClick)
            else -> null
        }
        // Only externalLink gets a button handler; other modes clear it.
        val buttonClickListener = when (data.mode) {
            "externalLink" -> View.OnClickListener(this::onExternalLinkClick)
            else -> null
        }
        holder.itemView.findViewById<View?>(R.id.contentContainer)?.apply {
            setOnClickListener(contentClickListener)
        }
        holder.itemView.findViewById<View?>(R.id.button)?.apply {
            setOnClickListener(buttonClickListener)
        }
    }

    /**
     * Reports an impression on each attach, so one item can be tracked several times as it scrolls
     * in and out; the returned Job is not kept.
     */
    override fun onAttached(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ViewHolder) return
        listener?.trackView(data.id, place, data.uid.orEmpty())
    }

    /**
     * Fixed view type shared by every promo item whatever its mode.
     */
    override fun getItemType(): Int {
        return 92
    }

    private fun onPromoClick(view: View) {
        // Always opens the host's business promo page, whatever the banner links to.
        listener?.openBusinessPromo("${configuration.hostUrl}/business/promo")
    }

    private fun onDisableAdClick(view: View) {
        listener?.onDisableAd()
    }

    private fun onContentClick(view: View) {
        listener?.onBoosterClick(
            link = data.link?.let { if (it.startsWith("http")) it else "http://$it" }.orEmpty(),
            siteCode = configuration.siteCode,
            id = data.id,
            place = place,
            hash = data.hash.orEmpty(),
            uid = data.uid.orEmpty()
        )
    }

    private fun onExternalLinkClick(view: View) {
        // Builds the same booster click as onContentClick; it is reached from the button in
        // externalLink mode.
        listener?.onBoosterClick(
            link = data.link?.let { if (it.startsWith("http")) it else "http://$it" }.orEmpty(),
            siteCode = configuration.siteCode,
            id = data.id,
            place = place,
            hash = data.hash.orEmpty(),
            uid = data.uid.orEmpty()
        )
    }

    /**
     * Inner class, so it is tied to the list item that created it.
     */
    private inner class ViewHolder(containerView: View) : BaseViewHolder(containerView) {
        init {
            // Runs once per created holder, not on each bind.
            ensureRoundCorners()
        }

        private fun ensureRoundCorners() {
            itemView.findViewById<MaterialCardView?>(R.id.postAdCard)?.apply {
                val cornerRadius = when {
                    // API 27 and below get a 12 dp radius, newer devices 28 dp, both converted to
                    // pixels.
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 -> 12f
                    else -> 28f
                }
                this@apply.radius = cornerRadius.dpToPxFloat(this@ViewHolder.context)
            }
        }

        fun setButtonText(valuePosition: Int?) {
            // Button labels come from a string array, and the data supplies an index into it.
            val texts = context.resources.getStringArray(R.array.booster_button_text_values)
            // Missing or out-of-range positions fall back to the last text
            val position = valuePosition?.let {
                // With five texts, 2 stays 2 while 7 or -1 becomes 4, the last index.
                when (it in 0..texts.size - 1) {
                    true -> it
                    else -> texts.size - 1
                }
            } ?: texts.size - 1

            itemView.findViewById<MaterialTextView?>(R.id.buttonText)?.apply {
                text = texts[position]
            }
        }

        fun updateContentContainerBackground(mode: String?) {
            itemView.findViewById<View?>(R.id.contentContainer)?.apply {
                // Entry, event and vacancy get colour drawables from getColorDrawable; any other
                // mode loads the promo colour through AppCompatResources instead.
                val background = when (mode) {
                    "entry" -> getColorDrawable(context, R.color.osnova_theme_skins_BannerPromoBackground)
                    "event" -> getColorDrawable(context, R.color.osnova_theme_skins_BannerPromoEventBackground)
                    "vacancy" -> getColorDrawable(context, R.color.osnova_theme_skins_BannerPromoVacancyBackground)
                    else -> AppCompatResources.getDrawable(context, R.color.osnova_theme_skins_BannerPromoBackground)
                }
                // Applied on each bind, so a recycled container always gets the background of its
                // current mode.
                setBackground(background)
            }
        }
    }
}
