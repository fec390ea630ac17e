/*
 * Routes app links to their target screen. Callers get intents and starters from the companion
 * object, which all open this activity except openSubsite and startSlinger, which go straight to
 * OsnovaSlingerActivity. onCreate reads the "isPath" and "isSlinger" extras. With "isPath" it
 * prefixes the relative path with the configured host. With "isSlinger" it hands the link to
 * OsnovaSlingerActivity. Otherwise it forwards the whole incoming intent to Main, so callers and
 * Main must agree on the "pattern", "link" and "sorting" extras. The activity always finishes in
 * onCreate, so it never stays on the back stack.
 */
package ru.galnelio.osnova.view.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.resolver.BaseOsnovaIntentResolver
import ru.galnelio.osnova.util.deeplinks.Link

@AndroidEntryPoint(AppCompatActivity::class)
class AppLinksActivity : Hilt_AppLinksActivity() {
    /**
     * Injected by Hilt during super.onCreate, so it is ready before the path rewrite below reads
     * hostUrl.
     */
    @Inject lateinit var appConfiguration: OsnovaConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the slinger branch: an intent from createPathIntent carries both flags,
        // so the slinger gets the already-absolute URL.
        intent.extras?.let { extras ->
            if (extras.getBoolean("isPath", false)) {
                // The relative data is appended as text to hostUrl. For example, "/42" becomes
                // hostUrl followed by "/42".
                intent.data = appConfiguration.hostUrl.plus(intent.data).toUri()
            }
        }

        intent.extras?.let {
            if (it.getBoolean("isSlinger", false)) {
                startActivity(Intent(this, OsnovaSlingerActivity::class.java).apply {
                    data = intent.data
                    // Assigning flags replaces any flags the incoming intent had.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
                // finish() plus return keeps the Main forwarding below from also running.
                finish()
                return
            }
        }

        // The activity's own intent gets its flags replaced before it is copied. The copy keeps
        // the data and every extra and only changes its target component to Main.
        startActivity(Intent(intent.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }).apply {
            component = ComponentName(this@AppLinksActivity, Main::class.java)
        })
        finish()
    }

    companion object {
        private fun createSlingerIntent(context: Context, link: String) = Intent(
            context,
            OsnovaSlingerActivity::class.java
        ).setData(link.toUri())
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        /**
         * Sets both "isPath" and "isSlinger". onCreate therefore prefixes the host and then sends
         * the result to OsnovaSlingerActivity.
         */
        private fun createPathIntent(context: Context, link: String) = Intent(
            context,
            AppLinksActivity::class.java
        ).putExtras(
            bundleOf(
                "isPath" to true,
                "isSlinger" to true
            )
        ).setData(link.toUri())
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        /**
         * Carries no data and no "isPath" or "isSlinger" flags, so onCreate passes the "pattern"
         * and "link" extras unchanged to Main.
         */
        fun createLinkIntent(activity: Activity, link: Link, pattern: String) = Intent(
            activity,
            AppLinksActivity::class.java
        ).putExtras(
            bundleOf(
                "pattern" to pattern,
                "link" to link
            )
        )

        /**
         * Same as createLinkIntent, plus a "sorting" extra for Main.
         */
        fun createSortedLinkIntent(
            activity: Activity,
            link: Link,
            pattern: String,
            sorting: String
        ) = Intent(
            activity,
            AppLinksActivity::class.java
        ).putExtras(
            bundleOf(
                "pattern" to pattern,
                "sorting" to sorting,
                "link" to link
            )
        )

        fun startSlinger(context: Context, link: String) = context.startActivity(
            createSlingerIntent(context, link)
        )

        fun openEntry(context: Context, entryId: Any) = openPathLink(context, "/$entryId")

        /**
         * For entry 5 and comment 9, the path is "/5-entry?comment=9".
         */
        fun openEntryComment(context: Context, entryId: Any, entryCommentId: Any) = openPathLink(
            context,
            "/$entryId-entry?comment=$entryCommentId"
        )

        /**
         * Sets "isPath" but not "isSlinger", so onCreate makes the URL absolute and sends it to
         * Main along with the search-hashtag link and its pattern.
         */
        fun openHashtag(context: Context, hashtag: String, configuration: OsnovaConfiguration) {
            // Every '#' is removed, so "#games" becomes "/tag/games".
            val link = "/tag/${hashtag.replace("#", "")}"

            context.startActivity(
                Intent(context, AppLinksActivity::class.java)
                    .putExtra("link", Link.SEARCH_HASHTAG)
                    .putExtra(
                        "pattern",
                        BaseOsnovaIntentResolver.getPatternSearchHashTagV2(configuration)
                    )
                    .putExtra("isPath", true)
                    .setData(link.toUri())
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        fun openChannel(context: Context, channelId: String) = openPathLink(
            context,
            "/m/$channelId"
        )

        /**
         * Skips AppLinksActivity and its host prefixing, because the link already uses the osnova
         * scheme.
         */
        fun openSubsite(context: Context, siteId: Int) = startSlinger(
            context,
            "osnova://subsite/$siteId"
        )

        fun openPathLink(context: Context, link: String) = context.startActivity(
            createPathIntent(context, link)
        )
    }
}
