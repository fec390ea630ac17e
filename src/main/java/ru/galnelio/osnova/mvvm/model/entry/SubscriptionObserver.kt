/*
 * Feeds each entry value into its author's subsite stream and collects successful subsites.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.mapNotNull
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.getSuccessValue

suspend fun EntryModel.observeSubscriptionUpdates() {
    entryLiveData.asFlow()
        .flatMapConcat(this::authorSubsiteFlow)
        .mapNotNull(Either<DBSubsite>::getSuccessValue)
        .collect(SubscriptionCollector(this))
}
