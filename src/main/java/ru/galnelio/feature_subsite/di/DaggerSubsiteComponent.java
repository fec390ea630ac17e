/*
 * Builds the subsite component: a caller gets a Builder, gives it a SubsiteModule, and build()
 * returns an implementation holding that module. Its inject(CoverView) asks the module for an
 * ExoPlayer and hands the view and the player to CoverView_MembersInjector.injectExoPlayer.
 */
package ru.galnelio.feature_subsite.di;

import dagger.internal.Preconditions;

import ru.galnelio.feature_subsite.view.CoverView;
import ru.galnelio.feature_subsite.view.CoverView_MembersInjector;

public final class DaggerSubsiteComponent {
  private DaggerSubsiteComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SubsiteModule module;

    private Builder() {
    }

    public SubsiteComponent build() {
      // checkBuilderRequirement throws when module(...) was never called, since a new Builder
      // starts with a null module, so module must come before build().
      Preconditions.checkBuilderRequirement(this.module, SubsiteModule.class);
      return new SubsiteComponentImpl(this.module);
    }

    public Builder module(SubsiteModule module) {
      this.module = Preconditions.b(module);
      return this;
    }
  }

  private static final class SubsiteComponentImpl implements SubsiteComponent {
    private final SubsiteComponentImpl componentImpl = this;

    private final SubsiteModule module;

    SubsiteComponentImpl(SubsiteModule module) {
      this.module = module;
    }

    private CoverView injectCoverView(CoverView instance) {
      // The module is asked for a player on each injection; nothing in this class keeps a player
      // between calls.
      CoverView_MembersInjector.injectExoPlayer(instance, SubsiteModule_ProvideExoPlayerFactory.provideExoPlayer(module));
      return instance;
    }

    @Override
    public void inject(CoverView view) {
      injectCoverView(view);
    }
  }
}
