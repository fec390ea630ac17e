/*
 * Assembles the avatar injection graph. A Builder collects an AvatarModule, and build checks that
 * it was set before creating the private component implementation. inject then fills an
 * AnimatedAvatarView's player-manager field from that module. The module is the only shared state,
 * and every inject call asks it for a player manager again rather than caching one.
 */
package ru.galnelio.feature_avatar.di;

import dagger.internal.Preconditions;

import ru.galnelio.feature_avatar.view.AnimatedAvatarView;
import ru.galnelio.feature_avatar.view.AnimatedAvatarView_MembersInjector;

public final class DaggerAvatarComponent {
  private DaggerAvatarComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AvatarModule module;

    private Builder() {
    }

    /**
     * The module passes through Preconditions.b before it is stored, and the builder is returned
     * for chaining.
     */
    public Builder setModule(AvatarModule module) {
      this.module = Preconditions.b(module);
      return this;
    }

    public AvatarComponent build() {
      // Throws if setModule was never called, so a missing module fails when the component is
      // built rather than at the first inject.
      Preconditions.checkBuilderRequirement(module, AvatarModule.class);
      return new AvatarComponentImpl(module);
    }
  }

  private static final class AvatarComponentImpl implements AvatarComponent {
    private final AvatarComponentImpl avatarComponentImpl = this;

    private final AvatarModule module;

    AvatarComponentImpl(AvatarModule module) {
      this.module = module;
    }

    @Override
    public void inject(AnimatedAvatarView animatedAvatarView) {
      injectAnimatedAvatarView(animatedAvatarView);
    }

    /**
     * Goes through the static provide method rather than a stored Provider, so each injected view
     * triggers a fresh call to the module.
     */
    private AnimatedAvatarView injectAnimatedAvatarView(AnimatedAvatarView instance) {
      AnimatedAvatarView_MembersInjector.injectAvatarPlayerManager(instance, AvatarModule_ProvideAvatarPlayerManagerFactory.provideAvatarPlayerManager(module));
      return instance;
    }
  }
}
