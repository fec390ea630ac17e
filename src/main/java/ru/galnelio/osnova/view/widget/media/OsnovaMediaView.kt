/*
 * Lays out up to five media tiles in a ConstraintLayout and sends a tap on a tile to an
 * embedded-video player, an outside app or a gallery screen. A setMedias call stores the full item
 * list and builds one MediaView for each of the first five items. It then replaces every child
 * with those tiles, plus an optional spoiler overlay, and applies one of five hand-written
 * ConstraintSet arrangements picked by tile count. Each tile's height comes from
 * calculateLayoutSize on the item list, given layoutWidth, the cached screen height and this
 * view's own layout height. touchEnable is read while tiles are built, but the click listeners are
 * read at click time, and the default gallery path receives every stored item, not only the five
 * shown.
 */
package ru.galnelio.osnova.view.widget.media

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.core_utils.types.list.ktx.setAll
import ru.galnelio.core_utils.view.ktx.convertDpToPx
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.activity.GalleryActivity.GalleryItem
import ru.galnelio.osnova.view.activity.PlayerWebVideoActivity
import ru.galnelio.osnova.view.widget.SpoilerView
import timber.log.Timber

/**
 * Built in code with (Context, Int, Boolean), or inflated from a layout through (Context,
 * AttributeSet), which keeps only the layout's id; the annotation silences the lint check for the
 * other standard view constructors.
 */
