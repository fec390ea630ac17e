/*
 * Lets an implementing object hand out the subsite DI component.
 */
package ru.galnelio.feature_subsite.di

interface SubsiteComponentProvider {

    fun provideSubsiteComponent(): SubsiteComponent
}
