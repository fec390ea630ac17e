/*
 * Dagger module that adds EditSubsiteInfoViewModel's class key to the Hilt view model key set.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class EditSubsiteInfoViewModel_HiltModules$KeyModule {
  private EditSubsiteInfoViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(EditSubsiteInfoViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    // The value is always true; the class key is what marks the entry.
    return true;
  }
}
