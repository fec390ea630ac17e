/*
 * Derives display flags from an entry. The header state is Promoted only for promoted entries, and
 * bot detection needs an exact source match.
 */
package ru.galnelio.osnova.ext

import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.ext.models.EntryHeaderAdditionalTextState

val EntryPojoMini.headerAdditionalTextState: EntryHeaderAdditionalTextState
    get() = when {
        isPromoted -> EntryHeaderAdditionalTextState.Promoted
        else -> EntryHeaderAdditionalTextState.None
    }

val EntryPojoMini.isTelegramBotEntry: Boolean get() = source == "telegram-bot"
