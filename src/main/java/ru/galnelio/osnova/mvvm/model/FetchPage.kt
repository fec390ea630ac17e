/*
 * Returns the entry layout HTML, either through layout.g when fromCache is set or fetched by
 * version and handed to layout.a before returning.
 */
package ru.galnelio.osnova.mvvm.model

private suspend fun EntryModel.fetchPage(
    fromCache: Boolean
): String? {
    /** Нужно получить страницу. Она сохранится сама */
    if (fromCache) return layout.g(entryPojo?.m()?.version, entryPojo?.m()?.layout)

    // A null version is sent as the string "null" because toString() is called on a nullable
    // value.
    val response = api.j().layout(entryPojo?.m()?.version.toString())
    val body = response.result
    layout.a(body?.version.toString(), body?.html)
    return body?.html
}
