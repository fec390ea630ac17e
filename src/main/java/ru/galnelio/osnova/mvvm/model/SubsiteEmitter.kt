package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.Either
import ru.galnelio.osnova.db.entities.DBSubsite

internal fun SubsiteEntriesModel.emitSubsite(either: Either<DBSubsite?>) {
    either.map { subsiteModel ->
        // Детектим изменения только в личных блогах
        if (subsiteModel == null || subsiteModel.subsiteSubType != DBSubsite.SubsiteSubType.PERSONAL_BLOG) {
            // A null subsite leaves the muted state and the list untouched.
            return@map
        }
        // Передаём состояние заглушения и обновляем список
        internalItemsManager.setMuted(subsiteModel.isMuted)
        // Refresh after setMuted so the rebuilt list reflects the new muted flag.
        internalItemsManager.refresh()
    }
}
