/*
 * Calls publish(null, true) on the model's _adultGone member, with no further checks.
 */
package ru.galnelio.osnova.mvvm.model

internal fun adultApproveUpdate(
    model: SearchModel,
) {
    model._adultGone.publish(null, true)
}
