package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.osnova.db.pojo.EntryPojoMini

/**
 * A news row of the news block; tapping its summary opens the entry's comments.
 */
fun interface HomeChildEntryNewsListener {
    fun onOpenComments(entry: EntryPojoMini)
}
