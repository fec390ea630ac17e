/*
 * Size checks on lists: more than one item, or exactly one. An empty list fails both checks.
 */
package ru.galnelio.core_utils.list.ktx

public fun <T> List<T>.hasMoreThanOneItem(): Boolean = size > 1

public fun <T> List<T>.hasExactlyOneItem(): Boolean = size == 1
