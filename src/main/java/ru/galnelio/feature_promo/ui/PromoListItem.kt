/*
 * Renders one promo entry in a RecyclerView list and forwards its user actions and visibility
 * changes to a Listener. PromoListItem holds an immutable Data snapshot; createViewHolder inflates
 * the layout, and onBind pushes colors, header, texts, image, button and click handlers into the
 * ViewHolder in that order. The listener field is shared state read on attach, detach and bind, so
 * it must be set before binding for clicks to be wired. Diffing looks only at promoId.
 */
package ru.galnelio.feature_promo.ui

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import coil3.load
import coil3.request.placeholder

import kotlin.text.startsWith

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.ListItemMetaData
import ru.galnelio.core_recyclerview.adapter.PromoListItemMetaData
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.ktx.bindText
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener
import ru.galnelio.core_utils.view.ktx.setOnClickListenerWithPoint
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyCardBackgroundActiveColor
import ru.galnelio.dynamic_colors.ktx.applyTextActiveColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_promo.databinding.ListitemPromoBinding
import ru.galnelio.feature_promo.model.DataModel
import ru.galnelio.feature_promo.model.DataModel.AdModel.ContentItemModel.ContentModel.ButtonModel
import ru.galnelio.feature_promo.model.DataModel.AdModel.ContentItemModel.ContentModel.ImageModel
import ru.galnelio.feature_promo.model.DataModel.AdModel.ContentItemModel.ContentModel.SubsiteModel

class PromoListItem(private val data: Data) : ListItem {

    /**
     * Everything one promo shows; subsite, creator, image and button may each be null, and a null
     * value hides the matching views.
     */
    data class Data(
        val promoId: Long,
        val contentId: Long,
        val title: Text.Plain,
        val description: Text.Plain,
        val dateText: String,
        val image: DataModel.AdModel.ContentItemModel.ContentModel.ImageModel?,
        val subsite: DataModel.AdModel.ContentItemModel.ContentModel.SubsiteModel?,
        val creator: DataModel.AdModel.ContentItemModel.ContentModel.SubsiteModel?,
        val button: DataModel.AdModel.ContentItemModel.ContentModel.ButtonModel?,
        val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
    )

    /**
     * Every callback receives the promoId except onCreatePromoClicked and onClosePromoClicked,
     * which carry no id.
     */
    interface Listener {
        fun onPromoAppeared(promoId: Long)
        fun onPromoDisappeared(promoId: Long)
        fun onAuthorClicked(promoId: Long)
        fun onTopicClicked(promoId: Long)
        fun onPostClicked(promoId: Long)
        fun onCreatePromoClicked()
        fun onPromoMenuClicked(promoId: Long, point: Point)
        fun onClosePromoClicked()
        fun onPromoButtonClicked(promoId: Long)
    }

    /**
     * Only promoId varies between instances, so two items with the same promoId share a uid.
     */
    private val adapterUid = AdapterUid(1176279126, 4, data.promoId, 0L)

    /**
     * Read at attach, detach and bind time; when null during onBind, bindListener is skipped and
     * this bind sets no click handlers.
     */
    var listener: Listener? = null

    override val uid get() = adapterUid

