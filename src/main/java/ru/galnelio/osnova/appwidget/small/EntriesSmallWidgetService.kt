/*
 * Connects the widget's list to its data. The host binds here with the intent built in
 * updateWidget, and each call hands the injected repository, configuration, API and scope to a new
 * EntriesSmallListFactory. The factory reads the widget id from that same intent.
 */
package ru.galnelio.osnova.appwidget.small

import android.content.Intent
import android.widget.RemoteViewsService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.EntriesRepo

@AndroidEntryPoint(RemoteViewsService::class)
class EntriesSmallWidgetService : Hilt_EntriesSmallWidgetService() {
    @Inject
    lateinit var entriesRepo: EntriesRepo

    @Inject
    lateinit var flavorConfiguration: FlavorConfiguration

    @Inject
    lateinit var api: API

    @Inject
    lateinit var coroutineScope: CoroutineScope

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        // Passes the application context rather than the service itself.
        return EntriesSmallListFactory(
            applicationContext,
            entriesRepo,
            flavorConfiguration,
            api,
            coroutineScope,
            intent
        )
    }
}
