/*
 * Returns the promo component from the fragment's application, or null when detached or the
 * application isn't a provider.
 */
package ru.galnelio.feature_promo_impl.ktx

import androidx.fragment.app.Fragment

import ru.galnelio.feature_promo_impl.di.PromoComponent
import ru.galnelio.feature_promo_impl.di.PromoComponentProvider

fun Fragment.diComponent(): PromoComponent? =
    (context?.applicationContext as? PromoComponentProvider)?.getPromoComponent()
