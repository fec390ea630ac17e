/*
 * Plays a web-hosted video full screen inside a WebView, with a close button in a toolbar that
 * hides itself. Callers open it through `start`, which packs the video parameters into intent
 * extras. `onCreate` reads them back through lazy properties, sets up the WebView clients, and
 * calls `loadVideo`. It then sizes the player from the video's aspect ratio. The WebView pause,
 * resume and destroy calls follow the activity lifecycle, and one coroutine job at a time runs the
 * toolbar-hiding timer.
 */
package ru.galnelio.osnova.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.toast.ktx.showToast
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ActivityPlayerWebBinding
import unnamed.CaseDispatchFunction
import unnamed.MultiTouchListener

class PlayerWebVideoActivity : AppCompatActivity() {
    companion object {
        /**
         * Builds the intent for this activity, and each extra key used here must match the key
         * read by the lazy properties below. Nullable values are stored as null extras, so they
         * read back as null rather than failing.
         */
        fun start(
            context: Context,
            videoId: String?,
            iFrameLink: String?,
            isYouTube: Boolean,
            isTwitchClip: Boolean,
            videoWidth: Int?,
            videoHeight: Int?,
            videoTime: Int? = null,
            newTask: Boolean = false,
        ) {
            val intent = Intent(context, PlayerWebVideoActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "videoId" to videoId,
                    "iFrameLink" to iFrameLink,
                    "isYouTube" to isYouTube,
                    "isTwitchClip" to isTwitchClip,
                    "videoTime" to videoTime,
                    "videoWidth" to videoWidth,
                    "videoHeight" to videoHeight,
                )
            )

            // A context that is not an activity, such as an application context, generally needs
            // this flag to start an activity.
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
        }
    }

    /**
     * Set only when inflation in `onCreate` succeeds, which is why `onDestroy` checks
     * `isInitialized` before using it.
     */
    internal lateinit var binding: ActivityPlayerWebBinding
    private var toggleJob: Job? = null

    private val touchListener = MultiTouchListener(2, this)
    /**
     * Lazy, so the extras are read on first use from the intent this activity was started with,
     * and a wrong type would fail at the cast.
     */
    private val videoId by lazy { intent?.extras?.get("videoId") as String? }
    private val iFrameLink by lazy { intent?.extras?.get("iFrameLink") as String? }
    private val isYouTube by lazy { intent?.extras?.get("isYouTube") as Boolean? }
    private val isTwitchClip by lazy { intent?.extras?.get("isTwitchClip") as Boolean? }
    private val videoTime by lazy { intent?.extras?.get("videoTime") as Int? }
    private val videoWidth by lazy { intent?.extras?.get("videoWidth") as Int? }
    private val videoHeight by lazy { intent?.extras?.get("videoHeight") as Int? }
    /**
     * Height divided by width, or null when either dimension is missing; for example, 1920 by 1080
     * gives 0.5625.
     */
    private val aspectRatio get() = videoWidth?.let { width -> videoHeight?.let { height -> height.toFloat() / width.toFloat() } }
    /**
     * The toolbar's left close icon, whose click is handed to `CaseDispatchFunction` together with
     * this activity.
     */
    private val toolbarData = ToolbarIconItem.Data(
        res = R.drawable.uikit_ic_close,
        buttonIconColor = Color.Resource(R.color.day_and_night_text_primary),
        position = ToolbarItem.Position.LEFT,
        listener = { CaseDispatchFunction(14, this)(it) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        // Any Throwable from inflating or setting up the window ends the activity with a toast, so
        // later code can assume `binding` exists.
        try {
            binding = ActivityPlayerWebBinding.inflate(layoutInflater)
            setContentView(binding.rootView)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            WindowCompat.setDecorFitsSystemWindows(window, false)
        } catch (t: Throwable) {
            showToast(R.string.error_unknown)
            finish()
            return
        }

        // Without an embed link there is nothing to load, so the activity shows a player error and
        // closes.
        if (!iFrameLink.isNullOrEmpty()) {
            binding.toolbar.setItems(ToolbarIconItem(toolbarData))
            // The same listener is attached to the root view, the progress bar and the WebView, so
            // a touch on any of them reaches it.
            binding.rootView.setOnTouchListener(touchListener)
            binding.progressBar.setOnTouchListener(touchListener)
            binding.player.setOnTouchListener(touchListener)
            binding.player.apply {
                webViewClient = WebClient()
                webChromeClient = ChromeClient()
                // Missing extras are replaced by defaults before `loadVideo` is called: an empty
                // id, no YouTube or Twitch clip flag, and start time 0.
                val videoId = videoId.orEmpty()
                val iFrameLink = iFrameLink.toString()
                val isYouTube = isYouTube ?: false
                val isTwitchClip = isTwitchClip ?: false
                val videoTime = videoTime ?: 0
                loadVideo(videoId, iFrameLink, isYouTube, isTwitchClip, videoTime)
            }

            // Portrait videos (height greater than width) fill the whole screen
            val aspectRatioHeight = aspectRatio?.takeIf { !(it > 1f) }?.let { aspect ->
                val screenWidth = resources.displayMetrics.widthPixels
                // For a ratio of 0.5625 on a 1080 px wide screen, the height is 607.5, which is
                // truncated to 607 px unless it exceeds the screen height. Ratios above 1 and a
                // null ratio skip this and use MATCH_PARENT.
                val screenHeight = resources.displayMetrics.heightPixels
                val videoHeight = screenWidth * aspect
                if (videoHeight > screenHeight) MATCH_PARENT else videoHeight.toInt()
            } ?: MATCH_PARENT

            binding.player.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, aspectRatioHeight).apply {
                gravity = Gravity.CENTER
            }
        } else {
            showToast(R.string.error_player)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending toolbar-hiding job so it cannot touch views after destruction.
        toggleJob?.cancel()
        // Releases the WebView when the activity is destroyed.
        if (::binding.isInitialized) {
            binding.player.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.player.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Starts the first hide timer once creation is complete, so the toolbar is visible briefly
        // and then disappears.
        toggleHideToolbar()
    }

    override fun onResume() {
        super.onResume()
        binding.player.onResume()
    }

    /**
     * Cancels any earlier timer first, so only the most recent call hides the toolbar, 2000 ms
     * after it is made; repeated calls keep pushing the hide back.
     */
    internal fun toggleHideToolbar() {
        toggleJob?.cancel()
        toggleJob = CoroutineScope(Dispatchers.Main).launch {
            delay(2000L)
            // Animates the layout change caused by removing the toolbar instead of letting it
            // vanish abruptly.
            TransitionManager.beginDelayedTransition(binding.rootView, null)
            binding.toolbar.visibility = View.GONE
        }
    }

    private inner class WebClient : WebViewClient() {
        /**
         * The progress bar is shown for each page start and hidden on finish, so it tracks the
         * WebView's current load.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.isVisible = true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progressBar.isVisible = false
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Only failures of the player's own resource are reported
            val requestUrl = request?.url?.toString() ?: return
            // For YouTube, any URL beginning with the iframe API address counts; otherwise, only
            // an exact match with the embed link counts.
            val isError = if (isYouTube == true) {
                requestUrl.startsWith("https://www.youtube.com/iframe_api")
            } else {
                requestUrl == this@PlayerWebVideoActivity.iFrameLink
            }

            if (isError) {
                showToast(R.string.error_player)
            }
        }
    }

    private inner class ChromeClient : WebChromeClient() {
        /**
         * Supplies a 50 by 50 ARGB bitmap as the poster shown before playback, in place of the
         * WebView's default.
         */
        override fun getDefaultVideoPoster(): Bitmap {
            return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
        }
    }
}
