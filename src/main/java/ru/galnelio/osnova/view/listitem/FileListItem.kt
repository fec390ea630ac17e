/*
 * Renders one attachment row in a RecyclerView from a FileUploader.FileData. onBind reads the
 * data's state and type, sizes the content and preview frames, and switches the progress, preview,
 * type icon, size, duration and link views on or off. It then loads a preview image or fills the
 * link block. createViewHolder inflates ListitemAttachFileBinding, and ViewHolder gives the
 * duration label a gradient background once per holder. User actions go out through the mutable
 * listener: the close button reports the file id, and for image files a tap on the preview reports
 * the local path. getChangePayloads reports equal content only when the compared item equals this
 * one.
 */
package ru.galnelio.osnova.view.listitem

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil3.load
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations

import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_utils.coil3.ktx.centerCropTransformation
import ru.galnelio.core_utils.context.ktx.getDrawableRes
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemAttachFileBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.view.widget.blocks.LinkFileAttachBlockView
import ru.galnelio.osnova.view.widget.fileitem.FileUploader
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class FileListItem(
    val fileData: FileUploader.FileData
) : ListItem {
    /**
     * Read when a click happens, inside the handlers that onBind sets, so it can be assigned or
     * replaced after binding. While it is null, clicks do nothing.
     */
    var listener: Listener? = null

    /**
     * The same constant for every instance, whatever fileData holds.
     */
    override val uid: AdapterUid
        get() = AdapterUid(1974331445, 6, 0L, 0L)

    /**
     * Each bind sets again every visibility that a state can change, because a recycled holder
     * still carries the view state of the last item it showed.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
        val bind = (holder as ViewHolder).binding
        val rootView = bind.root
        val previewBorder = bind.previewBorder
        val progress = bind.progress
        val durationBack = bind.durationBack
        val typeImage = bind.typeImage
        val sizeBack = bind.sizeBack
        val preview = bind.preview
        val previewImage = bind.previewImage
        val linkBlock = bind.linkContent
        val context = rootView.context

        // Data
        val state = fileData.state
        val url = fileData.fileUrl
        val file = fileData.file
        val isGif = fileData.isGif
        val type = fileData.type

        // Size
        val isLinkSmall = state != FileUploader.State.ERROR && type === FileUploader.Type.LINK_EXTENDED
        // An extended link that has not failed gets the wide layout: content 186dp by 70dp and
        // border 180dp by 64dp. Every other case, including a failed extended link, gets 70dp by
        // 64dp with a visible border colour.
        val heightContent = if (isLinkSmall) 186 else 70
        val heightPreview = if (isLinkSmall) 180 else 64
        val previewBorderColor: Int = context.getColor(
            if (isLinkSmall) android.R.color.transparent else R.color.file_preview_border
        )
        // Only the widths depend on isLinkSmall. The heights and the 6dp corner radii are the same
        // for every type, and the inner preview stays a 64dp square.
        val preview_layoutParams = bind.content.layoutParams
        preview_layoutParams.width = dpToPxInt(heightContent, context)
        preview_layoutParams.height = dpToPxInt(70, context)
        previewBorder.strokeColor = previewBorderColor
        previewBorder.layoutParams.width = dpToPxInt(heightPreview, context)
        previewBorder.layoutParams.height = dpToPxInt(64, context)
        previewBorder.radius = 6f.dpToPx(context)
        preview.layoutParams.height = dpToPxInt(64, context)
        preview.layoutParams.width = dpToPxInt(64, context)
        preview.radius = 6f.dpToPx(context)
        sizeBack.layoutParams.width = dpToPxInt(64, context)

        // Setup
        bind.close.setOnClickListener { listener?.onAction(fileData.id) }
        // Set from type alone; the LOADING, FINISHED and ERROR branches below set it again.
        linkBlock.isVisible = type === FileUploader.Type.LINK_EXTENDED
        when (state) {
            FileUploader.State.IDLE, FileUploader.State.WAITING -> {
                // Before loading starts, the preview frame appears only for videos and extended
                // links that already have a non-empty linkPreview. Extended links show the link
                // block's loading state, and every other type shows the progress indicator.
                val noPath = fileData.linkPreview.isNullOrEmpty()
                val showPreview = (type === FileUploader.Type.FILE_VIDEO || type === FileUploader.Type.LINK_EXTENDED) &&
                        !noPath
                val isExtendedLink = type === FileUploader.Type.LINK_EXTENDED
                preview.isVisible = showPreview
                typeImage.isVisible = false
                sizeBack.isVisible = false
                previewImage.isVisible = !isExtendedLink
                durationBack.isVisible = false
                if (isExtendedLink) {
                    linkBlock.setLoading(true)
                } else {
                    progress.show()
                }
            }
            FileUploader.State.LOADING -> {
                // During upload the preview frame is hidden for videos and extended links and
                // shown for every other type.
                preview.isVisible = type !== FileUploader.Type.FILE_VIDEO && type !== FileUploader.Type.LINK_EXTENDED
                typeImage.isVisible = false
                sizeBack.isVisible = false
                durationBack.isVisible = false
                if (type === FileUploader.Type.LINK_EXTENDED) {
                    linkBlock.isVisible = true
                    previewImage.isVisible = false
                } else {
                    previewImage.isVisible = true
                    progress.show()
                }
            }
            FileUploader.State.FINISHED -> {
                preview.isVisible = false
                sizeBack.isVisible = false
                // The type badge shows only for a LINK_VIDEO that is not a GIF. Its drawable
                // switches to the empty variant when linkPreview is null or empty.
                typeImage.isVisible = type === FileUploader.Type.LINK_VIDEO && !isGif
                typeImage.setImageDrawable(
                    context.getDrawableRes(if (fileData.linkPreview.isNullOrEmpty()) R.drawable.file_type_link_video_empty else R.drawable.file_type_link_video)
                )
                progress.hide()
                val isExtLink = type === FileUploader.Type.LINK_EXTENDED
                previewImage.isVisible = !isExtLink
                linkBlock.isVisible = isExtLink
                linkBlock.setLoading(false)
                val isVideo = type === FileUploader.Type.FILE_VIDEO
                // A GIF always gets the GIF label, even when its type is a video. A video gets
                // minutes:seconds with the seconds zero-padded, and other types get no label.
                val durationText: CharSequence? = if (isGif) {
                    context.getText(R.string.file_gif_label)
                } else if (isVideo) {
                    // Fall back to the duration stored in the attachment metadata
                    val durationValue = fileData.duration ?: runCatching {
                        // runCatching turns any exception from reading durationFromJson into null,
                        // and a null duration hides the label.
                        fileData.durationFromJson
                    }.getOrNull()
                    if (durationValue != null) {
                        DateHelper(context)
                        // The value is treated as milliseconds: 125500 gives 2 minutes and (125500
                        // - 120000) / 1000 = 5 seconds, shown as 2:05.
                        val millis = durationValue.toDouble().toLong()
                        val minutes = (millis / 60000).toInt()
                        val seconds = (millis.toInt() - 60000 * minutes) / 1000
                        "$minutes:${if (seconds < 10) "0$seconds" else seconds.toString()}"
                    } else {
                        null
                    }
                } else {
                    null
                }

                // The label and its background appear only when the text is non-empty, so a video
                // with no known duration shows neither.
                val duration_visibility = (isGif || isVideo) && !durationText.isNullOrEmpty()

                durationBack.isVisible = duration_visibility

                if (duration_visibility) {
                    bind.duration.text = durationText
                }
            }
            // A failed upload shows the size label and the preview frame, hides the link block and
            // stops the progress indicator.
            FileUploader.State.ERROR -> {
                sizeBack.isVisible = true
                preview.isVisible = true
                typeImage.isVisible = false
                linkBlock.isVisible = false
                durationBack.isVisible = false
                progress.hide()
            }
        }

        // Update images
        when (type) {
            // LINK_FILE loads from the file's path at a 70dp request size. The other image
            // branches request 64dp, and all of them use the same placeholder for loading and for
            // errors, with a center crop.
            FileUploader.Type.LINK_FILE -> previewImage.load(file?.path) {
                size(dpToPxSystemInt(70))
                placeholder(R.drawable.file_preview_placeholder)
                error(R.drawable.file_preview_placeholder)
                transformations(centerCropTransformation())
            }
            // Video types load the linkPreview image rather than the file itself.
            FileUploader.Type.FILE_VIDEO, FileUploader.Type.LINK_VIDEO -> previewImage.load(fileData.linkPreview) {
                size(dpToPxSystemInt(64))
                placeholder(R.drawable.file_preview_placeholder)
                error(R.drawable.file_preview_placeholder)
                transformations(centerCropTransformation())
            }
            FileUploader.Type.LINK_IMAGE -> previewImage.load(url) {
                size(dpToPxSystemInt(64))
                placeholder(R.drawable.file_preview_placeholder)
                error(R.drawable.file_preview_placeholder)
                transformations(centerCropTransformation())
            }
            FileUploader.Type.LINK_EXTENDED -> {
                val link = fileData.link

                // Real link metadata is shown only once the link is known and the state is
                // FINISHED. Until then the block gets loading strings and no image.
                val isFetched = link != null && state == FileUploader.State.FINISHED

                // fileUrl takes priority over the fetched link's url.
                val linkUrl = url ?: link?.url
                val title = if (isFetched) link?.title else context.getString(R.string.file_link_loading)
                val description = if (isFetched) link?.description else context.getString(R.string.file_link_loading_description)
                val host = if (isFetched) link?.domain else context.getString(R.string.file_link_loading)
                val image = if (isFetched) link?.image else "http://null"

                linkBlock.setData(
                    LinkFileAttachBlockView.Data(
                        Embeds.DBBlockLink(linkUrl, title, description, host, null),
                        isFetched,
                        if (isFetched) image else null,
                        link?.service ?: 0
                    )
                )

                // Replaces any listener left from a previous bind with one that overrides nothing.
                linkBlock.listener = object : LinkFileAttachBlockView.Listener {}
            }
            else -> previewImage.load(file) {
                size(dpToPxSystemInt(64))
                placeholder(R.drawable.file_preview_placeholder)
                error(R.drawable.file_preview_placeholder)
                transformations(centerCropTransformation())
            }
        }
        // Only FILE_IMAGE taps report anything, passing the local file path. Other non-link types
        // get a handler that does nothing, and extended links have their click handler cleared, so
        // a recycled holder keeps none.
        if (type !== FileUploader.Type.LINK_EXTENDED) {
            previewBorder.setDebounceOnClickListener {
                if (type === FileUploader.Type.FILE_IMAGE) {
                    fileData.file?.path?.let { listener?.onActionWithText(it) }
                }
            }
        } else {
            previewBorder.setOnClickListener(null)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ListitemAttachFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * The cast requires item to be a FileListItem and throws ClassCastException otherwise. An
     * equal item gives IsContentEquals, and any other item gives CalculateImpossible.
     */
    override fun getChangePayloads(item: DifferListItem): List<PayloadResult> {
        val payloads = ArrayList<PayloadResult>()
        if (this == item as FileListItem) {
            payloads.add(PayloadResult.IsContentEquals)
        } else {
            payloads.add(PayloadResult.CalculateImpossible)
        }
        if (payloads.isEmpty()) payloads.add(PayloadResult.IsContentEquals)
        return payloads
    }

    override fun toString(): String {
        return "FileListItem(fileData=$fileData, small=true)"
    }

    /**
     * onActionWithText has a default body, so a lambda can implement this interface by supplying
     * onAction alone.
     */
    fun interface Listener {
        fun onAction(action: String)

        fun onActionWithText(url: String) = Unit
    }

    class ViewHolder(val binding: ListitemAttachFileBinding) : BaseViewHolder(binding.root) {
        init {
            // Built once per holder rather than on each bind, so every item bound to this holder
            // shares the same top-to-bottom gradient behind the duration text.
            binding.duration.background = DrawableHelper.newGradientBuilderWithColors(
                context,
                GradientDrawable.Orientation.TOP_BOTTOM,
                Color.parseColor("#00FFFFFF"),
                Color.parseColor("#00FFFFFF"),
                Color.parseColor("#004D4D4D"),
                Color.parseColor("#2B000000")
            ).getDrawable
        }
    }
}
