/*
 * Dagger module that puts EditSubsiteInfoViewModel into the Hilt view model map as a ViewModel,
 * keyed lazily by its class. It is abstract with a private constructor, so it is never
 * instantiated.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class EditSubsiteInfoViewModel_HiltModules$BindsModule {
  private EditSubsiteInfoViewModel_HiltModules$BindsModule() {
  }

  /**
   * Exposes EditSubsiteInfoViewModel to the graph in the keyed view model map.
   */
  @Binds
  @IntoMap
  @LazyClassKey(EditSubsiteInfoViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel bind(EditSubsiteInfoViewModel vm);
}
