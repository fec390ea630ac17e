package ru.galnelio.osnova.focus.base

import android.view.View

/**
 * Pairs a view with the tag saved when that view gains focus.
 */
data class FocusPack<V : View, T : FocusTag>(
    val view: V,

    // В зависимости от контекста может хранить:
    // Номер счетчика, под который выделяется фокус
    // Уникальный идентификатор фрагмента или комментария
    // Id вью, которая находится в фокусе
    val tag: FocusTag
)
