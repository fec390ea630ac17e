/*
 * WebView that plays a video in one of three ways: a YouTube iframe-API page built from an inline
 * template, the video URL loaded directly, or a raw HTML template resource with the URL inserted.
 * loadVideo reapplies the WebView settings on each call before choosing the path, and the YouTube
 * template string is built only when first needed.
 */
package ru.galnelio.osnova.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import java.util.Locale
import ru.galnelio.osnova.R

class VideoWebPlayer(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    /**
     * String.format pattern: %1$s takes the escaped video id, %2$d the start time, and %% yields
     * the literal percent signs in the CSS.
     */
    private val youtubeFrameLazy = lazy {
        """
        <!DOCTYPE html>
        <html>
        <head>
          <style>
            html, body {
              padding: 0; margin: 0;
              width: 100%%; height: 100%%;
            }
          </style>
        </head>
        <body>
        
          <div id="player"></div>
        
          <script>
            var tag = document.createElement('script');
            tag.src = "https://www.youtube.com/iframe_api";
            var firstScriptTag = document.getElementsByTagName('script')[0];
            firstScriptTag.parentNode.insertBefore(tag, firstScriptTag);
        
            var player;
            function onYouTubeIframeAPIReady() {
              player = new YT.Player('player', {
                videoId: '%1${'$'}s',
                playerVars: {
                  start: %2${'$'}d,
                },
                events: {
                  'onReady': onPlayerReady,
                }
              });
            }
            
            function onPlayerReady(event) {
              player.playVideo();
            }
          </script>

        </body>
        </html>
    """.trimIndent()
    }

    private val youtubeFrame by youtubeFrameLazy

    @SuppressLint("SetJavaScriptEnabled")
    fun loadVideo(videoId: String, videoUrl: String, isYoutube: Boolean, loadDirectly: Boolean, time: Int) {
        with(settings) {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            allowFileAccess = true
            allowContentAccess = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            setSupportMultipleWindows(true)
        }
        // DEFAULT_FLAG is 0, which means LAYER_TYPE_NONE here and an UNSPECIFIED zero-size
        // MeasureSpec for measure.
        setLayerType(DEFAULT_FLAG, null)
        measure(DEFAULT_FLAG, DEFAULT_FLAG)
        isLongClickable = true

        // The video id goes through escapeJsString so it cannot close the quoted JS literal; time
        // fills the numeric start value.
        if (isYoutube) {
            // The base URL gives the page an http origin; the last argument is the history URL.
            loadDataWithBaseURL(
                "http://localhost/",
                youtubeFrame.format(Locale.US, escapeJsString(videoId), time),
                "text/html",
                "UTF-8",
                "https://www.youtube.com"
            )
        } else if (loadDirectly) {
            // Skips all templating; the page at videoUrl is shown as it is.
            loadUrl(videoUrl)
        } else {
            // Any failure reading the template yields empty content instead of throwing.
            val data = try {
                resources
                    .openRawResource(R.raw.video_player_template)
                    .bufferedReader()
                    .use { it.readText() }
                    .replace("{VIDEO_SRC}", TextUtils.htmlEncode(videoUrl))
            } catch (e: Exception) {
                ""
            }

            loadDataWithBaseURL("", data, "text/html", "UTF-8", null)
        }
    }

    private fun escapeJsString(value: String): String {
        val builder = StringBuilder(value.length)
        for (ch in value) {
            if (ch in 'a'..'z' || ch in 'A'..'Z' || ch in '0'..'9' || ch == '_' || ch == '-') {
                builder.append(ch)
            } else {
                builder.append(String.format(Locale.US, "\\u%04x", ch.code))
            }
        }
        return builder.toString()
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
