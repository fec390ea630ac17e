/*
 * Approves the adult-content prompt unconditionally by invoking the callback with true.
 */
package ru.galnelio.osnova.mvvm.model

internal fun adultApproveCallback(
    callback: (Boolean) -> Unit,
) {
    callback(true)
}
