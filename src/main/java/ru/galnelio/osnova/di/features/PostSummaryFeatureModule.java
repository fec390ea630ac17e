/*
 * Provides the data layer behind post summaries, where the bound types are the post menus
 * repository and its remote data source, all installed in the singleton component.
 */
package ru.galnelio.osnova.di.features;

import ru.galnelio.domain_post_menus.PostMenusRepository;
import ru.galnelio.osnova.datasource.postMenus.PostMenusRemoteDataSource;
import dagger.Binds;
import ru.galnelio.data_post_menus.PostMenusRepositoryImpl;
import ru.galnelio.osnova.datasource.postMenus.PostMenusRemoteDataSourceImpl;
import dagger.Module;

/**
 * Its bindings (the post summary's data layer) live in the nested BindsModule.
 */
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module(includes = {PostSummaryFeatureModule.BindsModule.class})
public final class PostSummaryFeatureModule {
    static {
        new PostSummaryFeatureModule();
    }

    private PostSummaryFeatureModule() {
    }

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    @Module
    public interface BindsModule {
        @Binds
        PostMenusRemoteDataSource bindPostMenusRemoteDataSource(PostMenusRemoteDataSourceImpl impl);

        @Binds
        PostMenusRepository bindPostMenusRepository(PostMenusRepositoryImpl impl);
    }
}
