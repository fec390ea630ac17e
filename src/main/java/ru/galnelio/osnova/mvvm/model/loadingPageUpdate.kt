/*
 * Stores the given page, which may be null, in the loader's pageIndex value.
 */
package ru.galnelio.osnova.mvvm.model

internal fun loadingPageUpdate(
    loader: SearchModel.DataLoader,
    page: Int?
) {
    loader.pageIndex.value = page
}
