/*
 * Resolves the subsite component from a view's application context, returning null unless the
 * application implements the provider.
 */
package ru.galnelio.feature_subsite.ktx

import android.view.View
import ru.galnelio.feature_subsite.di.SubsiteComponent
import ru.galnelio.feature_subsite.di.SubsiteComponentProvider

fun View.findSubsiteComponent(): SubsiteComponent? {
    return (context?.applicationContext as? SubsiteComponentProvider)?.provideSubsiteComponent()
}
