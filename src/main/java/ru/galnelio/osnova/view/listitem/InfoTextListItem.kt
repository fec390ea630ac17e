/*
 * Shows one info row in a RecyclerView with an optional icon, a title and two subtitle lines, all
 * taken from the constructor values of this immutable data class. createViewHolder inflates the
 * row layout. onBind fills it on every bind and takes the icon from a drawable resource, a remote
 * image loaded with Coil, or a built-in icon chosen by itemType. uid and getChangePayloads let the
 * adapter's differ match rows and decide whether content changed; both rest on the data-class
 * equality of the constructor properties.
 */
package ru.galnelio.osnova.view.listitem

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import coil3.load
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations

import com.google.android.material.textview.MaterialTextView

import java.util.Objects

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.coil3.BorderCircleTransformation
import ru.galnelio.core_utils.coil3.ktx.centerCropTransformation
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class InfoTextListItem(
    val itemType: Int,
    val socialType: Int = 0,
    val id: Int,
    private val icon: Drawable? = null,
    @DrawableRes private val iconRes: Int = -1,
    private val iconLink: String? = null,
    val text: String = "Example text",
    @StringRes val textRes: Int = -1,
    val subtitle: String = "Example text subtitle",
    val subSubtitle: String = "Example text subSubtitle",
    @ColorRes val titleColorRes: Int = R.color.primaryThemed,
    @ColorRes val subtitleColorRes: Int = R.color.primaryThemed,
    @ColorRes val subSubtitleColorRes: Int = R.color.textPatenThemed2,
) : ListItem {
    /**
     * Adds nothing to BaseViewHolder, so onBind looks its views up by id.
     */
    class ViewHolder(containerView: View) : BaseViewHolder(containerView)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * attachToRoot is false because RecyclerView adds the row itself; parent is still passed
         * so the layout params are resolved against it.
         */
        val contentView = inflater.inflate(R.layout.listitem_info_text, parent, false)
        return ViewHolder(contentView)
    }

    /**
     * True if a drawable resource is set, the link has text, or itemType is non-zero; only uid
     * reads it.
     */
    private fun hasIcon(): Boolean {
        return iconRes != -1 || !iconLink.isNullOrEmpty() || itemType != 0
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context
        // Every lookup is nullable and used with ?., so a layout lacking one of these ids just
        // skips that part.
        val imageView: AppCompatImageView? = holder.itemView.findViewById(R.id.image)
        val textView: MaterialTextView? = holder.itemView.findViewById(R.id.title)
        val subtitleView: MaterialTextView? = holder.itemView.findViewById(R.id.subtitle)
        val subSubtitleView: MaterialTextView? = holder.itemView.findViewById(R.id.subSubtitle)

        imageView?.let {
            // Branches are tried in order: iconRes beats iconLink, which beats itemType. For
            // example, iconRes -1, iconLink "" and itemType 2 shows the export icon on the rounded
            // background. Each branch sets visibility and background because holders are reused
            // and would otherwise keep the previous row's state.
            when {
                iconRes != -1 -> {
                    it.setImageResource(iconRes)
                    // Removes any tint so the resource shows in its own colours.
                    it.drawable?.setTintList(null)
                    it.background = null
                    it.visibility = View.VISIBLE
                }
                !iconLink.isNullOrEmpty() -> {
                    // Tints the drawable left from an earlier bind transparent so it does not show
                    // before Coil sets the placeholder.
                    it.drawable?.setTint(context.getColor(android.R.color.transparent))
                    it.background = null
                    it.visibility = View.VISIBLE
                    it.load(iconLink) {
                        size(dpToPxSystemInt(36))
                        // Center crop runs first, then the image is cut to a circle with a 1 dp
                        // shadowLightThemed border; the request is sized to 36 dp.
                        transformations(centerCropTransformation(),
                                BorderCircleTransformation { addBorder(context.getColor(R.color.shadowLightThemed), dpToPxSystemInt(1)) })
                        error(R.drawable.placeholder)
                        placeholder(R.drawable.placeholder)
                    }
                }
                itemType == 1 -> {
                    it.setImageDrawable(DrawableHelper.getTintedDrawableRes(R.drawable.icon_mail, context, R.color.primaryThemed))
                    it.background = createBackground(context)
                    it.visibility = View.VISIBLE
                }
                itemType == 2 -> {
                    it.setImageResource(R.drawable.icon_export)
                    it.drawable?.setTint(context.getColor(R.color.primaryThemed))
                    it.background = createBackground(context)
                    it.visibility = View.VISIBLE
                }
                itemType == 3 -> {
                    it.setImageResource(R.drawable.icon_bell)
                    it.drawable?.setTint(context.getColor(R.color.primaryThemed))
                    it.background = createBackground(context)
                    it.visibility = View.VISIBLE
                }
                else -> it.visibility = View.GONE
            }
        }

        // A textRes other than -1 wins over text.
        textView?.text = if (textRes != -1) context.getString(textRes) else text
        subtitleView?.text = subtitle
        // Both subtitles are made visible and recoloured on every bind, so a recycled view does
        // not keep an old state.
        subtitleView?.visibility = View.VISIBLE
        subSubtitleView?.text = subSubtitle
        subSubtitleView?.visibility = View.VISIBLE

        textView?.setTextColor(context.getColor(titleColorRes))
        subtitleView?.setTextColor(context.getColor(subtitleColorRes))
        subSubtitleView?.setTextColor(context.getColor(subSubtitleColorRes))

        // The listener captures this item's itemType and iconLink, so it is set on every bind to
        // replace the one from the row the holder showed before.
        holder.itemView.setOnClickListener { onClick(this.itemType, this.iconLink) }
    }

    /**
     * Combines id, 0, a hash of hasIcon() with true, and a constant chosen by hasIcon(). Two rows
     * with the same id and the same icon presence get the same uid.
     */
    override val uid: AdapterUid get() {
        val hash = if (hasIcon()) {
            -1986245498
        } else if (hasIcon()) {
            418472307
        } else {
            -782947252
        }
        return AdapterUid(id, 0, Objects.hash(hasIcon(), true).toLong(), hash.toLong())
    }

    @Suppress("ProtectedInFinal")
    protected fun onClick(itemType: Int, iconLink: String?) {}

    /**
     * newItem is cast without a check, so only another InfoTextListItem may be passed, or a
     * ClassCastException is thrown. Data-class equals compares every constructor property, private
     * ones included, so any change yields CalculateImpossible.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        if (equals(newItem as InfoTextListItem)) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    companion object {
        const val NONE = 0

        /**
         * Builds the rounded backgroundSecondaryThemed plate, corner radius 8, that sits behind
         * the built-in mail, export and bell icons.
         */
        fun createBackground(context: Context): GradientDrawable {
            val builder = DrawableHelper.newGradientBuilder(context)
            builder.setColor(R.color.backgroundSecondaryThemed)
            builder.setCornerRadius(8)
            return builder.getDrawable
        }
    }
}
