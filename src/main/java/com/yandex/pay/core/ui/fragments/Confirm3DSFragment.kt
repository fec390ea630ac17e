/*
 * Hosts a WebView screen for 3DS confirmation, taking its URL and a debug flag from the arguments
 * that newInstance builds. On view creation it sizes the root to the window height, binds the
 * header through the view model and configures the WebView. It then either loads the argument URL
 * or restores the saved WebView state. That state is written in onSaveInstanceState, and the
 * WebView must be configured before it is restored. A back press makes the view model cancel
 * binding, and the WebView is destroyed in onDestroy.
 */
package com.yandex.pay.core.ui.fragments

import android.annotation.TargetApi
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.yandex.pay.core.R
import com.yandex.pay.core.databinding.YandexpayConfirm3dsFragmentBinding
import com.yandex.pay.core.ui.views.interfaces.IHeaderView
import com.yandex.pay.core.viewmodels.Confirm3DSViewModel

internal class Confirm3DSFragment : BaseFragment<Confirm3DSViewModel>(R.layout.yandexpay_confirm_3ds_fragment) {

    override val viewModel: Confirm3DSViewModel by viewModels {
        Confirm3DSViewModel.Factory(requireActivity().application, mainViewModel)
    }
    private var binding: YandexpayConfirm3dsFragmentBinding? = null
    private val requireBinding: YandexpayConfirm3dsFragmentBinding get() = requireNotNull(binding)

    private fun loadUrlFromArguments() {
        // A missing bundle or URL argument yields null, so nothing is loaded.
        getUrl(arguments)?.let {
            requireBinding.yandexpayWebview.loadUrl(it.toString())
        }
    }

    private fun attachHeader(header: IHeaderView) {
        viewModel.bind(header)
    }

    @Suppress("DEPRECATION")
    private fun setupWebView(webView: WebView) {
        // JavaScript is on for the page, while file access, content access and the HTTP cache are
        // off.
        webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                // Re-lays out the root after each finished page, and the safe call skips this once
                // the binding is gone.
                binding?.root?.requestLayout()
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                // HTTP errors are not handled
                if (request?.isForMainFrame == true) {}
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                proceedOrCancel(handler)
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                if (consoleMessage != null && consoleMessage.messageLevel() >= ConsoleMessage.MessageLevel.ERROR) {}
                return false
            }
        }
    }

    /**
     * Asks the view model to cancel binding and returns false, so this screen reports back
     * navigation as not allowed.
     */
    override fun isBackNavigationAllowed(): Boolean {
        viewModel.cancelBinding()

        return false
    }

    override fun onDestroy() {
        binding?.yandexpayWebview?.destroy()
        binding = null

        super.onDestroy()
    }

    /**
     * Proceeds past certificate errors only when the is_debug argument is true. Otherwise,
     * including when there are no arguments, the load is cancelled.
     */
    private fun proceedOrCancel(handler: SslErrorHandler?) {
        if (isDebug(arguments)) handler?.proceed() else handler?.cancel()
    }

    private fun updateLayoutHeight() {
        binding?.root?.layoutParams?.height = getWindowHeight()
    }

    @Suppress("DEPRECATION")
    private fun getWindowHeight() = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            val metrics = requireActivity().windowManager.currentWindowMetrics
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            metrics.bounds.height() - insets.top - insets.bottom
        }
        else -> {
            val metrics = DisplayMetrics().also {
                requireActivity().windowManager.defaultDisplay.getMetrics(it)
            }

            metrics.heightPixels
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = YandexpayConfirm3dsFragmentBinding.bind(view)

        updateLayoutHeight()

        attachHeader(requireBinding.yandexpayHeaderView)
        setupWebView(requireBinding.yandexpayWebview)

        // A null saved state means first creation, so the argument URL loads. Otherwise the
        // WebView restores its saved back-forward state instead of reloading.
        if (savedInstanceState == null) {
            loadUrlFromArguments()
        } else {
            requireBinding.yandexpayWebview.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        requireBinding.yandexpayWebview.saveState(outState)
    }

    companion object {
        private const val PARAM_URL = "url"
        private const val PARAM_IS_DEBUG = "is_debug"

        /**
         * False when the bundle or the key is missing.
         */
        fun isDebug(extra: Bundle?): Boolean = extra?.getBoolean(PARAM_IS_DEBUG) ?: false

        @Suppress("DEPRECATION")
        fun getUrl(extra: Bundle?): Uri? = extra?.getParcelable(PARAM_URL)

        fun newInstance(url: Uri, isDebug: Boolean): Confirm3DSFragment {
            return Confirm3DSFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PARAM_URL, url)
                    putBoolean(PARAM_IS_DEBUG, isDebug)
                }
            }
        }
    }
}
