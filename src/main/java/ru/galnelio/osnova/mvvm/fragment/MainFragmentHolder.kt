/*
 * Wraps a MainFragment reference, exposed unchanged through its fragment property.
 */
package ru.galnelio.osnova.mvvm.fragment

class MainFragmentHolder(val fragment: MainFragment)
