package ru.galnelio.feature_text_parser_impl.annotatedString

import ru.galnelio.core_utils.style.StringStyle
import ru.galnelio.core_utils.style.ktx.isSameStyleInRange

/*
* Если пересечений со стилем того же типа нет - стиль добавляется.
* Иначе пересекающиеся стили снимаются в пределах диапазона добавляемого стиля.
* */
fun List<StringStyle>.applyStyle(style: StringStyle) : List<StringStyle> {
    // Only styles of the same kind within range take part. If there are none, the style is just
    // appended.
    val allIntersections = filter { style.isSameStyleInRange(it) }

    if (allIntersections.isEmpty()) return this + style

    // Стили, которые должны быть удалены
    val propertyOverlapInside = allIntersections.filter {
        // Existing styles lying wholly inside the new one are dropped.
        style.range.contains(it.start) && style.range.contains(it.end)
    }

    // Стили, которые полностью накрывают добавляемый
    val overlapsOutside = allIntersections.filter {
        it.range.contains(style.start) && it.range.contains(style.end)
    }

    // Стили, в которые попадает один из краёв добавляемого
    val emptyStyling = allIntersections.filter {
        it.range.contains(style.start) || it.range.contains(style.end)
    }

    // Все стили, кроме необходимых для удаления
    val hard = filter { it !in propertyOverlapInside }

    // Накрывающие стили разрываются по краям добавляемого
    val soft = hard.flatMap {
        if (it !in overlapsOutside) {
            listOf(it)
        } else {
            // Example: existing Bold 0..10 and new Bold 3..5 give two pieces, 0..3 and 5..10.
            listOf(it.withBounds(x2 = style.start), it.withBounds(x1 = style.end))
        }
    }

    // Стили, задетые краем, обрезаются по нему
    return soft.map {
        // Styles that hold only one edge of the new one are cut at that edge. The start edge is
        // checked first.
        if (it in emptyStyling) {
            when {
                it.range.contains(style.start) -> it.withBounds(x2 = style.start)
                it.range.contains(style.end) -> it.withBounds(x1 = style.end)
                else -> it
            }
        } else {
            it
        }
    }
}
