/*
 * Declares a factory that returns a value of type T from create().
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.dataFactory

interface AuthDialogFactory<T> {
    fun create(): T
}
