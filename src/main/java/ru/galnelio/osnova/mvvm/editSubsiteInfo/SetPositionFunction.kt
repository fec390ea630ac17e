/*
 * Exposes the view model's setPosition as a plain function of Point.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

import android.graphics.Point

internal class SetPositionFunction(
    private val receiver: EditSubsiteInfoViewModel,
) : (Point) -> Unit by receiver::setPosition
