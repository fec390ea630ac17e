/*
 * Collection helpers: filtering into a new list, a left fold that takes its seed as the last
 * argument, and joining with a separator. For example, folding [1,2,3] with f = sum and seed 0
 * gives 6.
 */
package com.yandex.xplat.common

fun <T> Iterable<T>.filter(predicate: (T) -> Boolean): List<T> {
    val destination = ArrayList<T>()
    for (element in this) if (predicate(element)) destination.add(element)
    return destination
}
fun <T, R> List<T>.fold(f: (R, T) -> R, seed: R): R {
    var result = seed
    for (it in this) {
        result = f(result, it)
    }
    return result
}
fun List<String>.join(separator: String) : String {
    return this.joinToString(separator)
}
