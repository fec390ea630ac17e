/*
 * True when every user-chosen field matches the default filter; the computed timestamp plays no
 * part in equals.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.ktx

import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoverySearchDefaults

val DiscoveryFilter.isDiscoverySearchDefault: Boolean
    get() = this == DiscoverySearchDefaults.defaultFilter
