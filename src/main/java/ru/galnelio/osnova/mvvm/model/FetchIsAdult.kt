/*
 * Calls subsiteSetIsAdult(true) and returns the reported isAdult flag, or null when there is no
 * result.
 */
package ru.galnelio.osnova.mvvm.model

private suspend fun EntryModel.fetchIsAdult(): Boolean? {
    val response = api.k().subsiteSetIsAdult(true)
    return response.result?.isAdult
}
