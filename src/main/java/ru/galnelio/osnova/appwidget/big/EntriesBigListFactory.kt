/*
 * Supplies the rows of the big entries widget's list. It reads entries stored under the
 * "tagWidget" tag from EntriesRepo and turns each one into a RemoteViews item whose click fill-in
 * intent carries a URI built from the site URL and the entry id. onCreate loads the list in the
 * background and asks the provider to refetch from the API. onDataSetChanged reloads synchronously
 * when the provider notifies the host of changed data. The entries field is shared by both loaders
 * and is read by getCount and getViewAt.
 */
package ru.galnelio.osnova.appwidget.big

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

class EntriesBigListFactory(
    private val context: Context,
    private val entriesRepo: EntriesRepo,
    private val appConfiguration: FlavorConfiguration,
    private val api: API,
    private val coroutineScope: CoroutineScope,
    intent: Intent?
) : RemoteViewsService.RemoteViewsFactory {
    private val job = Job()
    /**
     * Falls back to 0 when there is no intent or no widget id extra.
     */
    private val appWidgetId = intent?.getIntExtra(INSTANCE_KEY, 0) ?: 0

    private var entries = listOf<EntryPojoMini>()

    override fun onCreate() {
        // Adding the factory's own job makes it the parent of this coroutine, so cancelling the
        // job in onDestroy stops an unfinished load.
        coroutineScope.launch(Dispatchers.IO + job) {
            entries = entriesRepo.loadAllEntries("tagWidget", 0)
            // This refetch ends in notifyAppWidgetViewDataChanged, which brings the host back to
            // onDataSetChanged to reread the repository.
            EntriesBigWidgetProvider.updateEntries(context, appWidgetId, entriesRepo, api, coroutineScope)
        }
    }

    override fun getLoadingView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.widget_layout_entries_big)
    }

    override fun getViewAt(position: Int): RemoteViews {
        // getOrNull turns a position past the end of the list into a null entry. That row then
        // shows the fallback text and has no data URI, instead of throwing.
        val entry = entries.getOrNull(position)
        val openIntent = Intent()
        entry?.let {
            openIntent.data = Uri.parse("${appConfiguration.siteUrl}/${it.id}")
        }
        openIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        openIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

        // A null entry, or a null or empty title, shows the widget_no_text string.
        val text = if (entry?.title.isNullOrEmpty()) context.getString(R.string.widget_no_text) else entry?.title.toString()
        return RemoteViews(context.packageName, R.layout.widget_item_big_entry).apply {
            setTextViewText(R.id.text, text)
            // The host merges this fill-in intent into the template PendingIntent that the
            // provider sets on R.id.entries.
            setOnClickFillInIntent(R.id.entryRoot, openIntent)
        }
    }

    override fun getCount(): Int {
        return entries.size
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun onDataSetChanged() {
        // The host waits for this call to return before it asks for the count and the views, so
        // the load blocks until entries is replaced.
        runBlocking {
            entries = entriesRepo.loadAllEntries("tagWidget", 0)
        }
    }

    override fun onDestroy() {
        job.cancel()
    }

    companion object {
        /**
         * The provider puts the widget id into the service intent under this key.
         */
        const val INSTANCE_KEY = "appWidgetId"
    }
}
