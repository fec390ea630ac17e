package ru.galnelio.osnova.paging.model

import java.util.ArrayList

/** Информация для пагинации
@param lastSortingValue Последнее значение сортировки
@param items Элементы
 */
data class PagingInfo<Value> (
    val items: ArrayList<Value>,
    val lastSortingValue: Double?
)
