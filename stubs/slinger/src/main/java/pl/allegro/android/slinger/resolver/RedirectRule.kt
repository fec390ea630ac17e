/*
 * Stand-in for the slinger link router (pl.allegro.android:slinger, not served to this build):
 * one rule, the intent started for links that match its pattern.
 */
package pl.allegro.android.slinger.resolver

import android.content.Intent
import java.util.regex.Pattern

class RedirectRule(val intent: Intent, val pattern: Pattern) {

    fun matches(link: String): Boolean = pattern.matcher(link).matches()

    class Builder {
        private var intent: Intent? = null
        private var pattern: String? = null

        fun intent(intent: Intent): Builder = apply { this.intent = intent }

        fun pattern(pattern: String): Builder = apply { this.pattern = pattern }

        fun build(): RedirectRule = RedirectRule(
            checkNotNull(intent) { "intent is not set" },
            Pattern.compile(checkNotNull(pattern) { "pattern is not set" })
        )
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
