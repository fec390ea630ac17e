/*
 * Routes an incoming Android intent either to an in-app screen or to an external link view.
 * handleIntent first offers the intent to each IntentHandler in order. It then takes the URL from
 * the App Links extra bundle, broadcasting a navigation measurement event on the way, or else from
 * the intent data. Business and agreement pages go straight to a custom tab. Any other URL is
 * regex-matched against every DeepLinkHandler rule, and if no rule takes it, handleAsLink asks the
 * locate repository what the URL points to before opening it as a link. All navigation goes
 * through the assisted MainNavigator on the main dispatcher, and only the bundle work runs on IO.
 */
package ru.galnelio.osnova.util.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.navigation.ActionOnlyNavDirections
import bolts.MeasurementEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.core_common.manager.loadingIndicator.LoadingIndicatorManager
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_model.locate.LocateModel
import ru.galnelio.data_locate.LocateRepositoryImpl
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.ktx.LinkAction
import ru.galnelio.osnova.ktx.openLinkRespectingSettings
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.fragment.MainNavigator
import ru.galnelio.osnova.mvvm.model.entry.Action

/**
 * The handler lists and the navigator are supplied per instance through Factory, while the
 * context, repository, configurations and loading indicator are injected.
 */
class NavigationResolverImpl @AssistedInject constructor(
    @Assisted private val deepLinkHandlers: List<DeepLinkHandler>,
    @Assisted private val intentHandlers: List<IntentHandler>,
    @Assisted private val navigator: MainNavigator,
    @ApplicationContext private val context: Context,
    private val locateRepository: LocateRepositoryImpl,
    private val flavorConfiguration: FlavorConfiguration,
    buildConfiguration: BuildConfiguration,
    private val loadingIndicatorManager: LoadingIndicatorManager
) {
    private val businessPagePattern: java.util.regex.Pattern
        get() {
            val hosts = """https?://${flavorConfiguration.host}"""
            val businessPages = "business/(?:native|promo|special|banners|nonstandard|digest)"
            val agreementPages = "agreement|terms"
            return java.util.regex.Pattern.compile("""$hosts/(?:$businessPages|$agreementPages)/?$""")
        }

    /**
     * Lets callers pass their own handler lists and navigator, while Hilt supplies the remaining
     * constructor arguments.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            deepLinkHandlers: List<DeepLinkHandler>,
            intentHandlers: List<IntentHandler>,
            navigator: MainNavigator
        ): NavigationResolverImpl
    }

    /**
     * Returns false only when the intent is null or no non-empty URL can be derived, because every
     * later path, handleAsLink included, ends in true.
     */
    suspend fun handleIntent(intent: Intent?) = withContext(Dispatchers.Main) {
        // Rules are flattened in handler order, and that order is their priority: the first rule
        // whose handle returns true ends the search.
        val rules = mutableListOf<DeepLinkHandler.Rule>()
        for (linkHandler in deepLinkHandlers) {
            rules.addAll(linkHandler.rules)
        }

        if (intent == null) return@withContext false

        // Intent handlers get the first chance, in list order, before any URL is examined.
        for (intentHandler in intentHandlers) {
            val navigated = intentHandler.handleIntent(intent, navigator)
            if (navigated) {
                return@withContext true
            }
        }

        // Resolves the App Links target URL (reporting the navigation event) or falls back to the intent data
        val data: Uri? = withContext(Dispatchers.IO) {
            var targetUrl: Uri? = null
            // App Links data arrives as the bundle extra "al_applink_data". The event is built
            // only when that bundle also carries target_url, and this is the only case where
            // targetUrl is set.
            var applinkData = intent.getBundleExtra("al_applink_data")
            val extraData = applinkData?.getString("target_url")

            if (applinkData != null && extraData != null) {
                val args = Bundle()
                applinkData = intent.getBundleExtra("al_applink_data")

                val applinkArgs: Bundle
                // Event arguments describe the launch: the resolved activity class, the input URL
                // and its scheme, and then a flattened copy of the applink bundle.
                if (applinkData != null) {
                    applinkArgs = Bundle()
                    val calling = intent.resolveActivity(context.packageManager)
                    if (calling != null) {
                        applinkArgs.putString("class", calling.shortClassName)
                    }

                    if (intent.data != null) {
                        applinkArgs.putString("inputURL", intent.data.toString())
                    }

                    if (intent.scheme != null) {
                        applinkArgs.putString("inputURLScheme", intent.scheme)
                    }

                    for (key in applinkData.keySet()) {
                        val value = applinkData.get(key)
                        // Nested bundles are flattened one level deep. Under referer_app_link, the
                        // keys url, app_name and package become refererURL, refererAppName and
                        // sourceApplication. Any other nested key is stored as "key/nestedKey", so
                        // key "extras" with nested key "foo" becomes "extras/foo".
                        if (value is Bundle) {
                            for (nestedKey in value.keySet()) {
                                val nestedValue = value[nestedKey]
                                val nestedV = objectToJsonString(nestedValue)
                                if (key == "referer_app_link") {
                                    if (nestedKey.equals("url", ignoreCase = true)) {
                                        applinkArgs.putString("refererURL", nestedV)
                                        continue
                                    } else if (nestedKey.equals("app_name", ignoreCase = true)) {
                                        applinkArgs.putString("refererAppName", nestedV)
                                        continue
                                    } else if (nestedKey.equals("package", ignoreCase = true)) {
                                        applinkArgs.putString("sourceApplication", nestedV)
                                        continue
                                    }
                                }
                                applinkArgs.putString("$key/$nestedKey", nestedV)
                            }
                        } else {
                            val v = objectToJsonString(value)
                            // target_url is parsed so that both the full URL and its host are
                            // recorded.
                            if (key == "target_url") {
                                val targetUri = Uri.parse(v)
                                applinkArgs.putString("targetURL", targetUri.toString())
                                applinkArgs.putString("targetURLHost", targetUri.host)
                            } else {
                                applinkArgs.putString(key, v)
                            }
                        }
                    }
                } else {
                    applinkArgs = args
                    var ad = intent.data
                    if (ad != null) {
                        applinkArgs.putString("intentData", ad.toString())
                    }

                    val extras = intent.extras
                    if (extras != null) {
                        for (key in extras.keySet()) {
                            applinkArgs.putString(key, objectToJsonString(extras[key]))
                        }
                    }
                }

                // Parameter types used to look up the reflected getInstance(Context) method.
                val applicationContextClass = arrayOf<Class<*>>(Context::class.java)

                // LocalBroadcastManager is looked up by name at runtime. If it is absent, the
                // lookup throws, a debug message is logged, and navigation still continues. The
                // event is an intent carrying the event name "al_nav_in" and the argument bundle.
                try {
                    val localBroadcast = Class.forName("android.support.v4.content.LocalBroadcastManager")
                    val getInstance = localBroadcast.getMethod("getInstance", *applicationContextClass)
                    val sendBroadcast = localBroadcast.getMethod("sendBroadcast", Intent::class.java)
                    val localBroadcastInstance = getInstance.invoke(null, context.applicationContext)
                    val measurementEvent = Intent("com.parse.bolts.measurement_event")
                    measurementEvent.putExtra("event_name", "al_nav_in")
                    measurementEvent.putExtra("event_args", applinkArgs)
                    sendBroadcast.invoke(localBroadcastInstance, measurementEvent)
                } catch (e: Exception) {
                    Log.d(
                        MeasurementEvent::class.java.name,
                        "LocalBroadcastManager in android support library is required to raise bolts event."
                    )
                }

                // The App Links target wins over intent.data whenever both are present.
                targetUrl = Uri.parse(extraData)
            }

            if (targetUrl != null) {
                targetUrl
            } else {
                intent.data
            }
        }
        // A null Uri gives a null string here, and the intent is then reported as not handled.
        val url = data?.buildUpon()?.toString()
        if (url.isNullOrEmpty()) return@withContext false

        val isBusinessPage = businessPagePattern.matcher(url).matches()
        // Reports true even when the fragment has no activity and nothing is opened.
        if (isBusinessPage) {
            navigator.fragment.activity?.let {
                openLinkRespectingSettings(it, url, LinkAction.CHROME_CUSTOM_TABS)
            }
            return@withContext true
        }

        rules.forEach { rule ->
            val needsReferer =
                if (intent.extras?.containsKey("provideReferrer") == true)
                    intent.extras?.getBoolean("provideReferrer") == true
                else true
            val matches = rule.patterns.map { pattern ->
                val deeplinkRegexPattern = when {
                    // A non-empty dtfPath means a web URL with an optional http(s) prefix.
                    // Otherwise a non-empty osnovaPath means the app's own scheme. If both are
                    // empty, the host root is used. Because matches() needs the entire string,
                    // each path pattern must account for the rest of the URL.
                    pattern.dtfPath.isNotEmpty() -> """^(?:https?://)?${flavorConfiguration.host}/${pattern.dtfPath}"""
                    pattern.osnovaPath.isNotEmpty() -> """^${flavorConfiguration.scheme}://${pattern.osnovaPath}"""
                    else -> """^(https?://)?${flavorConfiguration.host}/"""
                }

                // Percent-escapes are decoded so that literal path patterns can match. A malformed
                // escape makes decode throw, and the raw URL is used instead.
                val uri = try {
                    URLDecoder.decode(url, "UTF-8")
                } catch (e: Exception) {
                    url
                }
                val matches = mutableListOf<String>()
                val matcher = java.util.regex.Pattern.compile(deeplinkRegexPattern).matcher(uri)
                if (matcher.matches()) {
                    // Group 0 is the whole match, followed by each capture group. Groups that did
                    // not take part are null and are skipped, so the list positions shift: with
                    // two groups where only the first matched, the list is [whole, first].
                    for (i in 0..matcher.groupCount()) {
                        matcher.group(i)?.also { matches += it }
                    }
                    if (matches.isEmpty()) {
                        matches += uri
                    }
                }
                return@map pattern to matches
            }.filter { it.second.isNotEmpty() }
            // A rule that returns false lets the next rule try.
            if (matches.isNotEmpty() && rule.handle(matches, needsReferer, navigator)) {
                return@withContext true
            }
        }

        // Reached only when no handler or rule claimed the URL.
        return@withContext handleAsLink(url)
    }

    /**
     * Business pages skip the lookup and are opened directly. Any non-empty URL ends in true,
     * whether it was routed in-app or handed to the link opener.
     */
    private suspend fun handleAsLink(url: String) = withContext(Dispatchers.Main) {
        if (url.isEmpty()) return@withContext false
        var routed = false
        if (!businessPagePattern.matcher(url).matches()) {
            routed = tryNavigateByUrl(url)
        }
        if (routed) return@withContext true
        navigator.fragment.activity?.let {
            openLinkRespectingSettings(
                it,
                url,
                LinkAction.CHROME_CUSTOM_TABS
            )
        }
        return@withContext true
    }

    private suspend fun tryNavigateByUrl(url: String): Boolean {
        val normalized = when {
            url.startsWith(flavorConfiguration.siteUrl) -> url
            url.startsWith(flavorConfiguration.host) -> "https://$url"
            else -> null
        } ?: return false

        // The indicator is shown and hidden under the same url key, which wraps the repository
        // call.
        loadingIndicatorManager.show(url)

        val slidedNormalized = if (normalized.endsWith("/"))
            normalized.dropLast(1)
        else
            normalized
        val result = locateRepository.getLocate(slidedNormalized)

        // Each located kind maps to a destination. None or a failed lookup gives false, and
        // handleAsLink then opens the URL as a link instead.
        val navigated = result.fold(
            onSuccess = { locate ->
                when (val data = locate.data) {
                    is LocateModel.Data.User -> {
                        navigator.onNavigate(GraphsDirections.subsite(data.id.toInt()))
                        true
                    }
                    is LocateModel.Data.Post -> {
                        val entryKey = EntryKey(data.id.toInt(), "")
                        navigator.onNavigate(GraphsDirections.entry(entryKey))
                        true
                    }
                    is LocateModel.Data.Comment -> {
                        val commentId = data.id
                        // A comment opens its parent post, with the comment id passed along to the
                        // entry screen.
                        val entryKey = EntryKey(data.postId.toInt(), "")
                        val action = Action.NONE
                        navigator.onNavigate(GraphsDirections.entry(entryKey, commentId = commentId))
                        true
                    }
                    is LocateModel.Data.Plus -> {
                        // Plus has no id and goes to a fixed global action.
                        navigator.onNavigate(ActionOnlyNavDirections(R.id.action_global_plus))
                        true
                    }
                    is LocateModel.Data.None -> false
                }
            },
            onFailure = { false }
        )

        loadingIndicatorManager.hide(url)
        return navigated
    }

    /** The measurement event's form of a value: JSON for collections and maps, toString() otherwise. */
    private fun objectToJsonString(value: Any?): String? {
        if (value == null) return null
        // JSON values already render as JSON through their own toString.
        if (value is org.json.JSONArray || value is org.json.JSONObject) return value.toString()
        return try {
            // Collections and maps are wrapped in org.json types. If that wrapping throws, null is
            // returned, and the caller stores null under that key.
            when (value) {
                is Collection<*> -> org.json.JSONArray(value).toString()
                is Map<*, *> -> org.json.JSONObject(value).toString()
                else -> value.toString()
            }
        } catch (e: Exception) {
            null
        }
    }
}
