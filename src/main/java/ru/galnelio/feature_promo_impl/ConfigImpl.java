package ru.galnelio.feature_promo_impl;

/**
 * Class with no fields or methods; instances carry no state.
 */
public final class ConfigImpl
{
}
