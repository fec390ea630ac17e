/*
 * Renders an embedded entry as a card: a post header, an optional title with an editorial icon, an
 * editorial note, and a vertical stack of child views built from the entry's blocks. setData
 * checks the entry first. A missing, unavailable or undated entry switches the card to its error
 * state. Otherwise it runs setupViews, then setupBlocks, then setupListeners, in that order.
 * setupBlocks chooses a child view for each block type and adds it to binding.container, either
 * through BlockEmbedBinderHelper with a BaseBindParams snapshot or with layout params computed
 * here for media, audio, video and social blocks. Taps reach the outside through the Listener
 * fields, which callers must set before setData. HeaderListener and the audio branch read the
 * bound blockData rather than the pojo passed in.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.graphics.Point
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.ceil

import kotlinx.serialization.json.Json

import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.spans.CenteredImageSpan
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.ktx.dpToPxSystem
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.delegate.ktx.getAssetUrl
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_post.view.PostHeaderView
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetBlockEmbedBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.db.pojo.EmbedEntryPojo
import ru.galnelio.osnova.device.Device
import ru.galnelio.osnova.ktx.calculateScaledHeight
import ru.galnelio.osnova.ktx.disableChildrenRecursively
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.util.block.getAudioHash
import ru.galnelio.osnova.view.widget.AdultEntryView
import ru.galnelio.osnova.view.widget.SpoilerView
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.base.BlockView
import ru.galnelio.osnova.view.widget.blocks.embeds.BaseBindParams
import ru.galnelio.osnova.view.widget.blocks.embeds.EmbedBlocksSetupHelper
import ru.galnelio.osnova.view.widget.blocks.embeds.EmbedMargins
import ru.galnelio.osnova.view.widget.blocks.embeds.binders.BlockEmbedBinderHelper
import ru.galnelio.osnova.view.widget.blocks.quiz.QuizBlockView
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.OsnovaMediaView
import ru.galnelio.osnova.view.widget.media.PhotoView
import ru.galnelio.osnova.view.widget.media.VideoView

@AndroidEntryPoint(BlockView::class)
class EmbedBlockView : Hilt_EmbedBlockView<BlockData<EmbedEntryPojo?>> {

    companion object {
        /**
         * Fallback width in pixels for single media and video previews when the thumbnail lacks a
         * width or a height.
         */
        const val ZERO = 0
    }

    @Inject
    lateinit var device: Device
    @Inject
    lateinit var json: Json
    /**
     * Passed into every EmbedBlocksSetupHelper, and from there into the child block data that
     * takes colors.
     */
    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
    @Inject
    lateinit var auth: Auth
    @Inject
    lateinit var avatarProvider: AvatarProvider
    /**
     * Used only to turn the author's badgeId into a badge asset URL for the header.
     */
    @Inject
    lateinit var badgeAssetMemoryCache: BadgeAssetMemoryCache

    /**
     * Read in two ways. setupBlocks copies it into EmbedBlocksSetupHelper, so nested embeds keep
     * the value seen at bind time. The card, adult-overlay and header handlers read the field when
     * a tap happens, so a later assignment affects them without a rebind.
     */
    var listener: Listener? = null
    /**
     * Like the listeners after it, this one is captured into the setup helper during setupBlocks.
     * Assigning it after setData does not reach child views that are already built.
     */
    var quizListener: QuizBlockView.Listener? = null
    var buttonListener: ButtonBlockView.Listener? = null
    var unsupportedBlockListener: UnsupportedBlockView.Listener? = null
    var codeBlockListener: CodeBlockView.Listener? = null

    /**
     * Optional. When it is null, the editorial badge still follows the note's visibility, but
     * setupViews gives it no new content.
     */
    var editorialNoteProvider: EditorialNoteProvider? = null

    /**
     * Read lazily through the textListener lambda every time a block needs a width. It must be set
     * before setData, or the media, video and social sizes are computed from the old value (0 by
     * default).
     */
    var availableMediaWidth: Int = 0
        set(value) {
            field = value
        }

    /**
     * Created once per view and reused across binds. It keeps a reference to this view so it can
     * read blockData when a tap happens.
     */
    private val headerListener = HeaderListener(this)

    /**
     * Inflated and attached to this view while properties are initialised. That happens before the
     * constructor body runs, so binding.body already exists when initDebugFeatures is called.
     */
    private val binding = WidgetBlockEmbedBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context, null) {
        initDebugFeatures(binding.body)
    }

    /**
     * Order matters: setupViews must run before setupBlocks, because the block layout reads
     * binding.title visibility (title shown or not) to pick margins and the first-block offset.
     */
    override fun setData(data: BlockData<EmbedEntryPojo?>) {
        // Runs before the setup steps. Later code (the AUDIO branch through personListener, and
        // HeaderListener) reads blockData from the base class instead of this parameter.
        super.setData(data)

        val pojo = data.block

        // A null pojo gets the "not found" text. A pojo that is unavailable or has no date gets
        // the "not available" text. In both cases setupBlocks and setupListeners are skipped, so
        // listeners from an earlier bind stay attached while the card is made unclickable.
        if (pojo == null || pojo.isNotAvailable || pojo.date == null) {
            setupViewsOnError(pojo)
        } else {
            setupViews(pojo)
            setupBlocks(pojo)
            setupListeners(pojo)
        }
    }

    /**
     * Rebuilds binding.container from the blocks list, then sets the container's bottom padding
     * from the type of the last block. The padding depends on the block in the list, not on
     * whether a view was actually added for it.
     */
    private fun setupBlocks(pojo: EmbedEntryPojo) {
        val layout = binding.container

        // Clears the previous bind's children first. Without this, a recycled view would stack old
        // blocks above the new ones.
        layout.removeAllViews()

        // The three lambdas are evaluated when called. textListener returns the current
        // availableMediaWidth, incutListener returns an empty string for every type and index, and
        // personListener returns the currently bound blockData.
        val setupHelper = EmbedBlocksSetupHelper(
            context = context, json = json, dynamicColors = dynamicColors, listener = listener,
            quizListener = quizListener, buttonListener = buttonListener,
            unsupportedBlockListener = unsupportedBlockListener, codeBlockListener = codeBlockListener,
            textListener = { availableMediaWidth }, incutListener = { _, _ -> "" },
            personListener = { blockData }
        )
        // A null blocks list is treated as empty. No children are added, and the padding step
        // falls into its null branch.
        val blocks = pojo.blocks ?: emptyList<DBBlock>()

        blocks.forEachIndexed { index, block ->
            val type = block.type
            // Together with binding.title visibility, isFirst decides whether a media block sits
            // directly under the header or under other content.
            val isFirst = index == 0

            val res = context.resources
            // The same dimension is read on each iteration. It is used as the side padding for
            // LINK, BUTTON, SPOTIFY/YAMUSIC, UNSUPPORTED and social blocks, and it is also carried
            // in BaseBindParams.
            val margin = res.getDimension(R.dimen.embed_block_text_left_padding).toInt()

            val incOptions = setupHelper.incutListener(type, index)

            // Snapshot passed to the binder helper for this block. titleVisible is captured here
            // from the visibility that setupViews already set.
            val params = BaseBindParams(
                binding = binding,
                block = block,
                index = index,
                titleVisible = binding.title.isVisible,
                isFirst = isFirst,
                margin = margin,
                incOptions = incOptions,
                dynamicColors = setupHelper.dynamicColors
            )

            // This when is a statement, so a block type with no branch below adds nothing to the
            // container.
            when (type) {
                DBBlock.Type.TEXT -> {
                    TextBlockView(context).apply {
                        setTag(incOptions)
                        setData(
                            BlockData(TextBlockView.Data(
                                text = block.title,
                                dynamicColors = setupHelper.dynamicColors
                            ))
                        )
                    }.let {
                        // Text blocks override only the top padding, at 8. The other margins keep
                        // EmbedMargins' own defaults.
                        val defaultMargins = EmbedMargins(
                            topPadding = 8
                        )
                        BlockEmbedBinderHelper.bindEmbed(setupHelper, it, params, defaultMargins)
                    }
                }
                DBBlock.Type.DELIMITER -> DelimiterBlockView(context).apply {
                    setTag(incOptions)
                }.let {
                    BlockEmbedBinderHelper.bindEmbedWithDefaultMargins(setupHelper, it, params)
                }

                // Three block types share QuoteBlockView. The quote is chosen by which field of
                // the block is filled, not by its type. For example, a block with number "3" and
                // title "steps" (and no quote field) becomes text "3" at size "medium" with
                // subline1 "steps".
                DBBlock.Type.NUMBER,
                DBBlock.Type.QUOTE,
                DBBlock.Type.INCUT ->
                    QuoteBlockView(context).also {

                        it.setTag(incOptions)
                        val incutQuote = block.incut?.let { incut ->
                            Embeds.DBBlockQuote(
                                text = incut.text,
                                textSize = incut.textSize,
                                type = "default",
                                subline1 = null
                            )
                        }
                        val numberQuote = block.number?.let { number ->
                            Embeds.DBBlockQuote(
                                text = number.number,
                                textSize = "medium",
                                type = "default",
                                subline1 = number.title
                            )
                        }
                        // Own quote first, then number, then incut
                        val quote = block.quote ?: numberQuote ?: incutQuote

                        // When none of quote, number or incut is set, the view is still bound with
                        // default margins but gets no data.
                        if (quote != null) {
                            it.setData(BlockData(QuoteBlockView.Data(quote, setupHelper.dynamicColors)))
                        }
                    }.let {
                        BlockEmbedBinderHelper.bindEmbedWithDefaultMargins(setupHelper, it, params)
                    }

                DBBlock.Type.MEDIA -> {
                    val media = block.media
                    val entryId = block.entryId
                    // The list can be null. Only exactly one item takes the sized single-view
                    // path. Null or several items go to OsnovaMediaView.
                    val mediaItems = MediaItem.fromMediaList(entryId, media)

                    val mediaGluedToTitle = binding.title.isVisible || !isFirst
                    // The margin is 12dp when a title or an earlier block sits above, and 2dp when
                    // the media is the very first thing under the header.
                    val marginTop = if (mediaGluedToTitle) 12 else 2

                    if (mediaItems != null && mediaItems.size == 1) {
                        val single = mediaItems.single()
                        val asset = single.thumb
                        val assetWidth = asset?.width
                        val assetHeight = asset?.height

                        val blockMaxWidth = setupHelper.textListener()
                        val rv = context.resources
                        // Caps the preview height at two thirds of the screen height. For example,
                        // 2400 px gives 1600 px.
                        val screenMaxHeight = rv.displayMetrics.heightPixels.div(1.5f).toInt()

                        val photoHeight = calculateScaledHeight(
                            assetWidth, assetHeight, blockMaxWidth, screenMaxHeight
                        )

                        // Keeps the thumbnail's aspect ratio at the scaled height, rounding up.
                        // For example, a 1000x500 thumb scaled to 300 px high gives ratio 2.0 and
                        // a width of 600 px.
                        val photoWidth = if (assetWidth != null && assetHeight != null) {
                            val ratio: Double = assetWidth.toDouble() / assetHeight.toDouble()
                            ceil(photoHeight * ratio).toInt()
                        } else {
                            ZERO
                        }

                        // A gif thumbnail is shown in a VideoView. Every other single item is
                        // shown in a PhotoView.
                        if (asset?.type == "gif") {
                            VideoView(context).apply {
                                setTag(incOptions)

                                val layoutParams = LinearLayoutCompat.LayoutParams(
                                    photoWidth, photoHeight
                                ).apply {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    topMargin = marginTop.dpToPxInt(context)
                                    bottomMargin = 0
                                }

                                setMedia(single)
                                setLayoutParams(layoutParams)

                                if (block.hidden) {
                                    // The two -1 arguments are MATCH_PARENT for width and height,
                                    // so the spoiler covers the whole video view.
                                    addView(SpoilerView(context), -1, -1)
                                }
                                // The spoiler is added before this call, and SpoilerView is the
                                // class named in the list passed to it.
                                disableChildrenRecursively(listOf(SpoilerView::class.java))
                                layout.addView(this)
                            }
                        } else {
                            PhotoView(context).apply {
                                setTag(incOptions)
                                if (block.hidden) {
                                    // PhotoView attaches its spoiler through its own method rather
                                    // than through addView.
                                    addSpoilerView()
                                }
                                val layoutParams = LinearLayoutCompat.LayoutParams(
                                    photoWidth, photoHeight
                                ).apply {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    topMargin = marginTop.dpToPxInt(context)
                                    bottomMargin = 0
                                }

                                setTouchEnable(false)
                                setMedia(single)
                                setLayoutParams(layoutParams)
                                disableChildrenRecursively(listOf(SpoilerView::class.java))
                                layout.addView(this)
                            }
                        }
                    } else {
                        // Width and the hidden flag go in through the constructor. Layout comes
                        // from the shared builder, with only the title-dependent top margin set
                        // and the other sides at 0.
                        OsnovaMediaView(context, setupHelper.textListener(), block.hidden)
                            .also {
                                it.setTag(incOptions)
                                it.touchEnable = false
                                it.setMedias(mediaItems)
                                it.disableChildrenRecursively(listOf(SpoilerView::class.java))
                                layout.addView(
                                    it,
                                    setupHelper.layoutParamsBuilder.createLayoutParams(
                                        binding, isFirst,
                                        EmbedMargins(
                                            topPadding = marginTop,
                                            bottomPadding = 0,
                                            leftPadding = 0,
                                            rightPadding = 0
                                        )
                                    )
                                )
                            }
                    }
                }

                // The nested entry can be null when block.embed or embedEntry is missing. It is
                // passed through as is, and the view gets the helper's listener captured at bind
                // time.
                DBBlock.Type.EMBED -> NestedEmbedBlockView(context).apply {
                    setTag(incOptions)
                    listener = setupHelper.listener
                    setData(BlockData(block.embed?.embedEntry))
                }.let {
                    val defaultMargin = EmbedMargins.DEFAULT
                    BlockEmbedBinderHelper.bindEmbed(setupHelper, it, params, defaultMargin)
                }

                DBBlock.Type.PERSON -> PersonBlockView(context).apply {
                    setTag(incOptions)
                    block.person?.let {
                        setData(BlockData(PersonBlockView.Data(it, setupHelper.dynamicColors)))
                    }
                }.let {
                    BlockEmbedBinderHelper.bindEmbedWithDefaultMargins(setupHelper, it, params)
                }

                DBBlock.Type.HEADER -> HeaderBlockView(context).apply {
                    setTag(incOptions)
                    block.header?.let {
                        setData(BlockData(it))
                    }
                }.let {
                    BlockEmbedBinderHelper.bindEmbedWithDefaultMargins(setupHelper, it, params)
                }

                // Audio takes its entry id and author from the outer bound entry, through
                // personListener, not from the block. If either id is missing, no view is added
                // for this block.
                DBBlock.Type.AUDIO -> {
                    val blockData = setupHelper.personListener()

                    val entryId = blockData.block?.originalId
                    val authorId = blockData.block?.author?.id
                    val audio = block.audio

                    if (entryId != null && authorId != null) {
                        AudioBlockView(context).also {
                            // Scaled against the full screen width, not availableMediaWidth, and
                            // capped at two thirds of the screen height. getScreenSize is called
                            // once for each use.
                            val photoHeight = calculateScaledHeight(
                                width = audio?.image?.width,
                                height = audio?.image?.height,
                                targetWidth = context.getScreenSize().x,
                                maxHeight = (context.getScreenSize().y.div(1.5f).toInt())
                            )

                            it.setCoverSize(
                                it.context.getScreenSize().x,
                                photoHeight
                            )
                            it.setTag(incOptions)

                            it.layoutParams = setupHelper.layoutParamsBuilder.createLayoutParams(
                                binding, isFirst,
                                EmbedMargins(
                                    topPadding = 10,
                                    bottomPadding = 0,
                                    leftPadding = 0,
                                    rightPadding = 0
                                )
                            )

                            // Null when the block carries no audio. Otherwise it is derived from
                            // the audio together with this block's id.
                            val audioHash = audio?.getAudioHash(block.id)

                            it.setData(
                                AudioBlockView.Data(
                                    block = audio,
                                    entryId = entryId,
                                    hash = audioHash,
                                    authorId = authorId,
                                    author = blockData.block?.author?.name,
                                    inEntry = false
                                )
                            )

                            // This spoiler is added with the view's default layout params, unlike
                            // the MATCH_PARENT spoilers in the video and tweet branches.
                            if (block.hidden) {
                                val spoiler = SpoilerView(context)
                                it.addView(spoiler)
                            }
                            it.disableChildrenRecursively(listOf(SpoilerView::class.java))
                            layout.addView(it)
                        }
                    }
                }

                DBBlock.Type.LIST -> ListBlockView(context).apply {
                    setTag(incOptions)
                    setData(
                        BlockData(
                            ListBlockView.Data(
                                dynamicColors = setupHelper.dynamicColors,
                                block = block
                            )
                        )
                    )
                }.let {
                    BlockEmbedBinderHelper.bindEmbedWithDefaultMargins(setupHelper, it, params)
                }

                DBBlock.Type.LINK -> LinkBlockView(context).apply {
                    setTag(incOptions)
                    setData(LinkBlockView.Data(block = block.link))
                }.let {
                    // Link, button, music and unsupported blocks all use the text side padding on
                    // both sides and a 10dp top margin.
                    val defaultMargins = EmbedMargins(
                        leftPadding = margin,
                        rightPadding = margin,
                        topPadding = 10
                    )

                    BlockEmbedBinderHelper.bindEmbed(setupHelper, it, params, defaultMargins)
                }

                // setData runs only when the quiz payload exists. The entry id comes from the
                // block itself.
                DBBlock.Type.QUIZ -> QuizBlockView(context).apply {
                    setTag(incOptions)
                    listener = setupHelper.quizListener
                    block.quiz?.let {
                        val entryId = block.entryId
                        setData(BlockData(it, entryId))
                    }
                }.let {
                    BlockEmbedBinderHelper.bindEmbedWithDefaultMargins(setupHelper, it, params)
                }

                DBBlock.Type.BUTTON -> ButtonBlockView(context).apply {
                    setTag(incOptions)
                    listener = setupHelper.buttonListener
                    block.button?.let { button ->
                        setData(
                            BlockData(
                                block = button
                            )
                        )
                    }
                }.let {
                    val defaultMargins = EmbedMargins(
                        leftPadding = margin,
                        rightPadding = margin,
                        topPadding = 10
                    )

                    BlockEmbedBinderHelper.bindEmbed(setupHelper, it, params, defaultMargins)
                }

                // Both music services share one view. It gets the button listener through
                // setListener and binds only when universalBox is present.
                DBBlock.Type.SPOTIFY,
                DBBlock.Type.YAMUSIC -> MusicButtonBlockView(context).apply {
                    setTag(incOptions)
                    setListener(setupHelper.buttonListener)
                    block.universalBox?.let { universalBox ->
                        setData(
                            BlockData(
                                block = universalBox
                            )
                        )
                    }
                }.let {
                    val defaultMargins = EmbedMargins(
                        leftPadding = margin,
                        rightPadding = margin,
                        topPadding = 10
                    )

                    BlockEmbedBinderHelper.bindEmbed(setupHelper, it, params, defaultMargins)
                }

                // The code listener travels inside Data instead of being set as a view property.
                DBBlock.Type.CODE -> CodeBlockView(context).apply {
                    setTag(incOptions)
                    setData(
                        CodeBlockView.Data(
                            code = block.code,
                            listener = setupHelper.codeBlockListener
                        )
                    )
                }.let {
                    BlockEmbedBinderHelper.bindEmbedWithDefaultMargins(setupHelper, it, params)
                }

                DBBlock.Type.UNSUPPORTED -> UnsupportedBlockView(context).apply {
                    setTag(incOptions)
                    listener = setupHelper.unsupportedBlockListener
                    setData(
                        UnsupportedBlockView.Data(
                            postId = block.entryId
                        )
                    )
                }.let {
                    val defaultMargins = EmbedMargins(
                        leftPadding = margin,
                        rightPadding = margin,
                        topPadding = 10
                    )

                    BlockEmbedBinderHelper.bindEmbed(setupHelper, it, params, defaultMargins)
                }

                // Sized with the same rules as a single media item. The video is then shown as a
                // non-interactive PhotoView built from MediaItem.fromVideo, with no gif branch.
                DBBlock.Type.VIDEO -> {
                    val asset = block.video?.thumb
                    val assetWidth = asset?.width
                    val assetHeight = asset?.height

                    val blockMaxWidth = setupHelper.textListener()
                    val rv = context.resources
                    val screenMaxHeight = rv.displayMetrics.heightPixels.div(1.5f).toInt()

                    val photoHeight = calculateScaledHeight(
                        assetWidth, assetHeight, blockMaxWidth, screenMaxHeight
                    )

                    val photoWidth = if (assetWidth != null && assetHeight != null) {
                        val ratio: Double = assetWidth.toDouble() / assetHeight.toDouble()
                        ceil(photoHeight * ratio).toInt()
                    } else {
                        ZERO
                    }

                    val mediaGluedToTitle = binding.title.isVisible || !isFirst
                    val marginTop = if (mediaGluedToTitle) 12 else 2

                    PhotoView(context).apply {
                        setTag(incOptions)
                        if (block.hidden) {
                            addSpoilerView()
                        }
                        val layoutParams = LinearLayoutCompat.LayoutParams(
                            photoWidth, photoHeight
                        ).apply {
                            gravity = Gravity.CENTER_HORIZONTAL
                            topMargin = marginTop.dpToPxInt(context)
                            bottomMargin = 0
                        }

                        setTouchEnable(false)
                        setMedia(MediaItem.fromVideo(block.entryId, block.video))
                        setLayoutParams(layoutParams)
                        disableChildrenRecursively(listOf(SpoilerView::class.java))
                        layout.addView(this)
                    }
                }

                DBBlock.Type.TWEET -> {
                    // Social cards are narrower than media by the text padding on both sides. For
                    // example, a 1000 px available width with 48 px padding gives 904 px.
                    val blockMaxWidth = setupHelper.textListener() - (context.resources.getDimension(R.dimen.embed_block_text_left_padding).toInt() * 2)

                    // When the next block is media, the card gets an 8dp bottom margin. Otherwise
                    // the margin is 0, and the last block has no next block.
                    val nextBlock = blocks.getOrNull(index + 1)?.type

                    val needsMargin = nextBlock == DBBlock.Type.MEDIA
                    val bottomPadding = if (needsMargin) 8 else 0
                    SocialBlockView(context).apply {
                        setTag(incOptions)
                        // Tweet sets its layoutParams on the view, and the later addView(this)
                        // uses them. Telegram passes equivalent params directly to addView.
                        layoutParams = setupHelper.layoutParamsBuilder.createLayoutParams(
                            binding = binding,
                            isFirst = isFirst,
                            margins = EmbedMargins(
                                topPadding = 10,
                                bottomPadding = bottomPadding,
                                rightPadding = margin,
                                leftPadding = margin
                            )
                        )
                        elementsClickable = true

                        displayWidth = blockMaxWidth
                        socialType = SocialBlockView.Type.TWEET
                        block.social?.let {
                            setData(BlockData(it))
                        }

                        if (block.hidden) {
                            val spoiler = SpoilerView(context)
                            addView(spoiler, -1, -1)
                        }
                        disableChildrenRecursively(listOf(SpoilerView::class.java))
                        layout.addView(this)
                    }
                }

                DBBlock.Type.TELEGRAM -> {
                    val blockMaxWidth = setupHelper.textListener() - context.resources.getDimension(R.dimen.embed_block_text_left_padding).toInt() * 2

                    val nextBlock = blocks.getOrNull(index + 1)?.type
                    val needsMargin = nextBlock == DBBlock.Type.MEDIA
                    val bottomMargin = if (needsMargin) 8 else 0

                    SocialBlockView(context).apply {
                        setTag(incOptions)
                        elementsClickable = true

                        displayWidth = blockMaxWidth
                        socialType = SocialBlockView.Type.TELEGRAM
                        block.social?.let {
                            setData(BlockData(it))
                        }

                        if (block.hidden) {
                            val spoiler = SpoilerView(context)
                            addView(spoiler)
                        }

                        disableChildrenRecursively(listOf(SpoilerView::class.java))
                        layout.addView(
                            this,
                            setupHelper.layoutParamsBuilder.createLayoutParams(
                                binding, isFirst,
                                EmbedMargins(
                                    topPadding = 10,
                                    bottomPadding = bottomMargin,
                                    rightPadding = margin,
                                    leftPadding = margin
                                )
                            )
                        )
                    }
                }
            }
        }

        // Uses the same blank-title rule that setupViews uses to hide binding.title.
        val titleGone = pojo.title.isNullOrBlank()

        val lastBlock = blocks.lastOrNull()
        val noBlocks = blocks.isEmpty()

        // True only when the card shows neither a title nor any block, and then the padding is
        // 7dp.
        val needSpecifyEmbedPadding = noBlocks && titleGone

        // For example, a last block of TEXT gives 13dp, EMBED gives 11dp, PERSON gives 8dp, and
        // MEDIA, VIDEO or AUDIO fall to else and give 0.
        val bottomPadding = when (lastBlock?.type) {
            null -> if (needSpecifyEmbedPadding) 7 else 0
            DBBlock.Type.EMBED -> 11
            DBBlock.Type.PERSON -> 8
            DBBlock.Type.HEADER,
            DBBlock.Type.TEXT,
            DBBlock.Type.DELIMITER,
            DBBlock.Type.LIST,
            DBBlock.Type.QUOTE,
            DBBlock.Type.INCUT,
            DBBlock.Type.NUMBER,
            DBBlock.Type.BUTTON,
            DBBlock.Type.LINK,
            DBBlock.Type.UNSUPPORTED,
            DBBlock.Type.TWEET,
            DBBlock.Type.TELEGRAM -> 13
            else -> 0
        }

        // 1dp on each side and no top padding. The bottom value is converted from dp here.
        val paddingHorizontal = 1.dpToPxInt(context)
        val paddingBottom = bottomPadding.dpToPxInt(context)
        layout.setPadding(
            /* left = */ paddingHorizontal,
            /* top = */ 0,
            /* right = */ paddingHorizontal,
            /* bottom = */ paddingBottom
        )
    }

    /**
     * Sets new handlers on every successful bind, replacing the old ones. Each handler captures
     * this bind's pojo. If originalId is null, that handler sends no callback.
     */
    private fun setupListeners(pojo: EmbedEntryPojo) {
        binding.card.setOnClickListener {
            listener?.onOriginalEntryClick(pojo.originalId ?: return@setOnClickListener)
        }

        // A new listener object is assigned on each bind, so overlay callbacks always refer to the
        // entry that is currently bound.
        binding.adultView.listener = object : AdultEntryView.Listener {
            override fun onAgeConfirmed() {
                // Hiding binding.adultView is left to the listener, which may or may not call the passed
                // callback. onCardClick, by contrast, hides it before notifying.
                listener?.onRetryWithOptions { binding.adultView.isVisible = false }
            }

            // Opens the original entry without hiding the overlay. The return exits this method
            // when originalId is null.
            override fun onShowAdultContent() {
                listener?.onOriginalEntryClick(pojo.originalId ?: return)
            }

            // Like onAgeConfirmed, this hands the outside listener a callback that hides the
            // overlay, and leaves to it whether the callback runs.
            override fun onHideAdultContent() {
                listener?.onEmbedAction { binding.adultView.isVisible = false }
            }

            override fun onCardClick() {
                // The overlay is hidden even when originalId is null and no callback follows.
                binding.adultView.isVisible = false
                listener?.onEntryRevealed(pojo.originalId ?: return)
            }
        }
    }

    /**
     * The view can be rebound after an error, so this undoes everything setupViewsOnError changed:
     * error text hidden, binding.body shown, binding.card clickable.
     */
    private fun setupViews(pojo: EmbedEntryPojo) {
        val error = binding.errorText
        val editorialBadge = binding.editorialNote
        val title = binding.title

        error.isVisible = false
        binding.body.isVisible = true
        binding.card.isClickable = true

        // Reset on every bind, so a recycled card shows the overlay only when this entry is
        // blurred.
        binding.adultView.isVisible = pojo.isBlur
        val badgeId = pojo.author?.badgeId
        // Looked up only when the author has a badge id. Otherwise the header gets a null badge
        // path.
        val badge = badgeId?.let { badgeAssetMemoryCache.getAssetUrl(it) }

        binding.header.setup(
            data = PostHeaderView.Data(
                isSubscribed = false,
                isSubscribeButtonAvailable = false,
                time = pojo.date?.let {
                    // The empty-string fallback is unreachable on this path, because setData only
                    // calls setupViews when date is non-null.
                    DateHelper(binding.header.context).formatTimeAgo(it.toLong(), true, true)
                } ?: "",
                datesMenuState = null,
                isShowSubsiteInfo = (pojo.subsite?.id != pojo.author?.id),
                subsiteName = pojo.subsite?.name,
                subsiteAvatar = pojo.subsite?.avatarUuid?.let { avatarProvider.createAvatar(it, pojo.subsite?.avatarType, false) },
                authorSubsiteName = pojo.author?.name ?: "",
                authorSubsiteAvatar = pojo.author?.avatarUuid?.let { avatarProvider.createAvatar(it, pojo.author?.avatarType, pojo.author?.isPlus) },
                authorSubsiteBadgePath = badge,
                isFromTelegramChannel = pojo.source == "telegram-bot"
            )
        )

        binding.header.setListener(headerListener)

        val titleIsGone = pojo.title.isNullOrBlank()
        val isEditorial = pojo.isEditorial
        val titleText = pojo.title ?: ""

        // When the title is hidden, its text is not cleared. It keeps the previous bind's value
        // while invisible.
        if (titleIsGone) {
            title.isVisible = false
        } else {
            title.text = titleText.let {
                SpannableStringBuilder()
                    .append(it)
                    .apply {
                        if (isEditorial) {
                            // The non-breaking space keeps the icon on the same line as the last
                            // word. The "{editorial}" placeholder is the text that the image span
                            // replaces.
                            val editorialString = "\u00A0{editorial}"
                            append(editorialString)

                            DrawableHelper.getTintedDrawableRes(R.drawable.ic_check_circle_16, context, R.color.white).apply {
                                // The bounds give a 20dp-square box moved down by 1.5dp: top 1.5,
                                // bottom 21.5, right 20.
                                setBounds(0, dpToPxSystem(1.5f).toInt(), dpToPxSystemInt(20), dpToPxSystem(21.5f).toInt())
                            }.let { drawable ->
                                val start = toString().indexOf(editorialString) + 1
                                val end = toString().indexOf(editorialString) + editorialString.length
                                setSpan(
                                    CenteredImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE),
                                    start, end,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
            }
            title.isVisible = true
        }

        val editorialText = pojo.editorialNote ?: ""
        val shouldShowEditorial = editorialText.isNotBlank()

        // The note and its spacer are shown only for a non-blank note, and a null note counts as
        // blank.
        editorialBadge.isVisible = shouldShowEditorial
        binding.editorialSpace.isVisible = shouldShowEditorial
        // binding.editorialTopSpace appears only when both an editorial note and a title are shown.
        val topMargin = shouldShowEditorial && !titleIsGone
        binding.editorialTopSpace.isVisible = topMargin

        // Content is set even when the note is blank and the badge is hidden.
        editorialNoteProvider?.let {
            editorialBadge.setContent(it.createNote(editorialText, false))
        }
    }

    /**
     * Only the error text, body and card clickability are touched. Header, title and overlay state
     * from an earlier bind are left as they were.
     */
    private fun setupViewsOnError(pojo: EmbedEntryPojo?) {
        binding.errorText.setText(
            if (pojo != null) R.string.embed_block_entry_not_available
            else R.string.embed_block_not_found
        )
        binding.errorText.isVisible = true
        binding.body.isVisible = false
        binding.card.isClickable = false
    }

    /**
     * Holds the view and reads blockData at click time, so clicks always act on the latest bind.
     * Both handlers route to onSubsiteClick: the avatar with the author id, subscribe with the
     * subsite id.
     */
    private class HeaderListener(
        private val blockView: EmbedBlockView
    ) : PostHeaderView.Listener {
        /**
         * A null bound entry or a null author id makes the tap a no-op.
         */
        override fun onAvatarClick() {
            val data = blockView.blockData.block ?: return
            val id = data.author?.id ?: return
            blockView.listener?.onSubsiteClick(id)
        }

        /**
         * Same check as the avatar tap, but it goes through the subsite id.
         */
        override fun onSubscribeClick() {
            val data = blockView.blockData.block ?: return
            val id = data.subsite?.id ?: return
            blockView.listener?.onSubsiteClick(id)
        }

        /**
         * Header taps, badge taps and menus do nothing inside an embed. The whole card's click is
         * handled by setupListeners instead.
         */
        override fun onClick() {
        }

        override fun onBadgeClick() {
        }

        override fun onMenuRequested(point: Point) {
        }

        override fun onMenuClick() {
        }

        /**
         * Playback is never allowed from an embedded header.
         */
        override fun isPlaybackAllowed(): Boolean = false

        override fun onPlaybackChanged(isPlaying: Boolean) = Unit
    }

    /**
     * Implemented by the host and called on taps: subsite and entry navigation with ids, and two
     * calls that each receive a callback which hides the adult overlay when invoked.
     */
    interface Listener {

        fun onSubsiteClick(subsiteId: Int)

        fun onOriginalEntryClick(entryId: Int)

        fun onEntryRevealed(entryId: Int)

        /**
         * Called when age is confirmed. The argument hides binding.adultView.
         */
        fun onRetryWithOptions(listener: () -> Unit)

        /**
         * Called when adult content is hidden. The argument hides binding.adultView.
         */
        fun onEmbedAction(action: () -> Unit)
    }
}

// Size of the default display in pixels
private fun Context.getScreenSize(): Point {
    // Used only by the AUDIO branch, for the cover width and the two-thirds height cap.
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display: Display = windowManager.defaultDisplay
    val point = Point()
    display.getSize(point)
    return point
}
