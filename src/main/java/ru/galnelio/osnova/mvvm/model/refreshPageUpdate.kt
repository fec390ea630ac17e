/*
 * Sets the loader's pageIndex after a refresh, where the page is never null.
 */
package ru.galnelio.osnova.mvvm.model

internal fun refreshPageUpdate(loader: SearchModel.DataLoader, page: Int) {
    loader.pageIndex.value = page
}
