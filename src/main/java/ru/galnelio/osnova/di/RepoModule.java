package ru.galnelio.osnova.di;

import javax.inject.Named;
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
     * A String binding, so it carries a name: RoomModule binds the database name as a String too.
     */
    @Provides
    @Named("subscriptionsTag")
    public static String provideSubscribedTag() {
        RepoTags.INSTANCE.getClass();
        return "subscribed";
    }
}
