package ru.galnelio.osnova.mvvm.model

import ru.galnelio.dtf.R
import ru.galnelio.osnova.ktx.setLiveValue
import ru.galnelio.osnova.view.listitem.ErrorRetryListItem

/** Listener that retries loading when the network is available, otherwise reports a connection error */
internal class RetryListener(private val model: EntryModel) : ErrorRetryListItem.Listener {
    /**
     * No load is attempted while offline; the error string resource is posted instead.
     */
    override fun onRetry() {
        if (model.networkManager.isConnected()) model.retryLoading()
        else model.errors.setLiveValue(R.string.error_network_connection)
    }
}
