/*
 * Shows a web page in a WebView with a fading progress spinner over it until the page finishes
 * loading. The width is derived from the screen width and passed to the caller through
 * onSetModelSize. A WebViewClient shares the isLoading state with the composable: it hides the
 * spinner when a page finishes and passes main-frame load errors to onWebviewError.
 */
package ru.galnelio.feature_achievements.component

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun Achievement3DPreview(
    modifier: Modifier = Modifier,
    url: String,
    webviewHeaders: Pair<String, String>,
    onWebviewError: (String) -> Unit,
    onSetModelSize: (Int) -> Unit
) {
    // Screen width in dp minus 104, e.g. 411 gives 307; the same value sets the box width and is
    // reported to the caller.
    val screenWidth = LocalConfiguration.current.screenWidthDp - 104
    // Starts true and is only cleared by the client's onPageFinished.
    val isLoading = remember { mutableStateOf(true) }
    // Remembered without keys, so the client and the onWebviewError it captures come from the
    // first composition.
    val webviewClient = remember { createWebViewClient(Pair(isLoading, onWebviewError)) }

    // Fires on first composition and again only when the computed width changes, such as on
    // rotation.
    LaunchedEffect(key1 = screenWidth) {
        onSetModelSize(screenWidth)
    }

    Box(modifier = modifier
        .width(screenWidth.dp)
        .clipToBounds()
    ) {
        AndroidView(
            factory = { context -> WebView(context).apply { webViewClient = webviewClient } },
            modifier = Modifier.fillMaxSize(),
            onRelease = { webView -> webView.stopLoading() },
            update = { webView -> webView.loadUrl(url, mapOf(webviewHeaders)) }
        )

        AnimatedVisibility(
            visible = isLoading.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CircularProgressIndicator()
        }
    }
}

private fun createWebViewClient(state: Pair<MutableState<Boolean>, (String) -> Unit>) = object : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // Hides the spinner, since the composable observes this same state.
        state.first.value = false
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)

        // Errors for sub-resources such as images or scripts are ignored, and only a failed main
        // page is reported.
        if (request?.isForMainFrame == true) {
            // A missing description is reported as an empty string.
            state.second(error?.description?.toString() ?: "")
        }
    }
}
