/*
 * Shows a full-screen pager of gallery items passed in intent extras, opening on the item whose
 * link matches the "image" extra. onCreate reads the launching thumbnail's geometry into
 * imageViewData, builds one GalleryFragment per item, and updatePageInfo refreshes title, caption
 * and media controls whenever the page changes. Pages call setStartTransition to animate in from
 * the thumbnail, and transitionsEnabled stays false until that entry is done. onBackPressed first
 * resets zoom, then finishes directly for GIF/MP4, scales the image back, or fades the background
 * while sliding the image away before running the plain back handling.
 */
package ru.galnelio.osnova.view.activity

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.media3.common.BasePlayer
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import ru.galnelio.app_debug_overlay_inspector.DebugOverlayInspector
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.view.ktx.doOnApplyWindowInsets
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ActivityGalleryBinding
import ru.galnelio.osnova.exoplayer.OsnovaMediaPlayer
import ru.galnelio.osnova.view.fragment.GalleryFragment
import ru.galnelio.osnova.view.widget.TouchImageView
import ru.galnelio.osnova.view.widget.setFormattedText
import ru.galnelio.osnova.view.widget.media.MediaItem

@AndroidEntryPoint(OsnovaActivity::class)
class GalleryActivity : Hilt_GalleryActivity(R.layout.activity_gallery) {

    /**
     * Travels through the "image" and "images" extras; link is the key used to find the starting
     * page and to decide which page gets the thumbnail entry animation.
     */
    @Parcelize
    data class GalleryItem(
        val link: String? = "http://null",
        val originalUrl: String? = "http://null",
        val overview: String? = "",
        val isGif: Boolean = false,
        val isMP4: Boolean = false,
        val width: Int? = null,
        val height: Int? = null
    ) : Parcelable {

        companion object {
            fun fromMediaItem(media: MediaItem?): GalleryItem = GalleryItem(
                link = media?.mediaUrl.takeUnless { it.isNullOrEmpty() } ?: "https://null",
                originalUrl = media?.originalUrl,
                overview = media?.title,
                isGif = "gif" == media?.thumb?.type,
                isMP4 = "mp4" == media?.thumb?.type,
                width = media?.thumb?.width,
                height = media?.thumb?.height
            )
        }
    }

    /**
     * Filled from intent extras in onCreate, with missing ints read as 0; a zero imageWidth or
     * imageHeight makes the entry skip the thumbnail animation, and the scale type is an index
     * into ImageView.ScaleType.values().
     */
    data class ImageViewData(
        val coverUrl: String?,
        val imageScreenLocationX: Int,
        val imageScreenLocationY: Int,
        val imageViewWidth: Int,
        val imageViewHeight: Int,
        val imageViewScaleTypeOrdinal: Int,
        val imageWidth: Int,
        val imageHeight: Int
    )

    /**
     * onBackPressed scales the current image to endScale around startCenterX/startCenterY; while
     * this is null it slides the image away instead.
     */
    data class AnimationData(
        val startX: Int,
        val startY: Int,
        val startHeight: Int,
        val startWidth: Float,
        val startCenterX: Int,
        val startCenterY: Int,
        val endHeight: Float,
        val endWidth: Float,
        val endScale: Float,
        val startScaleTypeOrdinal: Int
    )

    /**
     * Inner so it can read binding.pager.currentItem; fragments holds the instance each page
     * actually got from instantiateItem, which can be an existing fragment reused by the manager
     * rather than items[position].
     */
    inner class PagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {

        val fragments = SparseArray<Fragment>()
        var items: List<GalleryFragment> = emptyList()

        /**
         * Left empty, so pages are never detached and their entries in fragments stay in place.
         */
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {}

        override fun startUpdate(container: ViewGroup) {}

        override fun getCount(): Int {
            return items.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return "$position из ${items.size}"
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            fragments.put(position, fragment)
            return fragment
        }

        /**
         * The base class calls this only when no fragment for the page exists yet; updatePageInfo
         * also calls it directly to read the prebuilt fragment's item.
         */
        override fun getItem(position: Int): Fragment = items[position]

        /**
         * Null until the current page has been instantiated; every page is assumed to be a
         * GalleryFragment.
         */
        fun getCurrentImageView(): TouchImageView? {
            return fragments[binding.pager.currentItem]?.let {
                (it as GalleryFragment).binding.touchImageView
            }
        }
    }

    @Inject
    lateinit var osnovaMediaPlayer: OsnovaMediaPlayer

    @Inject
    lateinit var debugOverlayInspector: DebugOverlayInspector

    var pagerAdapter: PagerAdapter? = null
    lateinit var binding: ActivityGalleryBinding

    var initialItem: GalleryItem? = null
    var items: ArrayList<GalleryItem>? = null

    var imageViewData: ImageViewData? = null
    var animationData: AnimationData? = null

