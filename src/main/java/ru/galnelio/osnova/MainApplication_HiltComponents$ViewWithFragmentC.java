/*
 * Defines a per-view scope with no modules and no view injectors listed, and its builder adds
 * nothing to Hilt's shared builder interface.
 */
package ru.galnelio.osnova;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
public abstract class MainApplication_HiltComponents$ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  @Subcomponent.Builder
  abstract interface Builder extends ViewWithFragmentComponentBuilder {
  }
}
