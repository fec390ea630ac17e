/*
 * Drives a home-screen widget that lists entries. An update fetches entries from the API, replaces
 * the "tagWidget" rows in the repository, then rebuilds the widget's views. updateWidget first
 * shows a progress bar. After the fetch it binds the list to EntriesSmallWidgetService, wires the
 * add, open and reload clicks, and notifies the host so the list factory re-reads the repository.
 * The list factory calls updateEntries from the companion when it is created.
 */
package ru.galnelio.osnova.appwidget.small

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
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.EntriesRepo

@AndroidEntryPoint(AppWidgetProvider::class)
class EntriesSmallWidgetProvider : Hilt_EntriesSmallWidgetProvider() {
    @Inject
    lateinit var entriesRepo: EntriesRepo

    @Inject
    lateinit var api: API

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var coroutineScope: CoroutineScope

    companion object {
        /**
         * Runs on Dispatchers.IO and shows the loading state first. Both success and failure end
         * with a non-loading redraw, so the spinner is replaced either way. A null API result
         * clears the tag and inserts nothing, leaving the list empty.
         */
        fun updateEntries(
            context: android.content.Context,
            appWidgetId: Int,
            entriesRepo: EntriesRepo,
            api: API,
            coroutineScope: CoroutineScope
        ) {
            coroutineScope.launch(Dispatchers.IO) {
                // Catches any throwable from the loading redraw, the request or the repository; a
                // failure before clearEntries leaves the stored rows unchanged.
                val deferred = runCatching {
                    updateWidget(context, appWidgetId, loading = true)
                    val osnovaResult = api.getMethodsV2().newsMin()
                    val entries = osnovaResult.result
                    entriesRepo.clearEntries("tagWidget")
                    entriesRepo.insertEntries(entries ?: listOf(), "tagWidget")
                }.also {
                    if (it.isSuccess) updateWidget(context, appWidgetId)
                }

                if (deferred.isFailure) {
                    updateWidget(context, appWidgetId)
                }
            }
        }

        /**
         * Builds a fresh RemoteViews and pushes it with updateAppWidget, replacing the widget's
         * whole view. isNightMode defaults to false, so redraws from updateEntries use the day
         * layout.
         */
        private fun updateWidget(
            context: android.content.Context?,
            appWidgetId: Int,
            loading: Boolean = false,
            isNightMode: Boolean = false
        ) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val updateViews = RemoteViews(
                context?.packageName, if (isNightMode)
                    R.layout.widget_entries_small_night
                else
                    R.layout.widget_entries_small
            )

            val intent = Intent(context, EntriesSmallWidgetService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Writing the intent into its own data URI makes the intents for different widget
                // ids unequal under Intent.filterEquals. As a result, the service gives each
                // widget its own factory instead of sharing one.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }

            // In the loading state only the progress bar is visible; no adapter or click intents
            // are set.
            if (loading) {
                updateViews.setViewVisibility(R.id.entriesList, View.GONE)
                updateViews.setViewVisibility(R.id.progressBar, View.VISIBLE)
                updateViews.setViewVisibility(R.id.entriesListEmpty, View.GONE)
            } else {
                // On Android 12 and later a PendingIntent must state its mutability. FLAG_MUTABLE
                // lets the rows' fill-in intents add their data to the list's template.
                val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                else
                    PendingIntent.FLAG_UPDATE_CURRENT

                updateViews.setViewVisibility(R.id.entriesList, View.VISIBLE)
                updateViews.setViewVisibility(R.id.progressBar, View.GONE)
                updateViews.setRemoteAdapter(R.id.entriesList, intent)
                updateViews.setEmptyView(R.id.entriesList, R.id.entriesListEmpty)
                // Each redraw gives the add button's PendingIntent a random request code.
                updateViews.setOnClickPendingIntent(
                    R.id.entryAdd,
                    PendingIntent.getActivity(
                        context,
                        Random().nextInt(),
                        Intent(context, Main::class.java),
                        flags
                    )
                )

                // Serves as the template for every row; the fill-in intent from getViewAt supplies
                // the entry URL and flags when a row is tapped.
                updateViews.setPendingIntentTemplate(
                    R.id.entriesList,
                    PendingIntent.getActivity(
                        context,
                        0,
                        Intent(context, Main::class.java),
                        flags
                    )
                )
                // The reload button broadcasts an update for this widget id only. super.onReceive
                // routes that broadcast to onUpdate, which starts a new fetch.
                val updateIntent = Intent(context, EntriesSmallWidgetProvider::class.java)
                updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
                // Using appWidgetId as the request code keeps each widget's reload PendingIntent
                // separate.
                updateViews.setOnClickPendingIntent(
                    R.id.reloadButton, PendingIntent.getBroadcast(
                        context,
                        appWidgetId,
                        updateIntent,
                        flags
                    )
                )

                // Makes the host call the factory's onDataSetChanged so the list re-reads the
                // repository.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.entriesList)
            }

            appWidgetManager.updateAppWidget(appWidgetId, updateViews)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: android.content.Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // Masks uiMode down to its night bits; a null context counts as day mode.
        val isNightMode = ((context?.resources?.configuration?.uiMode ?: 0) and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val updateViews = RemoteViews(
            context?.packageName, if (isNightMode)
                R.layout.widget_entries_small_night
            else
                R.layout.widget_entries_small
        )

        // Pushes the bare layout first; updateWidget then replaces it with a fully bound one in
        // the same mode.
        appWidgetManager?.updateAppWidget(appWidgetId, updateViews)

        updateWidget(context, appWidgetId, isNightMode = isNightMode)
    }

    override fun onReceive(context: android.content.Context?, intent: Intent?) {
        // super dispatches the standard widget broadcasts to onUpdate, onEnabled, onDisabled and
        // onAppWidgetOptionsChanged.
        super.onReceive(context, intent)
        when (intent?.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {

            }
        }
    }

    override fun onUpdate(
        context: android.content.Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // Without a manager or ids there is nothing to refresh.
        if (appWidgetManager == null || appWidgetIds == null) {
            return
        }

        for (appWidgetId in appWidgetIds) {
            // A null context returns from onUpdate, so no id in the array is refreshed.
            updateEntries(context ?: return, appWidgetId, entriesRepo, api, coroutineScope)
        }
    }

    /**
     * Called when the first instance of this widget is added; onDisabled is called when the last
     * one is removed.
     */
    override fun onEnabled(context: Context) {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Widget.EntriesSmallEnabled)
    }

    override fun onDisabled(context: Context) {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Widget.EntriesSmallDisabled)
    }
}
