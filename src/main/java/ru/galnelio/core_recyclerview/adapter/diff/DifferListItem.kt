package ru.galnelio.core_recyclerview.adapter.diff

import ru.galnelio.core_recyclerview.adapter.DefaultListItemMetaData
import ru.galnelio.core_recyclerview.adapter.ListItemMetaData

/**
 * Модель интерфейса, которую нужно реализовать при создании экземпляров для списков с [SimpleListAdapter]
 */
interface DifferListItem {

    /**
     * Идентификатор модели, по которому адаптер сравнивает элементы и определяет тип view
     */
    val uid: AdapterUid

    /**
     * Возвращает список изменений между текущей моделью и [newItem].
     * По умолчанию возвращает [PayloadResult.CalculateImpossible], т.е. элемент
     * будет обновлен полностью.
     */
    fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        // Without an override, areContentsTheSame is always false and getChangePayload returns
        // null, so the item is always fully rebound.
        return listOf(PayloadResult.CalculateImpossible)
    }

    /**
     * Стандартные метаданные элемента списка: какой тип слота, какой тип отображения и тд
     */
    fun getDefaultMetaData(): ListItemMetaData {
        // One shared object is returned for every item that doesn't override this.
        return DefaultListItemMetaData.INSTANCE
    }

}
