/*
 * Maps a data-loader result to its LiveData list of subsites, for use wherever a selector function
 * is expected.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.LiveData
import ru.galnelio.osnova.db.entities.DBSubsite

internal object SubsitesSource : (SubsitesByTagModel.DataLoader.DataLoaderData) -> LiveData<List<DBSubsite>> {
    override fun invoke(it: SubsitesByTagModel.DataLoader.DataLoaderData) = it.subsites
}
