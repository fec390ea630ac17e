/*
 * Lets the fragment base inject a PromoInfoFragment through its component.
 */
package ru.galnelio.feature_promo_impl.ui.info;

public interface PromoInfoFragment_GeneratedInjector {

	void injectFragment(PromoInfoFragment promoInfoFragment);
}
