package ru.galnelio.feature_promo_impl;

/**
 * Account state the booster needs: Plus subscribers get no promos.
 */
public interface BoosterSettings {
	boolean isPlus();
}
