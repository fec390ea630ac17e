/*
 * Shows an embedded music player by loading the block's src URL into a WebView with JavaScript
 * enabled. A private WebViewClient shows the loading overlay when a page starts and hides it when
 * the page finishes. The same client also decides, for each navigation, whether the page, the
 * listener or nobody handles a URL, depending on whether the block is shown in a full entry.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.galnelio.osnova.databinding.WidgetBlockYamusicBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

class YaMusicBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BlockView<BlockData<Embeds.DBBlockYaMusic>>(context, attrs) {
    /**
     * Receives music links that the web player tries to open while the block is shown in a full
     * entry.
     */
    interface Listener {
        fun onLinkClicked(link: String)
    }

    private val binding = WidgetBlockYamusicBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setData(data: BlockData<Embeds.DBBlockYaMusic>) {
        super.setData(data)

        with(binding.webView) {
            settings.javaScriptEnabled = true
            webViewClient = WebClient()
            webChromeClient = WebChromeClient()
            data.block.src?.let {
                loadUrl(it)
            }
        }
    }

    private inner class WebClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.loadingLayout.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.loadingLayout.visibility = View.VISIBLE
        }

        // Music links are handed to the listener; other navigation stays in the view only in full mode
        override fun shouldOverrideUrlLoading(view: WebView, url: String) =
            if (blockData.inEntry && url.contains("https://music.app.link"))
                /**
                 * True is returned even when no listener is set, so the link is consumed either
                 * way.
                 */
                listener?.onLinkClicked(url).let { true }
            else !blockData.inEntry
    }

    var listener: Listener? = null
}
