/*
 * Hosts one entry's web content in a RecyclerView row through a CustomWebView. The item keeps the
 * holder it was last bound to in currentViewHolder, and outside code reaches load, sendMessage,
 * pause, resume, destroy and state saving through it. The first bind of an item calls
 * listener.onReady once, guarded by loaded. Later binds only re-apply the client and listener from
 * settings. The holder resizes a sibling fakeview whenever the web view reports a new height.
 */
package ru.galnelio.osnova.view.listitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemWebviewBinding
import ru.galnelio.osnova.view.widget.CustomWebView
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class WebViewListItem(
    private val configuration: OsnovaConfiguration,
    private val settings: CustomWebView.Settings,
    private val entryId: Int
) : OsnovaListItem {
    interface Listener {
        fun onReady()
    }

    /**
     * Must be set before the first bind for onReady to arrive; loaded is set either way, so a
     * listener assigned later never hears it.
     */
    var listener: Listener? = null
    /**
     * Set on each bind; this class never clears it.
     */
    var currentViewHolder: ViewHolder? = null
    var loaded: Boolean = false

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val binding = ListitemWebviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Stable id is the entry id.
     */
    override fun getItemId(): Long {
        return entryId.toLong()
    }

    override fun getItemType() = 94

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        currentViewHolder = vh

        vh.binding.webview.apply {
            // configure runs on every bind, before the web view client and listener from settings
            // are attached.
            configure()

            setWebViewClient(settings.webviewClient)
            setWebViewListener(settings.webviewListener)
        }
        // Only the first bind of this item instance reports readiness; rebinding after recycling
        // skips it.
        if (!loaded) {
            listener?.onReady()
            loaded = true
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewListItem) return false

        // Equality covers all three constructor values, and hashCode mixes the same three with
        // factor 31 so equal items hash alike.
        if (configuration != other.configuration) return false
        if (settings != other.settings) return false
        if (entryId != other.entryId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = configuration.hashCode()
        result = 31 * result + settings.hashCode()
        result = 31 * result + entryId
        return result
    }

    override fun toString(): String {
        return "WebViewListItem(configuration=$configuration, settings=$settings, entryId=$entryId)"
    }

    inner class ViewHolder(val binding: ListitemWebviewBinding) : BaseViewHolder(binding.root) {
        fun load(html: String) {
            // Relative links and resources in the HTML resolve against the configured domain over
            // https; no history URL is passed.
            val baseUrl = "https://${configuration.domain}"
            binding.webview.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)
        }

        init {
            binding.webview.setHeightChangeListener(object : CustomWebView.HeightChangeListener {
                override fun onHeightChanged(height: Int) {
                    // Width follows the parent and height the reported content height, so the
                    // fakeview reserves the same space in the row.
                    val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
                    binding.fakeview.layoutParams = lp
                }
            })
        }

        fun destroy() {
            binding.webview.destroy()
        }

        fun onPause() {
            binding.webview.onPause()
        }

        fun onResume() {
            binding.webview.onResume()
        }

        /**
         * Passes the string unchanged to runJavascript.
         */
        fun sendMessage(it: String) {
            binding.webview.runJavascript(it)
        }

        /**
         * Returns a fresh Bundle filled by saveState; setState feeds such a Bundle back through
         * restoreState.
         */
        fun getState() = Bundle().also { binding.webview.saveState(it) }

        fun setState(it: Bundle) {
            binding.webview.restoreState(it)
        }
    }

    companion object
}
