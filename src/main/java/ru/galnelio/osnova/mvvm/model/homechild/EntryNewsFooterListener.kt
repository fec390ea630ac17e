package ru.galnelio.osnova.mvvm.model.homechild

/**
 * The "more news" footer under the news block.
 */
fun interface EntryNewsFooterListener {
    fun onClickItem()
}
