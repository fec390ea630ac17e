/*
 * Supplies the rows of an entries widget's list. It keeps a cached list read from the repository
 * under "tagWidget", builds one row per entry with a fill-in intent that opens that entry's URL,
 * and reports the count to the widget host. onCreate loads the list in the background and also
 * starts a network refresh through the provider. That refresh notifies the host, which then calls
 * onDataSetChanged to re-read the repository. onDestroy cancels only the work started from
 * onCreate.
 */
package ru.galnelio.osnova.appwidget.small

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.EntriesRepo

class EntriesSmallListFactory(
    private val context: android.content.Context,
    private val entriesRepo: EntriesRepo,
    private val flavorConfiguration: FlavorConfiguration,
    private val api: API,
    private val coroutineScope: CoroutineScope,
    intent: Intent?
) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Added to the context of onCreate's launch so that onDestroy can cancel that load; other
     * coroutines on the shared scope are not tied to it.
     */
    private val job = Job()
    /**
     * A null intent and a missing extra both give INVALID_APPWIDGET_ID.
     */
    private val appWidgetId: Int = intent?.getIntExtra(
        AppWidgetManager.EXTRA_APPWIDGET_ID,
        AppWidgetManager.INVALID_APPWIDGET_ID
    ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

    /**
     * Starts empty, so getCount returns 0 until a load finishes; a load replaces the whole list.
     */
    private var entries: List<EntryPojoMini> = listOf()

    override fun onCreate() {
        coroutineScope.launch(Dispatchers.IO + job) {
            entries = entriesRepo.loadAllEntries("tagWidget", 3)
            // Fetches fresh entries and redraws the widget; the redraw notifies the host, which
            // calls onDataSetChanged to pick up the new rows.
            EntriesSmallWidgetProvider.updateEntries(context, appWidgetId, entriesRepo, api, coroutineScope)
        }
    }

    override fun getViewAt(i: Int): RemoteViews {
        // getOrNull covers an index past a list that was replaced after getCount; that row gets no
        // URL and the fallback title.
        val entry = entries.getOrNull(i)

        val fillIntent = Intent().apply {
            // For id 42 the data becomes siteUrl followed by "/42"; the row's click merges this
            // into the list's PendingIntent template.
            entry?.let { data = Uri.parse("${flavorConfiguration.siteUrl}/${it.id}") }
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        }

        // A null or empty title shows the R.string.other text instead.
        val entryName = entry?.title.let { if (it.isNullOrEmpty()) context.getString(R.string.other) else it.toString() }
        return RemoteViews(context.packageName, R.layout.list_item_entry).apply {
            setTextViewText(R.id.entryName, entryName)
            setOnClickFillInIntent(R.id.root, fillIntent)
        }
    }

    override fun onDataSetChanged() {
        // Blocks the calling thread until the repository returns, so the host reads the new count
        // and rows only after the reload.
        runBlocking {
            entries = entriesRepo.loadAllEntries("tagWidget", 3)
        }
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getCount(): Int {
        return entries.size
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun onDestroy() {
        job.cancel()
    }

    override fun getLoadingView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.widget_entries_small)
    }

    companion object
}
