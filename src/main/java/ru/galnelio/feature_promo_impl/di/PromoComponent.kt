package ru.galnelio.feature_promo_impl.di

import dagger.Component

import javax.inject.Singleton

import ru.galnelio.feature_promo_impl.BoosterService
import ru.galnelio.feature_promo_impl.ui.info.PromoInfoFragment

/**
 * Singleton bindings are cached per component instance, not per process.
 */
@Singleton
@Component(modules = [PromoModule::class])
interface PromoComponent {

    fun inject(fragment: PromoInfoFragment)

    fun getBoosterService(): BoosterService

}
