/*
 * Wraps a Lazy of any type, exposed unchanged through its lazy property.
 */
package ru.galnelio.osnova.mvvm.fragment

class LazyPlayerDialogHolder(val lazy: Lazy<*>)
