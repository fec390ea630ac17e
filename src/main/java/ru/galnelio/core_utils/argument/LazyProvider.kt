/*
 * Functional interface that builds a Lazy for a property from its owner and KProperty.
 */
package ru.galnelio.core_utils.argument

import kotlin.reflect.KProperty

fun interface LazyProvider<A, T> {
    fun provideLazy(thisRef: A, prop: KProperty<*>): Lazy<T>
}
