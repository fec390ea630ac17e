/*
 * Declares an empty class with no members, parameters or behavior.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

class IntArgumentDelegate
