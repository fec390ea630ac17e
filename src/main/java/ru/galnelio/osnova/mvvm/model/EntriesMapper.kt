/*
 * Maps a search loader's data to its entries LiveData, so it can be passed wherever a one-argument
 * function is expected.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.LiveData

import ru.galnelio.osnova.db.pojo.EntryPojoMini

object EntriesMapper : Function1<SearchModel.DataLoader.DataLoaderData, LiveData<List<EntryPojoMini>>> {
    override fun invoke(data: SearchModel.DataLoader.DataLoaderData) = data.entries
}
