/*
 * Property delegate holding a nullable Int: reads cast it unchecked to T, and each write calls
 * notifyListeners on the owner's dynamicResources.
 */
package ru.galnelio.dynamic_resources

import ru.galnelio.dynamic_colors.ColorResources
import kotlin.reflect.KProperty

abstract class Resource<T> {
    var value: Int? = null

    operator fun getValue(thisRef: ColorResources, property: KProperty<*>): T {
        return value as T
    }

    operator fun setValue(thisRef: ColorResources, property: KProperty<*>, value: Int?) {
        this.value = value
        thisRef.dynamicResources.notifyListeners()
    }
}
