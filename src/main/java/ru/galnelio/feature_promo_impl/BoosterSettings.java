package ru.galnelio.feature_promo_impl;

/**
 * Interface with no members; implementers take on no methods from it.
 */
public interface BoosterSettings {
}
