/*
 * Stand-in for the slinger link router (pl.allegro.android:slinger, not served to this build):
 * picks the intent of the first rule whose pattern matches the whole link.
 */
package pl.allegro.android.slinger.resolver

import android.app.Activity
import android.content.Intent
import android.net.Uri

abstract class IntentResolver(activity: Activity, configuration: Any) {

    abstract fun getRules(): Iterable<RedirectRule>

    fun canUriBeHandledByRedirectRules(uri: Uri): Boolean =
        getRules().any { it.matches(uri.toString()) }

    /**
     * The matching rule's intent with the link as its data; a link no rule takes is opened as a
     * plain VIEW intent.
     */
    open fun resolveIntentToSling(uri: Uri): Intent {
        val rule = getRules().firstOrNull { it.matches(uri.toString()) }
            ?: return Intent(Intent.ACTION_VIEW, uri)
        return Intent(rule.intent).setData(uri)
    }
}
