package ru.galnelio.core_recyclerview.adapter.diff

import timber.log.Timber

/**
 * Класс-компаратор, проверяющий на различия два экземпляра [DifferListItem]
 */
object DiffUtilCalculator {

    /**
     * Метод, проверяющий равенство двух моделей (путем проверки их [DifferListItem.uid])
     *
     * @return true - если модели одинаковые (т.е. та же самая модель), иначе - false
     */
    fun areItemsTheSame(oldListItem: DifferListItem, newListItem: DifferListItem): Boolean {
        // Identity is decided by uid equality alone; field values are not looked at here.
        return oldListItem.uid == newListItem.uid
    }

    /**
     * Метод выполняет проверку двух моделей на эквивалентность их _полей_, при этом сами
     * модели эквивалентны(см. [areItemsTheSame]).
     *
     * @return true - если все поля одинаковые, иначе - false
     */
    fun areContentsTheSame(oldListItem: DifferListItem, newListItem: DifferListItem): Boolean {
        // Items of different classes can't be compared field by field, so the pair is treated as
        // changed.
        val payloadResults =
            if (oldListItem::class == newListItem::class) {
                oldListItem.getChangePayloads(newListItem)
            } else {
                Timber.d(DiffUtilCalculatorException("areContentsTheSame: unequal classes"))
                listOf(PayloadResult.CalculateImpossible)
            }

        // Contents match only when the list is non-empty and every entry is IsContentEquals. An
        // empty list counts as changed, and so does [IsContentEquals, Change(x)].
        return payloadResults.isNotEmpty() && payloadResults.all { it is PayloadResult.IsContentEquals } && !payloadResults.any { it is PayloadResult.CalculateImpossible }
    }

    /**
     * Получить список с payload'ами для обновления элемента.
     * Возвращает null в случае, если либо вычислить изменения невозможно
     * (в списке есть [PayloadResult.CalculateImpossible]), либо если модели совпадают полностью
     */
    fun getChangePayload(oldListItem: DifferListItem, newListItem: DifferListItem): List<PayloadResult>? {
        val payloadResults =
            if (oldListItem::class == newListItem::class) {
                oldListItem.getChangePayloads(newListItem)
            } else {
                Timber.d(DiffUtilCalculatorException("getChangePayload: unequal classes"))
                listOf(PayloadResult.CalculateImpossible)
            }

        // null means there is no payload. It is returned both for fully equal items and when a
        // diff is impossible. An empty list is returned as it is.
        if ((payloadResults.isNotEmpty() && payloadResults.all { it is PayloadResult.IsContentEquals }) || payloadResults.any { it is PayloadResult.CalculateImpossible }) {
            return null
        }

        return payloadResults
    }
}
