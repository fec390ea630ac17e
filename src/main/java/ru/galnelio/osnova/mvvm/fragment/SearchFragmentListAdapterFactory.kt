/*
 * Lambda that builds a new ListAdapterWithFooter on each call, so callers never share an adapter.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.adapter.ListAdapterWithFooter

val SearchFragmentListAdapterFactory = {
    ListAdapterWithFooter()
}