@SuppressLint("ViewConstructor")
@AndroidEntryPoint(ConstraintLayout::class)
class OsnovaMediaView(
    context: Context,
    private val layoutWidth: Int = DEFAULT_VALUE,
    private val showSpoiler: Boolean = false
) : Hilt_OsnovaMediaView(context) {
    /**
     * DEFAULT_VALUE is the default layoutWidth, so a view built without a width, including one
     * inflated from a layout, passes 0 as the width to every calculateLayoutSize call.
     */
    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Inflated from a layout: the layout's id replaces the generated one, since the layout's binding looks the view up by it.
    constructor(context: Context, attrs: AttributeSet?) : this(context) {
        // Index 0 of the returned array is android:id, the only attribute requested; passing the
        // current generated id as the default keeps it when the layout gives none. The TypedArray
        // is recycled inside run right after the read.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.id)).run { id = getResourceId(0, id); recycle() }
    }

    /**
     * Read only in the youtube click branch, where it is cast to SharedPreferenceStorage; a failed
     * cast is caught there and falls back to the in-app player.
     */
    @Inject lateinit var preferenceStorage: PreferenceStorage
    @Inject lateinit var networkManager: NetworkManager

    /**
     * Screen height in pixels, read from the display metrics on first use and then kept for this
     * view's life.
     */
    private val displayHeightLazy: Lazy<Number> = lazy { context.resources.displayMetrics.heightPixels }

    /**
     * Converted from the cached Number to Float on each read, since it is handed to
     * calculateLayoutSize as a Float.
     */
    private val displayHeight get() = displayHeightLazy.value.toFloat()

    /**
     * Full list from the last non-empty setMedias call, not capped at five; the default click
     * handler reads it at click time to fill the gallery.
     */
    private val mediaItems = ArrayList<MediaItem>()
    /**
     * Tiles built by the last setMedias call, at most five and in item order; their ids drive the
     * ConstraintSet branches.
     */
    private val mediaViews = ArrayList<MediaView>()
    /**
     * Overlay added by setMedias when showSpoiler is true; each such call replaces it with a new
     * instance.
     */
    var spoiler: SpoilerView? = null
    /**
     * Read when a tile is clicked, not when it is built, so setting it after setMedias still takes
     * effect; when non-null it replaces all default click handling.
     */
    var customMediaClickListener: MediaClickListener<View>? = null
    /**
     * Only receiver of long clicks: each tile's long-click listener forwards to it, and while it
     * is null a long click does nothing here.
     */
    var customMediaLongClickListener: MediaLongClickListener? = null

    /**
     * Passed into each MediaView's constructor as setMedias builds it, so a change only reaches
     * tiles built by a later setMedias call.
     */
    var touchEnable = true

    /**
     * Every instance gets its own generated id.
     */
    init {
        id = View.generateViewId()
    }

    /**
     * A null item is ignored and leaves the current tiles in place; otherwise this is the same as
     * setMedias with a one-item list.
     */
    fun setMedia(mediaItem: MediaItem?) {
        mediaItem?.let {
            setMedias(listOf(mediaItem))
        }
    }

    /**
     * Rebuilds the view from the given items. Null or empty input returns at once and keeps the
     * previous items, tiles and constraints. Otherwise it stores the list, builds the tiles,
     * replaces the children, adds the spoiler and then constrains, in that order. The children
     * must be attached before the ConstraintSet is cloned and applied, because the set matches
     * children by id.
     */
    fun setMedias(mediaItems: List<MediaItem>?) {
        if (mediaItems.isNullOrEmpty()) {
            return
        }
        // Stored before any tile exists, so clicks on the new tiles see this list.
        this.mediaItems.setAll(mediaItems)
        mediaViews.clear()
        // Only the first five items get tiles; the rest still reach the gallery through the stored
        // list.
        for ((i, mediaItem) in mediaItems.take(5).withIndex()) {
            // Only the fifth tile can get a non-zero count, and only when items remain after it.
            // With 7 items, i = 4 and 7 - 4 - 1 = 2 > 0, so more = 7 - 4 = 3, counting the fifth
            // item plus the two hidden ones. With exactly 5 items, 5 - 4 - 1 = 0 and more stays 0.
            val more = if (i == 4 && (mediaItems.size - i - 1) > 0) mediaItems.size - i else 0
            // True for any multi-item set, so only a lone tile is passed false to setImageCrop.
            val imageCrop = mediaItems.size != 1
            val mediaView = MediaView(context, mediaItem, more, touchEnable).apply {
                // ConstraintSet addresses children by id, and clone throws when a child has none,
                // so each tile needs its own id before the layout step.
                id = View.generateViewId()
                // Default click handling, decided on each click: the custom listener if one is
                // set, else the clicked MediaView's item chooses between playing an embed and
                // opening the gallery.
                mediaClickListener = object : MediaClickListener<View> {
                    override fun onClick(view: View) {
                        if (customMediaClickListener != null) {
                            customMediaClickListener?.onClick(view)
                        } else if (view is MediaView) {
                            // Items with a playable embed do not reach the gallery; the service
                            // name from extService picks the target below.
                            if (view.mediaItem.hasPlayableEmbed) {
                                val embedId = view.mediaItem.extService?.id
                                val embedService = view.mediaItem.extService?.name
                                val embedLink = view.mediaItem.extService?.embedLink
                                // Both flags compare the service name to fixed strings, so a null
                                // extService makes both false and leads to the last player branch.
                                val source = embedService == "youtube"
                                val clip = embedService == "twitch-clip"
                                // The "vk" service goes through Main only when extService carries
                                // data; a "vk" item without data falls through to the final player
                                // branch.
                                if (embedService == "vk" && view.mediaItem.extService?.data != null) {
                                    val link = "https://m.vk.com/video$embedId"
                                    Main.startMainWithLink(context, link, true)
                                } else if (source) {
                                    // Any exception in this block, such as a failed cast of
                                    // preferenceStorage or a startActivity that finds no app for
                                    // the intent, is caught, and the in-app player is started
                                    // instead with the same arguments.
                                    try {
                                        val forceOpenInYoutubeApp = (preferenceStorage as SharedPreferenceStorage).forceYouTubeApp

                                        if (forceOpenInYoutubeApp) {
                                            // A plain ACTION_VIEW intent on a watch URL, which the
                                            // system routes to whatever app handles it.
                                            val i = Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse("http://www.youtube.com/watch?v=$embedId")
                                            )
                                            context.startActivity(i)
                                        } else {
                                            // The fourth argument is true on this youtube path and
                                            // its fallback; clip is false here because the service
                                            // name is "youtube".
                                            PlayerWebVideoActivity.start(
                                                context,
                                                embedId,
                                                embedLink,
                                                true,
                                                clip,
                                                view.mediaItem.thumb?.width,
                                                view.mediaItem.thumb?.height
                                            )
                                        }
                                    } catch (t: Exception) {
                                        PlayerWebVideoActivity.start(
                                            context,
                                            embedId,
                                            embedLink,
                                            true,
                                            clip,
                                            view.mediaItem.thumb?.width,
                                            view.mediaItem.thumb?.height
                                        )
                                    }

                                } else {
                                    // Reached for every other embed service. source is false on
                                    // this path because the youtube case was taken above, so the
                                    // player gets false where the youtube paths pass true.
                                    PlayerWebVideoActivity.start(
                                        context,
                                        embedId,
                                        embedLink,
                                        source,
                                        clip,
                                        view.mediaItem.thumb?.width,
                                        view.mediaItem.thumb?.height
                                    )
                                }
                            } else {
                                // One gallery entry per stored item, in order, including items
                                // past the fifth tile. An item with a null or empty mediaUrl still
                                // gets an entry with a fixed placeholder URL, so positions in this
                                // list keep matching the stored items.
                                val items = ArrayList<GalleryItem>()
                                for (item in this@OsnovaMediaView.mediaItems) {
                                    val mediaUrl = item.mediaUrl
                                    val url: String = if (mediaUrl.isNullOrEmpty()) {
                                        "https://null"
                                    } else {
                                        mediaUrl.toString()
                                    }
                                    items.add(item.toGalleryItem(url))
                                }
                                // The gallery opens only when the clicked item's own mediaUrl is
                                // non-null; otherwise the click does nothing.
                                view.mediaItem.mediaUrl?.let {
                                    val galleryItem = view.mediaItem.toGalleryItem(it)
                                    val intent = Intent(context, GalleryActivity::class.java)
                                    // "image" holds the clicked item and "images" the full list;
                                    // bundleOf throws for value types a Bundle cannot hold, so
                                    // GalleryItem must be one it accepts.
                                    intent.putExtras(bundleOf("image" to galleryItem, "images" to items))
                                    try {
                                        val clickedItem = view.mediaItem
                                        val imageView = view.imageView
                                        // transition extras are only added when the image view is tagged
                                        if (imageView.getTag(R.id.image_loaded) == true) {
                                            // Window coordinates of the image view, written into
                                            // the two-element array as x, then y.
                                            val location = IntArray(2)
                                            imageView.getLocationInWindow(location)
                                            // Sizes come from the tile itself, not its inner image
                                            // view, and the scale type is sent as the ordinal of
                                            // the tile's imageCrop enum; a missing thumb size
                                            // becomes 0.
                                            intent.putExtras(
                                                bundleOf(
                                                    "ARG_IMAGE_COVER_URL" to clickedItem.coverUrl,
                                                    "ARG_IMAGE_VIEW_SCREEN_LOCATION_X" to location[0],
                                                    "ARG_IMAGE_VIEW_SCREEN_LOCATION_Y" to location[1],
                                                    "ARG_IMAGE_VIEW_WIDTH" to view.width,
                                                    "ARG_IMAGE_VIEW_HEIGHT" to view.height,
                                                    "ARG_IMAGE_VIEW_SCALE_TYPE" to view.imageCrop.ordinal,
                                                    "ARG_IMAGE_WIDTH" to (clickedItem.thumb?.width ?: 0),
                                                    "ARG_IMAGE_HEIGHT" to (clickedItem.thumb?.height ?: 0)
                                                )
                                            )
                                        }
                                    } catch (e: Exception) {
                                        // A failure while gathering transition data is only
                                        // logged; the gallery still starts below, without those
                                        // extras if the failure came before putExtras.
                                        Timber.e(e)
                                    }
                                    context.startActivity(intent)
                                }
                            }
                        }
                    }
                }
                mediaLongClickListener = object : MediaLongClickListener {
                    override fun onMediaLongClick(mediaItem: MediaItem) {
                        customMediaLongClickListener?.onMediaLongClick(mediaItem)
                    }
                }
                // Video is enabled only when the set holds exactly one item.
                videoEnabled = mediaItems.size == 1
                setImageCrop(imageCrop)
            }
            mediaViews.add(mediaView)
        }
        // Drops the previous tiles and any previous spoiler before adding the new ones, so
        // repeated calls do not stack children.
        removeAllViews()
        for ((i, view) in mediaViews.withIndex()) {
            if (i < 5) {
                addView(view)
            } else {
                break
            }
        }

        // The spoiler is added after the tiles, so as the last child it is drawn over them; its
        // generated id lets the ConstraintSet below stretch it across the whole view.
        if (showSpoiler) {
            spoiler = SpoilerView(context)
            val spoilerView = spoiler
            spoilerView?.id = View.generateViewId()
            addView(spoilerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        // ids has between one and five entries here, since the input was non-empty and capped at
        // five, so the else branch handles exactly five tiles.
        val ids = mediaViews.map { it.id }
        when (ids.size) {
            1 -> {
                // Each branch starts with clone, which copies the current constraints of every
                // child, spoiler included, then overrides the tiles' constraints and applies the
                // result back to this view.
                ConstraintSet().apply {
                    clone(this@OsnovaMediaView)
                    // A width of 0 is match-constraint, so with start and end tied to the parent,
                    // id 0, the single tile spans the full width.
                    constrainWidth(ids[0], 0)
                    // Every tile's height comes from calculateLayoutSize with the tile's index,
                    // layoutWidth, the cached screen height, this view's layout height (or 0 when
                    // it has no layout params yet) and 3dp converted to pixels.
                    constrainHeight(
                        ids[0], mediaItems.calculateLayoutSize(
                            0,
                            layoutWidth,
                            displayHeight,
                            layoutParams?.height ?: 0,
                            3.convertDpToPx(context)
                        )
                    )
                    connect(ids[0], ConstraintSet.START, 0, ConstraintSet.START)
                    connect(ids[0], ConstraintSet.TOP, 0, ConstraintSet.TOP)
                    connect(ids[0], ConstraintSet.END, 0, ConstraintSet.END)
                    connect(ids[0], ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)

                    // The spoiler gets match-constraint size on both axes and all four edges tied
                    // to the parent, so it covers the whole view; every branch repeats this block.
                    spoiler?.let { sp ->
                        constrainWidth(sp.id, 0)
                        constrainHeight(sp.id, 0)
                        connect(sp.id, ConstraintSet.START, 0, ConstraintSet.START, 0)
                        connect(sp.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)
                        connect(sp.id, ConstraintSet.END, 0, ConstraintSet.END, 0)
                        connect(sp.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0)
                    }
                    applyTo(this@OsnovaMediaView)
                }
            }
            // Two tiles side by side, each tied to the parent's top and bottom, with their facing
            // edges tied to each other.
            2 -> {
                ConstraintSet().apply {
                    clone(this@OsnovaMediaView)
                    constrainWidth(ids[0], 0)
                    constrainHeight(
                        ids[0], mediaItems.calculateLayoutSize(
                            0,
                            layoutWidth,
                            displayHeight,
                            layoutParams?.height ?: 0,
                            3.convertDpToPx(context)
                        )
                    )
                    connect(ids[0], ConstraintSet.START, 0, ConstraintSet.START)
                    connect(ids[0], ConstraintSet.TOP, 0, ConstraintSet.TOP)
                    // The 1.5dp margin is converted to pixels and truncated by toInt; since both
                    // tiles carry it on the shared tie, the gap between them is twice that.
                    connect(
                        ids[0],
                        ConstraintSet.END,
                        ids[1],
                        ConstraintSet.START,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    connect(ids[0], ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
                    constrainWidth(ids[1], 0)
                    constrainHeight(
                        ids[1], mediaItems.calculateLayoutSize(
                            1,
                            layoutWidth,
                            displayHeight,
                            layoutParams?.height ?: 0,
                            3.convertDpToPx(context)
                        )
                    )
                    connect(
                        ids[1],
                        ConstraintSet.START,
                        ids[0],
                        ConstraintSet.END,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    connect(ids[1], ConstraintSet.TOP, 0, ConstraintSet.TOP)
                    connect(ids[1], ConstraintSet.END, 0, ConstraintSet.END)
                    connect(ids[1], ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)

                    spoiler?.let { sp ->
                        constrainWidth(sp.id, 0)
                        constrainHeight(sp.id, 0)
                        connect(sp.id, ConstraintSet.START, 0, ConstraintSet.START, 0)
                        connect(sp.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)
                        connect(sp.id, ConstraintSet.END, 0, ConstraintSet.END, 0)
                        connect(sp.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0)
                    }
                    applyTo(this@OsnovaMediaView)
                }
            }

            // Three tiles: the first fills the left side from top to bottom, and the second and
            // third are stacked in the right column.
            3 -> {
                ConstraintSet().apply {
                    clone(this@OsnovaMediaView)
                    constrainWidth(ids[0], 0)
                    constrainHeight(
                        ids[0], mediaItems.calculateLayoutSize(
                            0,
                            layoutWidth,
                            displayHeight,
                            layoutParams?.height ?: 0,
                            3.convertDpToPx(context)
                        )
                    )
                    connect(ids[0], ConstraintSet.START, 0, ConstraintSet.START)
                    connect(ids[0], ConstraintSet.TOP, 0, ConstraintSet.TOP)
                    connect(
                        ids[0],
                        ConstraintSet.END,
                        ids[1],
                        ConstraintSet.START,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    connect(ids[0], ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
                    constrainWidth(ids[1], 0)
                    constrainHeight(
                        ids[1], mediaItems.calculateLayoutSize(
                            1,
                            layoutWidth,
                            displayHeight,
                            layoutParams?.height ?: 0,
                            3.convertDpToPx(context)
                        )
                    )
                    connect(
                        ids[1],
                        ConstraintSet.START,
                        ids[0],
                        ConstraintSet.END,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    connect(ids[1], ConstraintSet.TOP, 0, ConstraintSet.TOP)
                    connect(ids[1], ConstraintSet.END, 0, ConstraintSet.END)
                    // The second and third tiles are tied to each other vertically with a 1.5dp
                    // margin on each side, so the gap between them is twice that.
                    connect(
                        ids[1],
                        ConstraintSet.BOTTOM,
                        ids[2],
                        ConstraintSet.TOP,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    constrainWidth(ids[2], 0)
                    constrainHeight(
                        ids[2], mediaItems.calculateLayoutSize(
                            2,
                            layoutWidth,
                            displayHeight,
                            layoutParams?.height ?: 0,
                            3.convertDpToPx(context)
                        )
                    )
                    // The third tile's start follows the second's start, so both share the right
                    // column's width.
                    connect(ids[2], ConstraintSet.START, ids[1], ConstraintSet.START)
                    connect(
                        ids[2],
                        ConstraintSet.TOP,
                        ids[1],
                        ConstraintSet.BOTTOM,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    connect(ids[2], ConstraintSet.END, 0, ConstraintSet.END)
                    connect(ids[2], ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)

                    spoiler?.let { sp ->
                        constrainWidth(sp.id, 0)
                        constrainHeight(sp.id, 0)
                        connect(sp.id, ConstraintSet.START, 0, ConstraintSet.START, 0)
                        connect(sp.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)
                        connect(sp.id, ConstraintSet.END, 0, ConstraintSet.END, 0)
                        connect(sp.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0)
                    }
                    applyTo(this@OsnovaMediaView)
                }
            }

            // Four tiles in a two-by-two grid, with 0 top-left, 1 top-right, 2 bottom-left and 3
            // bottom-right; each pair of neighbours is tied both ways with 1.5dp margins.
            4 -> {
                ConstraintSet().apply {
                    clone(this@OsnovaMediaView)
                    constrainWidth(ids[0], 0)
                    constrainHeight(
                        ids[0], mediaItems.calculateLayoutSize(
                            0,
                            layoutWidth,
                            displayHeight,
                            layoutParams?.height ?: 0,
                            3.convertDpToPx(context)
                        )
                    )
                    connect(ids[0], ConstraintSet.START, 0, ConstraintSet.START)
                    connect(ids[0], ConstraintSet.TOP, 0, ConstraintSet.TOP)
                    connect(
                        ids[0],
                        ConstraintSet.END,
                        ids[1],
                        ConstraintSet.START,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    // Tile 0's bottom meets tile 2's top, and tile 2's top meets tile 0's bottom
                    // further down, forming the left column.
                    connect(
                        ids[0],
                        ConstraintSet.BOTTOM,
                        ids[2],
                        ConstraintSet.TOP,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    constrainWidth(ids[1], 0)
                    constrainHeight(
                        ids[1], mediaItems.calculateLayoutSize(
                            1,
                            layoutWidth,
                            displayHeight,
                            layoutParams?.height ?: 0,
                            3.convertDpToPx(context)
                        )
                    )
                    connect(
                        ids[1],
                        ConstraintSet.START,
                        ids[0],
                        ConstraintSet.END,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    connect(ids[1], ConstraintSet.TOP, 0, ConstraintSet.TOP)
                    connect(ids[1], ConstraintSet.END, 0, ConstraintSet.END)
                    connect(
                        ids[1],
                        ConstraintSet.BOTTOM,
                        ids[3],
                        ConstraintSet.TOP,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    constrainWidth(ids[2], 0)
                    constrainHeight(
                        ids[2], mediaItems.calculateLayoutSize(
                            2,
                            layoutWidth,
                            displayHeight,
                            layoutParams?.height ?: 0,
                            3.convertDpToPx(context)
                        )
                    )
                    // Tile 2 starts at the parent's start and, further down, ends at tile 3's
                    // start, forming the bottom row with tile 3.
                    connect(ids[2], ConstraintSet.START, 0, ConstraintSet.START)
                    connect(
                        ids[2],
                        ConstraintSet.TOP,
                        ids[0],
                        ConstraintSet.BOTTOM,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    connect(
                        ids[2],
                        ConstraintSet.END,
                        ids[3],
                        ConstraintSet.START,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    connect(ids[2], ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
                    constrainWidth(ids[3], 0)
                    constrainHeight(
                        ids[3], mediaItems.calculateLayoutSize(
                            3,
                            layoutWidth,
                            displayHeight,
                            layoutParams?.height ?: 0,
                            3.convertDpToPx(context)
                        )
                    )
                    connect(
                        ids[3],
                        ConstraintSet.START,
                        ids[2],
                        ConstraintSet.END,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    connect(
                        ids[3],
                        ConstraintSet.TOP,
                        ids[1],
                        ConstraintSet.BOTTOM,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    connect(ids[3], ConstraintSet.END, 0, ConstraintSet.END)
                    connect(ids[3], ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)

                    spoiler?.let { sp ->
                        constrainWidth(sp.id, 0)
                        constrainHeight(sp.id, 0)
                        connect(sp.id, ConstraintSet.START, 0, ConstraintSet.START, 0)
                        connect(sp.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)
                        connect(sp.id, ConstraintSet.END, 0, ConstraintSet.END, 0)
                        connect(sp.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0)
                    }
                    applyTo(this@OsnovaMediaView)
                }
            }

            else -> {
                // Five tiles: 0 and 1 stacked in the left column, and 2, 3 and 4 stacked in the
                // right column.
                ConstraintSet().apply {
                    clone(this@OsnovaMediaView)
                    constrainWidth(ids[0], 0)
                    constrainHeight(
                        ids[0], mediaItems.calculateLayoutSize(
                            0,
                            layoutWidth,
                            displayHeight,
                            layoutParams?.height ?: 0,
                            3.convertDpToPx(context)
                        )
                    )
                    connect(ids[0], ConstraintSet.START, 0, ConstraintSet.START)
                    connect(ids[0], ConstraintSet.TOP, 0, ConstraintSet.TOP)
                    // Tile 0's end is tied to tile 2's start, and tile 2's start back to tile 0's
                    // end further down, which sets the split between the two columns.
                    connect(
                        ids[0],
                        ConstraintSet.END,
                        ids[2],
                        ConstraintSet.START,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    connect(
                        ids[0],
                        ConstraintSet.BOTTOM,
                        ids[1],
                        ConstraintSet.TOP,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    constrainWidth(ids[1], 0)
                    constrainHeight(
                        ids[1], mediaItems.calculateLayoutSize(
                            1,
                            layoutWidth,
                            displayHeight,
                            layoutParams?.height ?: 0,
                            3.convertDpToPx(context)
                        )
                    )
                    connect(ids[1], ConstraintSet.START, 0, ConstraintSet.START)
                    connect(
                        ids[1],
                        ConstraintSet.TOP,
                        ids[0],
                        ConstraintSet.BOTTOM,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    // Tile 1's end follows tile 0's end, so the two left tiles share one column
                    // width.
                    connect(ids[1], ConstraintSet.END, ids[0], ConstraintSet.END)
                    connect(ids[1], ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
                    constrainWidth(ids[2], 0)
                    constrainHeight(
                        ids[2], mediaItems.calculateLayoutSize(
                            2,
                            layoutWidth,
                            displayHeight,
                            layoutParams?.height ?: 0,
                            3.convertDpToPx(context)
                        )
                    )
                    connect(
                        ids[2],
                        ConstraintSet.START,
                        ids[0],
                        ConstraintSet.END,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    connect(ids[2], ConstraintSet.TOP, 0, ConstraintSet.TOP)
                    connect(ids[2], ConstraintSet.END, 0, ConstraintSet.END)
                    connect(
                        ids[2],
                        ConstraintSet.BOTTOM,
                        ids[3],
                        ConstraintSet.TOP,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    constrainWidth(ids[3], 0)
                    constrainHeight(
                        ids[3], mediaItems.calculateLayoutSize(
                            3,
                            layoutWidth,
                            displayHeight,
                            layoutParams?.height ?: 0,
                            3.convertDpToPx(context)
                        )
                    )
                    // Tiles 3 and 4 both take their start from tile 2, lining up the right
                    // column's three tiles.
                    connect(ids[3], ConstraintSet.START, ids[2], ConstraintSet.START)
                    connect(
                        ids[3],
                        ConstraintSet.TOP,
                        ids[2],
                        ConstraintSet.BOTTOM,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    connect(ids[3], ConstraintSet.END, 0, ConstraintSet.END)
                    // Tiles 2, 3 and 4 are tied to one another top to bottom with 1.5dp on each
                    // side of every tie, so both gaps in the right column match the other gaps.
                    connect(
                        ids[3],
                        ConstraintSet.BOTTOM,
                        ids[4],
                        ConstraintSet.TOP,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    constrainWidth(ids[4], 0)
                    constrainHeight(
                        ids[4], mediaItems.calculateLayoutSize(
                            4,
                            layoutWidth,
                            displayHeight,
                            layoutParams?.height ?: 0,
                            3.convertDpToPx(context)
                        )
                    )
                    // Tile 4 is the lowest in the right column and the only one there whose bottom
                    // is tied to the parent.
                    connect(ids[4], ConstraintSet.START, ids[2], ConstraintSet.START)
                    connect(
                        ids[4],
                        ConstraintSet.TOP,
                        ids[3],
                        ConstraintSet.BOTTOM,
                        1.5f.convertDpToPx(context).toInt()
                    )
                    connect(ids[4], ConstraintSet.END, 0, ConstraintSet.END)
                    connect(ids[4], ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)

                    spoiler?.let { sp ->
                        constrainWidth(sp.id, 0)
                        constrainHeight(sp.id, 0)
                        connect(sp.id, ConstraintSet.START, 0, ConstraintSet.START, 0)
                        connect(sp.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)
                        connect(sp.id, ConstraintSet.END, 0, ConstraintSet.END, 0)
                        connect(sp.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0)
                    }
                    // Writes the five-tile constraints, spoiler included, onto the children; all
                    // tiles must already be children for their ids to match.
                    applyTo(this@OsnovaMediaView)
                }
            }
        }
    }
}

/**
 * The gallery's entry for this item shown at [url]: its original, title, and from its thumb whether it is a GIF or an MP4 and its
 * size. The type is compared on the literal, so a null thumb or type gives false instead of throwing.
 */
internal fun MediaItem.toGalleryItem(url: String?) = GalleryItem(
    url, originalUrl, title, thumb?.type?.let { LeonardoOsnova.isGif(it) } ?: false, "mp4".equals(thumb?.type), thumb?.width, thumb?.height
)