    /**
     * Page of the item matching the initial link; the scale-back on exit runs only while the pager
     * is still on this page.
     */
    var initialIndex: Int = 0
    /**
     * Kept in step by pageChangeListener; finish uses it to choose the exit animation.
     */
    var currentPosition: Int = 0
    /**
     * Set to false during the entry animation, and while false onBackPressed ignores the press
     * entirely.
     */
    var transitionsEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Content draws under the system bars, so the listeners below pad the container
        // left/right, the footer at the bottom and size the status bar spacer to the top inset.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding.contentContainer.doOnApplyWindowInsets { view, insets ->
            view.updatePadding(
                left = insets.systemWindowInsetLeft,
                right = insets.systemWindowInsetRight
            )
            insets
        }
        binding.footerLayout.doOnApplyWindowInsets { view, insets ->
            view.updatePadding(bottom = insets.systemWindowInsetBottom)
            insets
        }

        imageViewData = intent.run {
            ImageViewData(
                getStringExtra("ARG_IMAGE_COVER_URL"),
                getIntExtra("ARG_IMAGE_VIEW_SCREEN_LOCATION_X", 0),
                getIntExtra("ARG_IMAGE_VIEW_SCREEN_LOCATION_Y", 0),
                getIntExtra("ARG_IMAGE_VIEW_WIDTH", 0),
                getIntExtra("ARG_IMAGE_VIEW_HEIGHT", 0),
                getIntExtra("ARG_IMAGE_VIEW_SCALE_TYPE", 0),
                getIntExtra("ARG_IMAGE_WIDTH", 0),
                getIntExtra("ARG_IMAGE_HEIGHT", 0)
            )
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        binding.statusBarSpace.doOnApplyWindowInsets { view, insets ->
            view.updateLayoutParams {
                height = insets.systemWindowInsetTop
            }
            insets
        }

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.toolbar.apply {
            navigationIcon = DrawableHelper.getTintedDrawableRes(
                drawableRes = R.drawable.ic_arrow_back_white_24dp,
                context = this@GalleryActivity,
                colorRes = android.R.color.white
            )

            overflowIcon = DrawableHelper.getTintedDrawableRes(
                drawableRes = R.drawable.ic_dots_vertical_white_24dp,
                context = this@GalleryActivity,
                colorRes = android.R.color.white
            )
        }

        initialItem = intent.getParcelableExtra("image")
        items = intent.getParcelableArrayListExtra("images")

        val fragments = mutableListOf<GalleryFragment>()
        // Each item whose link equals the initial link overwrites the index, so with links [a, b,
        // a] and initial a the pager opens at 2; without a match it stays at 0.
        if (!items.isNullOrEmpty()) {
            items?.forEachIndexed { i, item ->
                fragments += GalleryFragment.newInstance(item)
                if (item.link == initialItem?.link) {
                    initialIndex = i
                    currentPosition = i
                }
            }
        } else {
            // With no list, a single page shows the "image" extra, or an empty page when that is
            // missing too.
            if (initialItem != null) {
                fragments += GalleryFragment.newInstance(initialItem)
            } else {
                fragments += GalleryFragment.newInstance(null)
            }
        }

        pagerAdapter = PagerAdapter(supportFragmentManager).apply {
            items = fragments
        }

        binding.pager.apply {
            adapter = pagerAdapter
            currentItem = currentPosition
            offscreenPageLimit = 1
            addOnPageChangeListener(pageChangeListener)
        }

        // The listener is added after currentItem is set, so the first page's info is filled in by
        // hand here.
        updatePageInfo(currentPosition)

        val currentItem = items?.getOrNull(currentPosition) ?: initialItem
        // GIF and MP4 pages get no thumbnail entry animation, so they start on a black background
        // with a fast fade-in.
        if (currentItem?.isMP4 == true || currentItem?.isGif == true) {
            binding.root.setBackgroundColor(Color.BLACK)
            overridePendingTransition(R.anim.fade_in_fast, 0)
        }

        debugOverlayInspector.attach(this)
    }

    override fun onDestroy() {
        debugOverlayInspector.detach()
        super.onDestroy()
    }

    /**
     * The exit animation is set after super.finish; only a GIF or MP4 on the current page gets
     * gallery_exit_media, otherwise none.
     */
    override fun finish() {
        super.finish()

        val currentItem = items?.getOrNull(currentPosition) ?: initialItem
        overridePendingTransition(
            0,
            if (currentItem?.isMP4 == true || currentItem?.isGif == true) {
                R.anim.gallery_exit_media
            } else {
                0
            }
        )
    }

    override fun getPercentHeightOnScreen(): Int? {
        return null
    }

    override fun onBackPressed() {
        try {
            val selectedFragment = pagerAdapter?.fragments?.get(binding.pager.currentItem) as? GalleryFragment
            // A zoomed image takes the first back press to reset its zoom.
            if (selectedFragment?.binding?.touchImageView?.isZoomed == true) {
                selectedFragment.binding.touchImageView.resetZoom()
                return
            }

            val currentImageView = pagerAdapter?.getCurrentImageView()

            val currentItem = pagerAdapter?.let { pager ->
                pager.fragments[binding.pager.currentItem]?.let {
                    (it as GalleryFragment).galleryItem
                }
            }

            if (transitionsEnabled) {
                var transitioned = true

                if (currentItem?.isMP4 == true || currentItem?.isGif == true) {
                    finish()
                    return
                }

                val item = initialItem
                val data = animationData
                // The scale-back depends on the initial item being a still image, not the current
                // one, and also needs animationData and an attached image view.
                if (currentImageView != null &&
                    item != null && !item.isGif && !item.isMP4 &&
                    data != null
                ) {
                    if (initialIndex == binding.pager.currentItem) {
                        // The scale animation and its pivot are set in the same posted block, and
                        // finish runs from withEndAction once scaling ends.
                        currentImageView.post {
                            currentImageView.animate().scaleX(data.endScale).scaleY(data.endScale).withEndAction { finish() }
                            currentImageView.run {
                                pivotX = data.startCenterX.toFloat()
                                pivotY = data.startCenterY.toFloat()
                            }
                        }
                    } else {
                        transitioned = false
                    }
                } else {
                    transitioned = false
                }

                // The background fade runs in every case: its start hides the chrome, and its end
                // calls the plain back handling only when no scale-back is finishing the activity.
                ObjectAnimator.ofObject(binding.root, "backgroundColor", ArgbEvaluator(), Color.BLACK, Color.TRANSPARENT).apply {
                    duration = 550L
                    addListener(OnBackPressedDoOnStartListener(this@GalleryActivity))
                    addListener(OnBackPressedDoOnEndListener(transitioned, this@GalleryActivity))
                }.start()

                // Without the scale-back, the image drops 5000 px down over the same 550 ms as the
                // fade.
                if (transitioned.not()) {
                    pagerAdapter?.getCurrentImageView()
                        ?.animate()
                        ?.y(5000f)
                        ?.setDuration(550L)
                        ?.start()
                }
            }
        } catch (e: Exception) {
            // Any exception falls back to the default back handling.
            super.onBackPressed()
        }
    }

    /**
     * Places the page's image at the launching thumbnail before its first frame and grows it to
     * the page; showInfo runs once the image is in place (see SetStartTransitionPreDrawListener).
     */
    fun setStartTransition(view: View, item: GalleryItem?, showInfo: () -> Unit) {
        view.viewTreeObserver.addOnPreDrawListener(SetStartTransitionPreDrawListener(view, this, initialItem, item, showInfo))
    }

    /**
     * Lets OnBackPressedDoOnEndListener reach the base back handling without going through the
     * override above.
     */
    fun invokeSuperBackPressed() {
        super.onBackPressed()
    }

    /**
     * Last requested chrome state; transitionHelper re-applies it.
     */
    var footerVisible = true

    fun setChromeVisible(visible: Boolean) {
        TransitionManager.beginDelayedTransition(binding.root, null)

        binding.toolbarContainer.visibility = if (visible) View.VISIBLE else View.GONE

        val currentItem = initialItem
        // The footer is left as it is when the initial item has no overview and is neither MP4 nor
        // GIF.
        if (!(currentItem?.overview.isNullOrEmpty() && currentItem?.isMP4 != true && currentItem?.isGif != true)) {
            binding.footerLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }

        footerVisible = visible
        TransitionManager.endTransitions(binding.root)
    }

    /**
     * Passed to setFormattedText so the caption can re-apply the current chrome state through
     * setChromeVisible.
     */
    val transitionHelper = { setChromeVisible(footerVisible) }
    val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            currentPosition = position
            updatePageInfo(position)
        }
    }

    fun updatePageInfo(position: Int) {
        // The title is 1-based: page 0 of 5 passes 1 and 5 to the format string.
        supportActionBar?.let { it.setTitle(String.format(getString(R.string.gallery_activity_page), position + 1, pagerAdapter?.count)) }

        val selectedItem = pagerAdapter?.getItem(position) as? GalleryFragment
        val galleryItem = selectedItem?.galleryItem
        val settingItem = pagerAdapter?.getItem(position) as? GalleryFragment
        val overview = settingItem?.galleryItem?.overview

        binding.subtitle.apply {
            setFormattedText(
                text = galleryItem?.overview,
                animate = true,
                action = transitionHelper
            )
            // Caption and its scroll view are hidden when the page's overview is null or empty;
            // media controls show only for GIF or MP4.
            isVisible = !overview.isNullOrEmpty()
        }
        binding.subtitleScrollView.isVisible = !overview.isNullOrEmpty()
        binding.mediaControls.isVisible = galleryItem?.isGif == true || galleryItem?.isMP4 == true
    }

    override fun startPlayback() {
        // Does nothing while the player has no exoPlayer.
        osnovaMediaPlayer.exoPlayer?.let { (it as BasePlayer).setPlayWhenReady(true) }
    }

    override fun stopPlayback() {
        osnovaMediaPlayer.release()
    }

    companion object {
        /**
         * Passes a one-item list, so onCreate's matching loop opens the pager at index 0.
         */
        fun start(context: Context, imageLink: GalleryItem) {
            val intent = Intent(context, GalleryActivity::class.java)
                .putExtras(
                    bundleOf(
                        "image" to imageLink,
                        "images" to listOf(imageLink)
                    )
                )

            context.startActivity(intent)
        }
    }
}
