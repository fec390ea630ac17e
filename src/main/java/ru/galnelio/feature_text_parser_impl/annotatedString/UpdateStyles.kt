package ru.galnelio.feature_text_parser_impl.annotatedString

import kotlin.ranges.IntRange

import ru.galnelio.core_utils.style.StringStyle

/*
* Тяжёлая логика, всегда нужно учитывать все возможные события
* Что обрабатывается:
* Если редактирование просиходит выше, ниже, в пересечении
*
* */
fun List<StringStyle>.updateStyles(
    delta: Int,
    oldTextSelection: IntRange,
    newTextRange: IntRange,
    newTextSelection: IntRange
) = map {
    // Branches are tried in order and the first match wins. Example: style 10..15, and 3 chars
    // typed at 2 (delta 3, old selection 2..2), gives 13..18.
    when {
        // Редактирование после стиля - стиль не меняется
        oldTextSelection.first > it.end || (oldTextSelection.first == it.end && delta > 0) -> it

        // Редактирование до стиля - стиль сдвигается целиком
        oldTextSelection.last <= it.start -> it.withBounds(x1 = it.start + delta, x2 = it.end + delta)

        // Редактирование внутри стиля - меняется только конец
        oldTextSelection.first >= it.start && oldTextSelection.last <= it.end ->
            it.withBounds(x2 = it.end + delta)

        // Редактирование захватывает начало стиля
        oldTextSelection.first < it.start && oldTextSelection.last < it.end ->
            it.withBounds(x1 = newTextSelection.last, x2 = it.end + delta)

        // Редактирование захватывает конец стиля - обрезается по началу выделения
        oldTextSelection.first > it.start && oldTextSelection.first < it.end ->
            it.withBounds(x2 = oldTextSelection.first)

        // Any case left over keeps the style unchanged. Otherwise the style was covered by the
        // edit and is dropped.
        oldTextSelection.first > it.start || oldTextSelection.last < it.end -> it

        // Стиль целиком попал в заменённый текст
        else -> null
    }
}.filterNotNull().filter {
    // Styles outside the new text, or left with start not below end, are removed.
    newTextRange.contains(it.start) && newTextRange.contains(it.end) && it.start < it.end
}
