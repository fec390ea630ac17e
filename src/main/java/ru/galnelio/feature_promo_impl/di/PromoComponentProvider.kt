/*
 * Lets the application object hand the promo component to fragment extensions.
 */
package ru.galnelio.feature_promo_impl.di

interface PromoComponentProvider {
    fun getPromoComponent(): PromoComponent

}
