package ru.galnelio.core_common.compose.list

import androidx.compose.runtime.Immutable

/**
 * A read-only list that Compose treats as stable, so composables taking it can skip
 * recomposition when an equal list comes in. It holds its own copy of the items.
 */
@Immutable
class ImmutableList<T>(items: List<T>) : List<T> by items.toList() {

    /** The list itself, under the name the callers read it by. */
    val items: List<T> get() = this

    override fun equals(other: Any?): Boolean =
        this === other || (other is List<*> && other.size == size && other.indices.all { other[it] == this[it] })

    override fun hashCode(): Int = fold(1) { hash, item -> 31 * hash + item.hashCode() }

    override fun toString(): String = joinToString(prefix = "[", postfix = "]")

    companion object {
        fun <T> from(items: List<T>): ImmutableList<T> = ImmutableList(items)

        fun <T> of(items: List<T>): ImmutableList<T> = ImmutableList(items)

        fun <T> of(vararg items: T): ImmutableList<T> = ImmutableList(items.asList())

        fun <T> empty(): ImmutableList<T> = ImmutableList(emptyList())
    }
}

fun <T> List<T>.toImmutableList(): ImmutableList<T> = ImmutableList(this)
