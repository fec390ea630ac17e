/*
 * A stateless function object that picks the subsites LiveData out of the data loader's data and
 * returns that same object.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.LiveData
import ru.galnelio.osnova.db.entities.DBSubsite

private object SubsitesSelector : (SearchModel.DataLoader.DataLoaderData) -> LiveData<List<DBSubsite>> {
        override fun invoke(data: SearchModel.DataLoader.DataLoaderData): LiveData<List<DBSubsite>> {
            return data.subsites
        }
    }
