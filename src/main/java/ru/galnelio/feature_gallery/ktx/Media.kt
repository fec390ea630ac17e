/*
 * Computes a dp size that fits media inside the current screen while keeping the media's aspect
 * ratio. It reads the screen size from the current Compose configuration.
 */
package ru.galnelio.feature_gallery.ktx

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.IntSize

@Composable
fun getFitMediaSizeDp(mediaWidth: Int, mediaHeight: Int): IntSize {
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    val screenHeightDp = configuration.screenHeightDp

    /** Aspect ratio of media */
    val mediaRatio = mediaWidth / mediaHeight.toFloat()

    /** Aspect ratio of screen */
    val screenRatio = screenWidthDp / screenHeightDp.toFloat()

    // A wider media ratio makes width the limit. For example, on a 400x800 dp screen (ratio 0.5),
    // a 1920x1080 media (about 1.78) gives 400x225.
    return if (mediaRatio > screenRatio) {
        // fit width
        val width = screenWidthDp
        // Truncated to Int. A mediaHeight of zero gives an infinite ratio, so the height here
        // becomes 0.
        val height = (width / mediaRatio).toInt()
        IntSize(width, height)
    } else {
        // fit height
        val height = screenHeightDp
        val width = (height * mediaRatio).toInt()
        IntSize(width, height)
    }
}
