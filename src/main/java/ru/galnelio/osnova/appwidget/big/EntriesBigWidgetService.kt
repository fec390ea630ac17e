/*
 * Hosts the list adapter for the big entries widget. For each bind request it builds an
 * EntriesBigListFactory from the injected repository, configuration, API and coroutine scope. The
 * intent is passed along so the factory can read the widget id that the provider put into it.
 */
package ru.galnelio.osnova.appwidget.big

import android.content.Intent
import android.widget.RemoteViewsService
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.EntriesRepo
import javax.inject.Inject

@AndroidEntryPoint(RemoteViewsService::class)
class EntriesBigWidgetService : Hilt_EntriesBigWidgetService() {
    @Inject
    lateinit var entriesRepo: EntriesRepo
    @Inject
    lateinit var appConfiguration: FlavorConfiguration
    @Inject
    lateinit var api: API
    @Inject
    lateinit var coroutineScope: CoroutineScope

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return EntriesBigListFactory(
            applicationContext,
            entriesRepo,
            appConfiguration,
            api,
            coroutineScope,
            intent
        )
    }
}
