/*
 * Dagger component over SubsiteModule that performs member injection into CoverView instances.
 */
package ru.galnelio.feature_subsite.di

import dagger.Component
import ru.galnelio.feature_subsite.view.CoverView

@Component(
    modules = [
        SubsiteModule::class
    ]
)
interface SubsiteComponent {

    fun injectCoverView(view: CoverView)
}
