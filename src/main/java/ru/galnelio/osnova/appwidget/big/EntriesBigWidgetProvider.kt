/*
 * Drives the big entries widget. updateEntries fetches the latest entries from the API and
 * replaces the "tagWidget" rows in EntriesRepo. That work sits between two updateWidget calls: the
 * first shows the progress view, and the second binds the list to EntriesBigWidgetService and
 * wires the clicks. The rows themselves come from EntriesBigListFactory, which rereads the same
 * repository tag when notifyAppWidgetViewDataChanged makes the host ask it to. Options changes
 * redraw with a day or night layout, and enabling and disabling the widget are logged as analytics
 * events.
 */
package ru.galnelio.osnova.appwidget.big

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.appwidget.big.EntriesBigListFactory.Companion.INSTANCE_KEY
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.EntriesRepo
import java.util.Random
import javax.inject.Inject

@AndroidEntryPoint(AppWidgetProvider::class)
class EntriesBigWidgetProvider : Hilt_EntriesBigWidgetProvider() {
    @Inject
    lateinit var entriesRepo: EntriesRepo
    @Inject
    lateinit var api: API
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var coroutineScope: CoroutineScope

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        appWidgetManager ?: return
        appWidgetIds ?: return

        appWidgetIds.forEach { widgetId ->
            context ?: return
            // Each widget id gets its own coroutine from updateEntries.
            updateEntries(context, widgetId, entriesRepo, api, coroutineScope)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class dispatches ACTION_APPWIDGET_UPDATE to onUpdate with the ids from
        // EXTRA_APPWIDGET_IDS. This is how the reload button's broadcast reaches updateEntries.
        super.onReceive(context, intent)
        when (intent?.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                // Обновление выполняется в onUpdate
            }
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        val config = context?.resources?.configuration
        // A null context or configuration gives a uiMode of 0, which counts as day.
        val isNight = ((config?.uiMode ?: 0) and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        val layoutId = if (isNight) R.layout.widget_layout_entries_big_dark else R.layout.widget_layout_entries_big
        val remoteViews = RemoteViews(context?.packageName, layoutId)

        // Shows the chosen bare layout at once; updateWidget then replaces it with a fully wired
        // one using the same layout.
        appWidgetManager?.updateAppWidget(appWidgetId, remoteViews)
        updateWidget(context, appWidgetId, false, isNight)
    }

    override fun onEnabled(context: Context) {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Widget.EntriesBigEnabled)
    }

    override fun onDisabled(context: Context) {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Widget.EntriesBigDisabled)
    }

    companion object {
        /**
         * In loading mode this only toggles visibility and sets no adapter or click intents.
         * Otherwise it binds the list, the logo, the item clicks and the reload button, then
         * pushes the views.
         */
        private fun updateWidget(
            context: Context?,
            appWidgetId: Int,
            isLoading: Boolean = false,
            isNight: Boolean = false
        ) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val layoutId = if (isNight) R.layout.widget_layout_entries_big_dark else R.layout.widget_layout_entries_big
            val remoteViews = RemoteViews(context?.packageName, layoutId)

            val serviceIntent = Intent(context, EntriesBigWidgetService::class.java).also { intent ->
                intent.putExtra(INSTANCE_KEY, appWidgetId)
                // Putting the intent's own URI into its data makes service intents for different
                // widget ids compare unequal. The host therefore binds a separate factory for each
                // widget instead of reusing one.
                intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
            }

            if (isLoading) {
                remoteViews.apply {
                    setViewVisibility(R.id.entries, View.GONE)
                    setViewVisibility(R.id.progress, View.VISIBLE)
                    setViewVisibility(R.id.empty, View.GONE)
                }
            } else { // isLoading = false
                remoteViews.apply {
                    setViewVisibility(R.id.entries, View.VISIBLE)
                    setViewVisibility(R.id.progress, View.GONE)
                }

                remoteViews.apply {
                    setRemoteAdapter(R.id.entries, serviceIntent)
                    // The host shows R.id.empty whenever the adapter's count is 0.
                    setEmptyView(R.id.entries, R.id.empty)
                }

                // From Android 12 a mutability flag is required; the logo and reload intents are
                // immutable.
                val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }

                val mainIntent = Intent(context, Main::class.java)
                val mainPendingIntent = PendingIntent.getActivity(
                    context,
                    Random().nextInt(),
                    mainIntent,
                    pendingFlags
                )
                remoteViews.setOnClickPendingIntent(R.id.logo, mainPendingIntent)

                val clickIntent = Intent(context, Main::class.java)
                // The item template must be mutable from Android 12 so that each row's fill-in
                // intent, with its data URI, can be merged into it.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    clickIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
                remoteViews.setPendingIntentTemplate(R.id.entries, pendingIntent)

                val updateIntent = Intent(context, EntriesBigWidgetProvider::class.java).also { intent ->
                    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    // Only this widget's id is sent, so the base class's dispatch to onUpdate
                    // refreshes just this widget.
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
                }
                val updatePendingIntent = PendingIntent.getBroadcast(
                    context,
                    appWidgetId,
                    updateIntent,
                    pendingFlags
                )
                remoteViews.setOnClickPendingIntent(R.id.reload, updatePendingIntent)
                // Makes the host call the factory's onDataSetChanged, which reloads the list from
                // the repository.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.entries)
            }
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }

        fun updateEntries(context: Context, appWidgetId: Int, entriesRepo: EntriesRepo, api: API, coroutineScope: CoroutineScope) {
            coroutineScope.launch(Dispatchers.IO) {
                // runCatching keeps a network or database failure from skipping the final
                // updateWidget, so the spinner always gives way to whatever the repository holds.
                runCatching {
                    updateWidget(context, appWidgetId, true)
                    // A null result becomes an empty list. The stored entries are then cleared and
                    // nothing is inserted, so the empty view appears.
                    val entriesData = api.methodsV2.newsMin().result ?: listOf()
                    entriesRepo.clearEntries("tagWidget")
                    entriesRepo.insertEntries(entriesData, "tagWidget")
                }
                // isNight keeps its default of false here, so this path always uses the light
                // layout.
                updateWidget(context, appWidgetId)
            }
        }
    }
}
