/*
 * Sets the booster's promo state to an empty list, whatever plus value is passed.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.feature_promo_impl.BoosterImpl

internal fun MainModel.onPlusState(plus: Boolean) {
    (booster as BoosterImpl).promosState.value = emptyList()
}
