/*
 * A WebView subclass with Hilt injection that sets up its page environment when constructed and
 * bridges page JavaScript to native listeners. Construction runs configure(), which builds a
 * device-info map, derives a user-agent string from it, applies settings and cookies for the
 * configured domain, and registers a bridge object as "Android". Pages call postMessage(key,
 * value) on that bridge; each call is moved to the main thread, its JSON value is parsed with Gson
 * into one of the nested data classes, and the result goes to webViewListener. Native code answers
 * through runJavascript, for example with AudioEventTrigger scripts, while invalidate() reports
 * content height changes to heightChangeListener.
 */
package ru.galnelio.osnova.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.common.R
import ru.galnelio.osnova.devicetoken.DeviceTokenManager

@SuppressLint("SetJavaScriptEnabled")
@AndroidEntryPoint(WebView::class)
class CustomWebView(
    context: Context,
    attrs: AttributeSet?
) : Hilt_CustomWebView(context, attrs) {
    @Inject
    lateinit var configuration: OsnovaConfiguration

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var deviceTokenManager: DeviceTokenManager

    /**
     * Receives the content height that invalidate() detects, once per distinct positive value.
     */
    interface HeightChangeListener {
        fun onHeightChanged(newHeight: Int)
    }

    var heightChangeListener: HeightChangeListener? = null

    /**
     * Last height passed to heightChangeListener; starting at 0 means the first positive height is
     * always reported.
     */
    private var lastContentHeight = 0

    interface WebViewListener {
        fun onImageClick(imageSrc: GalleryMediaClickObject.GalleryMediaItem)
        fun onImagesClick(imagesSrc: List<String>, startSrc: String?)
        fun onUnauthorizedClick(data: String)
        fun onAudioClick(audioData: AudioObject)
        fun onMediaClick(
            mediaSrc: List<GalleryMediaClickObject.GalleryMediaItem>,
            startSrc: GalleryMediaClickObject.GalleryMediaItem?
        )
    }

    internal var webViewListener: WebViewListener? = null

    data class Settings(
        val webviewListener: WebViewListener,
        val webviewClient: WebViewClient
    )

    /**
     * Declared above the init block, so Kotlin initializes it before configure() registers it with
     * addJavascriptInterface.
     */
    private val webAppInterface = WebAppInterface()

    init {
        configure()
    }

    fun configure() {
        // If any lookup here throws, deviceInfo becomes null and the user agent built below falls
        // back to an empty string via orEmpty().
        val deviceInfo: Map<String, String>? = try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            // getRealMetrics reports the full display size, including areas covered by system
            // bars.
            windowManager.defaultDisplay.getRealMetrics(metrics)
            hashMapOf(
                "project_name" to "dtf",
                "app_version" to (packageInfo.versionName ?: "0"),
                "app_version_short" to "3.8.4",
                "app_build" to (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode.toString()
                    else packageInfo.versionCode.toString()
                ),
                "device_os" to "Android",
                "device_os_version" to Build.VERSION.RELEASE,
                "device_locale" to Locale.getDefault().toString(),
                "device_name" to Build.MODEL,
                "build_type" to "release",
                "device_screen_height" to metrics.heightPixels.toString(),
                "device_screen_width" to metrics.widthPixels.toString()
            )
        } catch (e: Exception) {
            null
        }

        // Fields are read from the map just built. With model "Pixel 7", release "14", locale
        // "en_US" and a 1080x2400 display this gives "dtf-app/<short version>; release (Pixel 7;
        // Android/14; en_US; 1080x2400)".
        val userAgent = deviceInfo?.let {
            String.format(
                "%s-app/%s; %s (%s; Android/%s; %s; %s)",
                it["project_name"],
                it["app_version_short"],
                it["build_type"],
                it["device_name"],
                it["device_os_version"],
                it["device_locale"],
                "${it["device_screen_width"]}x${it["device_screen_height"]}"
            )
        }.orEmpty()

        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        // Force-dark exists only from Android Q; a dark theme resource forces it on, otherwise the
        // WebView decides automatically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            settings.forceDark =
                if (context.resources.getBoolean(R.bool.is_dark_theme)) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_AUTO
        }
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.userAgentString = userAgent
        // Both cookies are set on the same URL, built from the three configuration values, so the
        // server receives the device token and the same user-agent string that is set in settings.
        CookieManager.getInstance().run {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(this@CustomWebView, true)
            setCookie(
                "https://" + "${configuration.fallbackToken}:${configuration.fallbackUrl}@${configuration.domain}",
                "X-Device-Token".lowercase(Locale.getDefault()) + "=" + deviceTokenManager.getDeviceToken()
            )

            setCookie(
                "https://" + "${configuration.fallbackToken}:${configuration.fallbackUrl}@${configuration.domain}",
                "User-Agent=" + userAgent
            )
        }
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Pages reach the bridge as the JavaScript global "Android"; only methods annotated with
        // @JavascriptInterface are visible to them.
        addJavascriptInterface(webAppInterface, "Android")
    }

    /**
     * The script runs through a javascript: URL with a trailing semicolon, for example
     * runJavascript(AudioEventTrigger.stoppedScript()).
     */
    fun runJavascript(message: String) {
        loadUrl("javascript:$message;")
    }

    /**
     * Returning false without calling super marks generic motion events, such as mouse or trackpad
     * scrolling, as unhandled, so WebView's own handling of them is skipped.
     */
    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun invalidate() {
        super.invalidate()

        // invalidate() runs on every redraw, so this guard keeps the listener from firing on
        // unchanged or zero heights.
        if (contentHeight <= 0 || contentHeight == lastContentHeight) return

        lastContentHeight = contentHeight
        heightChangeListener?.onHeightChanged(lastContentHeight)
    }

    data class GalleryMediaClickObject(
        @SerializedName("items") val items: List<GalleryMediaItem>?,
        @SerializedName("start") val start: String?
    ) {
        /**
         * start is an index held as a string: null or empty means 0 and non-numeric text means 0.
         * With three items, "2" gives the third item and "5" gives null.
         */
        val startItem: GalleryMediaItem?
            get() {
                val startItemIndex = try {
                    start.orEmpty().ifEmpty { "0" }.toInt()
                } catch (e: Exception) {
                    0
                }

                return if (startItemIndex < (items?.size ?: 0)) items?.get(startItemIndex) else null
            }

        data class GalleryMediaItem(
            @SerializedName("src") val src: String?,
            @SerializedName("videoSrc") val videoSrc: String?,
            @SerializedName("title") val title: String?
        ) {
            /**
             * Prefers videoSrc and uses src only when videoSrc is null or empty.
             */
            val playableSrc: String?
                get() = if (videoSrc.isNullOrEmpty()) src else videoSrc

            /**
             * True only when videoSrc is non-empty and contains "format/mp4"; a null videoSrc
             * gives null, which the == true check turns into false.
             */
            val isMp4: Boolean
                get() = videoSrc?.let { src ->
                    src.isNotEmpty() && src.contains("format/mp4")
                } == true
        }
    }

    data class AudioObject(
        @SerializedName("name") val name: String?,
        @SerializedName("data") val data: AudioDataObject?
    )

    data class AudioDataObject(
        @SerializedName("volume") val volume: Float = 0f,
        @SerializedName("src") val src: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("cover") val cover: String? = null,
        @SerializedName("author") val author: String? = null,
        @SerializedName("currentTime") val currentTime: Float = 0f,
        @SerializedName("playbackRate") val playbackRate: Float = 1f
    ) {
        /**
         * A cover ending in "/" gets a resize suffix, e.g. ".../abc/" with width 640 becomes
         * ".../abc/-/resize/640x/"; any other cover is returned unchanged.
         */
        fun getResizedCover(width: Int?): String? {
            return if (cover.isNullOrEmpty() || !cover.endsWith("/")) {
                cover
            } else {
                "$cover-/resize/${width}x/"
            }
        }
    }

    data class GalleryClickObject(
        @SerializedName("items") val items: List<String>?,
        @SerializedName("start") val start: String?
    ) {
        /**
         * Same index rules as GalleryMediaClickObject.startItem, applied to a plain list of URLs.
         */
        val startItem: String?
            get() {
                val startItemIndex = try {
                    start.orEmpty().ifEmpty { "0" }.toInt()
                } catch (e: Exception) {
                    0
                }

                return if (startItemIndex < (items?.size ?: 0)) items?.get(startItemIndex) else null
            }
    }

    inner class WebAppInterface {
        /**
         * WebView calls bridge methods on its own background thread, not the UI thread, so the
         * work is posted to the main looper before any listener runs.
         */
        @JavascriptInterface
        fun postMessage(key: String, value: String) {
            // Each key selects a payload type; keys with no branch and "document_resize" do
            // nothing. Posts go to the main looper queue, so they run in the order they were
            // received.
            Handler(Looper.getMainLooper()).post {
                when (key) {
                    "media_click" -> {
                        if (webViewListener != null) {
                            val mediaClickData = gson.fromJson(value, GalleryMediaClickObject::class.java)
                            val items = mediaClickData?.items
                            // Nothing is dispatched when parsing yields null or the item list is
                            // null or empty.
                            if (mediaClickData != null && !items.isNullOrEmpty()) {
                                webViewListener?.onMediaClick(items, mediaClickData.startItem)
                            }
                        }
                    }

                    "images_click" -> {
                        if (webViewListener != null) {
                            val imagesClickData = gson.fromJson(value, GalleryClickObject::class.java)
                            val items = imagesClickData?.items
                            if (imagesClickData != null && !items.isNullOrEmpty()) {
                                webViewListener?.onImagesClick(items, imagesClickData.startItem)
                            }
                        }
                    }

                    "image_click_v2" -> {
                        if (webViewListener != null) {
                            val imageClick = gson.fromJson(value, GalleryMediaClickObject.GalleryMediaItem::class.java)
                            webViewListener?.onImageClick(imageClick)
                        }
                    }

                    "unauthorized_click" -> {
                        if (webViewListener != null) {
                            webViewListener?.onUnauthorizedClick(value)
                        }
                    }

                    "document_resize" -> {
                    }

                    "audio" -> {
                        // Parsed even when no listener is set; it is dispatched only when the data
                        // object is present.
                        val audioData = gson.fromJson(value, AudioObject::class.java)
                        if (audioData?.data != null) {
                            webViewListener?.onAudioClick(audioData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Public setter for the internal webViewListener, which every postMessage branch reads.
     */
    fun setWebViewListener(webViewListener: WebViewListener) {
        this.webViewListener = webViewListener
    }

    /**
     * Builds calls to the page's window.__audioEventTrigger; src is placed inside double quotes as
     * it stands, so a null src becomes the text "null".
     */
    object AudioEventTrigger {
        fun playingScript(src: String?): String {
            return "window.__audioEventTrigger('playing', {src: \"$src\"})"
        }

        fun pauseScript(src: String?): String {
            return "window.__audioEventTrigger('pause', {src: \"$src\"})"
        }

        fun stoppedScript(): String {
            return "window.__audioEventTrigger('stopped', {src: \"\"})"
        }
    }

    companion object
}
