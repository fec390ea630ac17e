package ru.galnelio.osnova.util.helper

import android.net.Uri
import androidx.core.util.PatternsCompat
import java.util.regex.Pattern

/**
 * Patterns the app checks user input against.
 */
object RegExHelper {
    /**
     * An e-mail address, as the account e-mail screen requires it.
     */
    @JvmField
    val pattern: Pattern = PatternsCompat.EMAIL_ADDRESS

    /**
     * A web link, as the editor looks for it in pasted text.
     */
    @JvmField
    val LINK_PATTERN: Pattern = PatternsCompat.WEB_URL

    /**
     * Any emoji or pictographic symbol (surrogate-pair pictographs, dingbats, variation selectors).
     */
    @JvmField
    val EMOJI_SYMBOL: Pattern = Pattern.compile("[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{FE0F}\\x{200D}]")

    /**
     * The host of url: "https://www.site.ru/a" gives "www.site.ru", or "site.ru" with removeWww.
     * A url without a host gives an empty string.
     */
    fun getDomain(url: String?, removeWww: Boolean): String {
        val host = url?.let { Uri.parse(it).host } ?: return ""
        return if (removeWww) host.removePrefix("www.") else host
    }
}
