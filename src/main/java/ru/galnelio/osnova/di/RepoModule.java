package ru.galnelio.osnova.di;

import dagger.Module;
import dagger.Provides;

import ru.galnelio.osnova.storage.RepoTags;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module
public final class RepoModule {
    public static final RepoModule INSTANCE = new RepoModule();

    private RepoModule() {
    }

    /**
     * This provides an unqualified String; a second unqualified String binding in the graph would
     * clash.
     */
    @Provides
    public final String provideSubscribedTag() {
        RepoTags.INSTANCE.getClass();
        return "subscribed";
    }
}