    /**
     * Reports appearance on every attach, so a view scrolled out and back in reports again;
     * nothing happens without a listener.
     */
    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        listener?.let { listener ->
            listener.onPromoAppeared(data.promoId)
        }
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        listener?.let { listener ->
            listener.onPromoDisappeared(data.promoId)
        }
    }

    override fun getDefaultMetaData(): ListItemMetaData {
        return PromoListItemMetaData(data.contentId)
    }

    /**
     * The cast throws if the differ passes another item type. Matching ids give IsContentEquals
     * even when title, image or button differ; for example old id 5 and new id 5 count as equal,
     * while 5 and 6 give CalculateImpossible.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        newItem as PromoListItem
        builder.add(
            if (data.promoId == newItem.data.promoId) PayloadResult.IsContentEquals
            else PayloadResult.CalculateImpossible
        )
        return builder.results
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListitemPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Colors go first, and handlers are attached last and only when a listener is present.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder

        data.apply {
            holder.applyDynamicColors(dynamicColors)
            holder.bindHeader(subsite, creator, dateText)
            holder.bindTitle(title)
            holder.bindDescription(description)
            holder.bindImage(image)
            holder.bindButton(button)

            listener?.let { listener ->
                holder.bindListener(promoId, listener)
            }
        }
    }

    class ViewHolder(
        val binding: ListitemPromoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Two V2 models match on id; any other mix matches on a non-null, equal name. Subsite V2
         * id 7 with creator V2 id 7 gives true; a null subsite name gives false; both null give
         * false.
         */
        private fun isSubsiteAndCreatorTheSame(
            subsite: SubsiteModel?,
            creator: SubsiteModel?
        ): Boolean {
            if (subsite != null || creator != null) {
                return if (subsite is SubsiteModel.SubsiteModelV2 && creator is SubsiteModel.SubsiteModelV2) {
                    subsite.id == creator.id
                } else subsite?.name != null && subsite.name == creator?.name
            }
            return false
        }

        fun applyDynamicColors(dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>) {
            with(binding) {
                adEntityButton.applyTextActiveColor(dynamicColors)
                adButtonContainer.applyCardBackgroundActiveColor(dynamicColors)
            }
        }

        fun bindHeader(
            subsite: SubsiteModel?,
            creator: SubsiteModel?,
            dateText: String
        ) {
            // Having no subsite also counts as the same, which hides the subsite views below.
            val theSame = subsite == null || isSubsiteAndCreatorTheSame(subsite, creator)

            with(binding) {
                // Without a creator the whole header is hidden and the block below is skipped,
                // leaving the subsite views as an earlier bind set them.
                headerGroup.isVisible = creator != null

                creator?.let { creator ->
                    headerTextView.text = creator.name

                    headerAvatar.setAvatar(Avatar.Default(creator.avatar.src))
                    headerSubsite.isGone = theSame
                    subsiteAvatar.isGone = theSame
                    subsiteAvatarContainer.isGone = theSame

                    headerRelativeDate.text = dateText

                    // Subsite text and avatar are set even when theSame has hidden them.
                    subsite?.let { subsite ->
                        headerSubsite.text = subsite.name
                        subsiteAvatar.setAvatar(Avatar.Default(subsite.avatar.src))
                    }
                }
            }
        }

        fun bindTitle(title: Text) {
            binding.adTitle.bindText(title)
        }

        fun bindDescription(description: Text) {
            binding.adDescription.bindText(description)
        }

        fun bindImage(image: ImageModel?) {
            with(binding) {
                mediaContainer.isGone = image == null
                image?.let { image ->
                    val aspectRatio = image.height.toDouble() / image.width.toDouble()
                    val width = root.context.resources.displayMetrics.widthPixels - 64.dpToPxSystemInt()

                    val targetHeight = width * aspectRatio

                    mediaContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = targetHeight.toInt()
                    }

                    // A placeholder is added only when a color is present and parses; otherwise
                    // the load runs without one.
                    mediaImageView.load(image.src) {
                        image.color?.let { color ->
                            // The color may come without the leading '#'
                            val colorInt = try {
                                // A value like "ff0000" gets a "#" prefix to become "#ff0000",
                                // while "#ff0000" is passed as is; any parse failure is caught and
                                // yields null.
                                Color.parseColor(if (!color.startsWith("#") || color.length < 4) "#$color" else color)
                            } catch (e: Exception) {
                                null
                            }
                            colorInt?.let { placeholder(ColorDrawable(it)) }
                        }
                    }
                }
            }
        }

        fun bindButton(button: ButtonModel?) {
            with(binding) {
                // The container is hidden without a button; its text is then left from an earlier
                // bind.
                adButtonContainer.isVisible = button != null
                button?.let { button ->
                    buttonTextView.text = button.text
                }
            }
        }

        /**
         * Each handler captures promoId, so a recycled holder is only correct after being rebound
         * for the new promo. The header avatar and author container report the author, the subsite
         * avatar and name report the topic, taps elsewhere on root report the post, the remove
         * button passes its tap point for the menu, and the promo button is debounced.
         */
        fun bindListener(promoId: Long, listener: Listener) {
            with(binding) {
                headerAvatar.setOnClickListener { listener.onAuthorClicked(promoId) }
                authorContainer.setOnClickListener { listener.onAuthorClicked(promoId) }
                subsiteAvatarContainer.setOnClickListener { listener.onTopicClicked(promoId) }
                headerSubsite.setOnClickListener { listener.onTopicClicked(promoId) }
                adEntityButton.setOnClickListener { listener.onCreatePromoClicked() }
                removeButton.setOnClickListenerWithPoint { point -> listener.onPromoMenuClicked(promoId, point) }
                root.setOnClickListener { listener.onPostClicked(promoId) }
                openPostButton.setOnClickListener { listener.onClosePromoClicked() }
                adButtonContainer.setDebounceOnClickListener { listener.onPromoButtonClicked(promoId) }
            }
        }

    }

    companion object

}
