/*
 * Holds the single shared Boolean flow into which SystemBarSettings emits bottom navigation
 * visibility.
 */
package ru.galnelio.osnova.di.features

import kotlinx.coroutines.flow.MutableSharedFlow
import ru.galnelio.core_common.view.systembar.SystemBarResolver

class SystemBarResolverImpl: SystemBarResolver {
    val flow = MutableSharedFlow<Boolean>()
}
